/*
 * A centered dialog that reads the stored scan entries when it is created and lists the names of
 * those whose type is "folder", in store order. Tapping a row dismisses the dialog and passes that
 * folder's name to the listener, and cancel only dismisses. title and wayType are read in
 * onCreate, so they must be set before showing.
 */
package flc.ast.popup;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;
import flc.ast.bean.ScanBean;
import flc.ast.manager.ScanManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved folders and hands back the name of the one tapped. The heading is title, or
 * wayType when only that is set.
 */
public class MovePopup extends CenterPopupView {
    public String title;
    public String wayType;
    private OnConfirmListener listener;

    public MovePopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_move;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvTitle)).setText(title != null ? title : wayType);
        List<String> names = new ArrayList<>();
        for (ScanBean bean : ScanManager.getInstance().getCollectList()) {
            // Only names are kept, so the listener receives a name rather than an entry and has to
            // look the folder up itself.
            if (bean.getType().equals("folder")) {
                names.add(bean.getName());
            }
        }
        ListView lvFolder = findViewById(R.id.lvFolder);
        // When there are no folders the list is empty and tvNoFolder is shown in its place.
        lvFolder.setEmptyView(findViewById(R.id.tvNoFolder));
        lvFolder.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lvFolder.setOnItemClickListener((parent, view, pos, id) -> {
            dismiss();
            // pos indexes names directly because the adapter was built from this same list.
            listener.onConfirm(names.get(pos));
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
