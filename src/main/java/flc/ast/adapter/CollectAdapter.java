/*
 * Binds each favourite template's name into item_collect. isEdit is a public flag read at bind
 * time, so changing it shows only after the list is rebound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.ImgBean;
import stark.common.bean.StkResBeanExtraData;

/** Favourite templates in a grid; in edit mode the selected ones carry a tick. */
public class CollectAdapter extends BaseQuickAdapter<StkResBeanExtraData<ImgBean>, BaseViewHolder> {
    public boolean isEdit;

    public CollectAdapter() {
        super(R.layout.item_collect);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBeanExtraData<ImgBean> item) {
        holder.setText(R.id.tvCollectName, item.getName());
        // The tick is hidden in every other case, so turning isEdit off hides all ticks while the
        // items keep their selected state.
        holder.setGone(R.id.tvCollectSel, !(isEdit && item.isSelected()));
    }
}
