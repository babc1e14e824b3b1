package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fileinfo.FileTabBean;
import flc.ast.R;

/** The document kind tabs of the import screen; the chosen one is highlighted. */
public class FileTabAdapter extends BaseQuickAdapter<FileTabBean, BaseViewHolder> {

    public FileTabAdapter() {
        super(R.layout.item_file_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileTabBean item) {
        holder.setText(R.id.tvTab, item.name);
        // The highlight follows sel at bind time, so a change shows only after the row is rebound.
        holder.getView(R.id.tvTab).setSelected(item.sel);
    }
}
