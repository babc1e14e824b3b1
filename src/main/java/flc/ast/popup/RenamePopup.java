/*
 * A centered dialog with a text field. Confirm dismisses it and passes the field's raw text to the
 * listener, untrimmed and possibly empty, while cancel only dismisses. title and fileName are read
 * in onCreate, so they must be set before the popup is shown.
 */
package flc.ast.popup;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;

/** Asks for a name; the heading is title, or fileName when only that is set. */
public class RenamePopup extends CenterPopupView {
    public String title;
    public String fileName;
    private OnConfirmListener listener;

    public RenamePopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rename;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvTitle)).setText(title != null ? title : fileName);
        // The field starts empty, since fileName only ever reaches the heading.
        EditText etName = findViewById(R.id.etName);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            listener.onReName(etName.getText().toString());
        });
    }

    public interface OnConfirmListener {
        void onReName(String newName);
    }
}
