/*
 * List adapter for template resources, used by SearchActivity, which attaches the click handling.
 * Each row binds only the resource's name into item_ppt.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.ImgBean;
import stark.common.bean.StkResBeanExtraData;

/** Template rows: the template's name. */
public class PptAdapter extends BaseQuickAdapter<StkResBeanExtraData<ImgBean>, BaseViewHolder> {

    public PptAdapter() {
        super(R.layout.item_ppt);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBeanExtraData<ImgBean> item) {
        holder.setText(R.id.tvPptName, item.getName());
    }
}
