package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.ScanBean;

import java.io.File;

/**
 * Rows of the user's entries. ScanFragment switches edit mode with editStatus and
 * FolderDetailActivity with isEditMode: either one shows the ticks of the non-folder rows.
 */
public class AllFileAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {
    public boolean editStatus;
    public boolean isEditMode;
    /** The last row, drawn without a divider (-1: not set, as in FolderDetailActivity). */
    public int listIndex = -1;

    public AllFileAdapter() {
        super(R.layout.item_all_file);
    }

    /** The entry's name; an imported file has none until renamed, so its file name. */
    public static String nameOf(ScanBean item) {
        // filePath must be set whenever name is null, as it is for an imported file.
        return item.getName() != null ? item.getName() : new File(item.getFilePath()).getName();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScanBean item) {
        // Any type not listed below is labelled as an imported file.
        int type = R.string.scan_type_otherFile;
        switch (item.getType()) {
            case "folder":
                type = R.string.scan_type_folder;
                break;
            case "fileScan":
                type = R.string.scan_type_fileScan;
                break;
            case "fontScan":
                type = R.string.scan_type_fontScan;
                break;
        }
        holder.setText(R.id.tvType, getContext().getString(type));
        holder.setText(R.id.tvName, nameOf(item));
        holder.setText(R.id.tvTime, item.getCreateTime());
        // Folders never get a tick. Other rows show it while either edit flag is on.
        holder.setGone(R.id.tvSel, !(editStatus || isEditMode) || item.getType().equals("folder"));
        holder.getView(R.id.tvSel).setSelected(item.isSelected());
        // With listIndex -1 no position matches, so every row keeps its divider.
        holder.setGone(R.id.vDivider, holder.getAdapterPosition() == listIndex);
    }
}
