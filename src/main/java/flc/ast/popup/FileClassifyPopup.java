/*
 * A popup attached under an anchor view. Every row inside llClassify is wired to close the popup
 * and report its position and its text to the listener, so adding or reordering rows in the layout
 * changes the indexes.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

/** The filter menu under the label: 0 all, 1 folders, 2 scans (the order of its rows). */
public class FileClassifyPopup extends AttachPopupView {
    private OnSelectListener listener;

    public FileClassifyPopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_classify;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup llClassify = findViewById(R.id.llClassify);
        for (int i = 0; i < llClassify.getChildCount(); i++) {
            // The lambda can only capture an effectively final local, so i is copied here; tapping
            // the third row reports index 2 with that row's label.
            int index = i;
            TextView row = (TextView) llClassify.getChildAt(i);
            row.setOnClickListener(v -> {
                dismiss();
                listener.onSelect(index, row.getText().toString());
            });
        }
    }

    public interface OnSelectListener {
        void onSelect(int index, String label);
    }
}
