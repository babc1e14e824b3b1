/*
 * A drag listener for the sort screen's list. Each reported move swaps the two positions in the
 * adapter's data list and notifies the adapter, so the list order stays the page order.
 */
package flc.ast.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import flc.ast.adapter.MoveSortAdapter;

import java.util.Collections;

/** Moves a dragged page one place at a time in the sort screen's list. */
public class FileSortItemMoveListener implements OnItemMoveListener {

    private final FileSortActivity mActivity;

    public FileSortItemMoveListener(FileSortActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        MoveSortAdapter adapter = FileSortActivity.getMoveSortAdapter(mActivity);
        int from = src.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(adapter.getData(), from, to);
        adapter.notifyItemMoved(from, to);
        // Returning true tells the touch helper the move was carried out, so the drag can keep
        // going.
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder src) {
    }
}
