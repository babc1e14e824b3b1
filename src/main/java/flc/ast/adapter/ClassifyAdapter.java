package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/** Category icons, one drawable id each, with the name of the category at the same position. */
public class ClassifyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.ivClassify, item);
        // classify_names must have at least as many entries as the list, or this index goes out of
        // bounds.
        holder.setText(R.id.tvClassify, getContext().getResources().getStringArray(R.array.classify_names)[holder.getAdapterPosition()]);
    }
}
