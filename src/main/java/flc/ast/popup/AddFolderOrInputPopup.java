/*
 * A bottom sheet with three rows. The add-folder and import rows each dismiss the sheet and then
 * call the matching OnSelectListener method, and cancel only dismisses. The listener has to be set
 * before a row is tapped, because it is called without a null check.
 */
package flc.ast.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;

/** The + menu of the scan tab: make a new folder or import a document. */
public class AddFolderOrInputPopup extends BottomPopupView {
    private OnSelectListener listener;

    public AddFolderOrInputPopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_folder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvAddFolder).setOnClickListener(v -> {
            dismiss();
            listener.onAddFolder();
        });
        findViewById(R.id.tvInputFile).setOnClickListener(v -> {
            dismiss();
            listener.onInputFile();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public interface OnSelectListener {
        void onAddFolder();

        void onInputFile();
    }
}
