/*
 * Binds the FileBean rows found by the import search into item_file_list, with the tick driven by
 * each bean's selected flag.
 */
package flc.ast.adapter;

import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.N_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fileinfo.FileBean;
import flc.ast.R;

/** Documents found on the device: name, date and size, and a tick on the picked one. */
public class FileListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public FileListAdapter() {
        super(R.layout.item_file_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileBean item) {
        holder.setText(R.id.tvFileName, item.name);
        // Joins the modified time, formatted as yyyy/MM/dd, to Android's short size string with
        // two spaces. A 1536-byte file, for example, shows about 1.5 kB.
        holder.setText(R.id.tvFileInfo, N_2.a(item.time, "yyyy/MM/dd") + "  " + Formatter.formatShortFileSize(getContext(), item.size));
        holder.getView(R.id.tvFileSel).setSelected(item.selected);
    }
}
