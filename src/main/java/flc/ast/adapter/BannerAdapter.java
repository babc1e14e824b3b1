/*
 * Banner adapter whose items are page image paths. Each banner page inflates item_cam_banner and
 * puts the bitmap that g_2.x returns for its path into ivImage.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.g_2;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import flc.ast.R;

/** One scan page per banner page. */
public class BannerAdapter extends BaseBannerAdapter<String> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cam_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ((ImageView) holder.findViewById(R.id.ivImage)).setImageBitmap(g_2.x(data));
    }
}
