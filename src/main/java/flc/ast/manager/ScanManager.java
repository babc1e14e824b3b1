package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.ScanBean;

/** The user's folders, scans and imported files, kept across restarts. */
public class ScanManager {
    private static final String KEY = "scan";
    private static final Type TYPE = new TypeToken<List<ScanBean>>() {}.getType();
    private static final ScanManager INSTANCE = new ScanManager();

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    /** A new list of freshly read entries, in the order they were added. */
    public List<ScanBean> getCollectList() {
        // Each call returns a new list, so callers may change it without touching storage.
        return Store.read(KEY, TYPE);
    }

    public void add(ScanBean bean) {
        List<ScanBean> list = getCollectList();
        // No duplicate check is made; the entry goes to the end.
        list.add(bean);
        Store.write(KEY, list);
    }

    /**
     * Removes the entry with bean's id in bean's folder: a move stores a same-id clone in the
     * target folder before deleting the original, and the clone must stay.
     */
    public void del(ScanBean bean) {
        List<ScanBean> list = getCollectList();
        for (int i = 0; i < list.size(); i++) {
            // Only the first entry matching both id and parent folder is removed.
            if (list.get(i).getId() == bean.getId() && list.get(i).getParentFolder() == bean.getParentFolder()) {
                list.remove(i);
                // Storage is written only when an entry was found.
                Store.write(KEY, list);
                return;
            }
        }
    }

    public void delAll() {
        // Clears every folder, scan and file at once.
        Store.write(KEY, new ArrayList<>());
    }
}
