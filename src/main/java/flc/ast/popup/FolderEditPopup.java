/*
 * A bottom sheet whose rename and delete rows dismiss it and then call onEditName or onEditDelete,
 * while cancel only dismisses. The callbacks carry no row data, so the listener itself must know
 * which row it serves. It must also be set before a tap, because it is used without a null check.
 */
package flc.ast.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;

/** The menu of one row: rename or delete it. */
public class FolderEditPopup extends BottomPopupView {
    private OnEditListener listener;

    public FolderEditPopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_folder_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvRename).setOnClickListener(v -> {
            dismiss();
            listener.onEditName();
        });
        findViewById(R.id.tvDelete).setOnClickListener(v -> {
            dismiss();
            listener.onEditDelete();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public interface OnEditListener {
        void onEditName();

        void onEditDelete();
    }
}
