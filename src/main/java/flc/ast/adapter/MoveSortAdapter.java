/*
 * Holds page paths in the order the sort screen shows them, since FileSortItemMoveListener swaps
 * entries of this adapter's data list directly. Each cell uses item_cam_page with the bitmap that
 * g_2.x returns for the path.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/** Page thumbnails of the sort screen. */
public class MoveSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoveSortAdapter() {
        super(R.layout.item_cam_page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.<ImageView>getView(R.id.ivImage).setImageBitmap(g_2.x(item));
    }
}
