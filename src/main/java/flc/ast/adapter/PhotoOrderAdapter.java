/*
 * For each position, binds either the add tile or a page image into item_cam_page, and tints the
 * background of selected pages. All three public fields are read at bind time, so changes show
 * after rebinding.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

import java.util.List;

/**
 * Page grid of the result screen: the add tile sits at addNumId; in edit mode the pages in selList
 * are highlighted.
 */
public class PhotoOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int addNumId;
    public List<String> selList;
    public boolean clickEdit;

    public PhotoOrderAdapter() {
        super(R.layout.item_cam_page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Compared with the layout position, so addNumId 3 makes the fourth cell the add tile,
        // whatever path it holds, and clears that cell's image.
        boolean add = holder.getLayoutPosition() == addNumId;
        holder.setGone(R.id.tvAdd, !add);
        holder.<ImageView>getView(R.id.ivImage).setImageBitmap(add ? null : g_2.x(item));
        boolean sel = clickEdit && selList != null && selList.contains(item);
        holder.itemView.setBackgroundColor(sel ? ContextCompat.getColor(getContext(), R.color.cam_selected) : Color.TRANSPARENT);
    }
}
