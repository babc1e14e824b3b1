/*
 * A centered confirmation dialog. Confirm dismisses it and then calls the listener's
 * onClickDelete, and cancel only dismisses. content and title are read once in onCreate, so they
 * must be set before the popup is shown.
 */
package flc.ast.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;

/** Asks before deleting: shows content, or title when only that is set. */
public class DeletePopup extends CenterPopupView {
    public String content;
    public String title;
    private OnConfirmListener listener;

    public DeletePopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvContent)).setText(content != null ? content : title);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            listener.onClickDelete();
        });
    }

    public interface OnConfirmListener {
        void onClickDelete();
    }
}
