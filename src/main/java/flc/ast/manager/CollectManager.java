package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.ImgBean;
import stark.common.bean.StkResBeanExtraData;

/**
 * The user's favourite templates, kept across restarts. A template is known by its url and name,
 * since each request returns new objects for the same template and templates may share a file.
 */
public class CollectManager {
    private static final String KEY = "collect";
    /**
     * The TypeToken keeps the generic types, so Gson builds StkResBeanExtraData<ImgBean> items
     * rather than maps.
     */
    private static final Type TYPE = new TypeToken<List<StkResBeanExtraData<ImgBean>>>() {}.getType();
    private static final CollectManager INSTANCE = new CollectManager();

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    public List<StkResBeanExtraData<ImgBean>> getCollectList() {
        return Store.read(KEY, TYPE);
    }

    public boolean isCollect(StkResBeanExtraData<ImgBean> bean) {
        // Each check reads the stored list again.
        return indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBeanExtraData<ImgBean> bean) {
        List<StkResBeanExtraData<ImgBean>> list = getCollectList();
        // No duplicate check: a template added twice is stored twice, and del removes one copy.
        list.add(bean);
        Store.write(KEY, list);
    }

    /** Does nothing when the template is no longer stored. */
    public void del(StkResBeanExtraData<ImgBean> bean) {
        List<StkResBeanExtraData<ImgBean>> list = getCollectList();
        int i = indexOf(list, bean);
        if (i >= 0) {
            list.remove(i);
            Store.write(KEY, list);
        }
    }

    private static int indexOf(List<StkResBeanExtraData<ImgBean>> list, StkResBeanExtraData<ImgBean> bean) {
        for (int i = 0; i < list.size(); i++) {
            // Stored entries need a non-null url and name. A bean with a null url or name simply
            // matches nothing.
            if (list.get(i).getUrl().equals(bean.getUrl()) && list.get(i).getName().equals(bean.getName())) {
                return i;
            }
        }
        return -1;
    }
}
