package flc.ast.activity;

import android.os.Environment;

import fileinfo.FileBean;
import fileinfo.FileTabBean;
import flc.ast.adapter.FileListAdapter;
import flc.ast.adapter.FileTabAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * InputFileActivity's search: in the background, the files on storage whose extension is one of
 * the filters (the part after "/") and one of the chosen tab's two (an empty tab takes all), then
 * lists them.
 */
public class FileScanCallback implements RxUtil.Callback<List<FileBean>> {
    private final InputFileActivity act;
    private final List<String> extensions = new ArrayList<>();
    private FileTabBean tab;

    public FileScanCallback(InputFileActivity act, ArrayList<String> filters) {
        this.act = act;
        for (String filter : filters) {
            // Keeps what follows the first "/", e.g. "application/pdf" gives "pdf". A filter
            // without "/" is kept whole.
            extensions.add(filter.substring(filter.indexOf('/') + 1));
        }
        // This is the tab chosen when the scan starts. If several are selected, the last one wins.
        for (FileTabBean tab : ((FileTabAdapter) act.mDataBinding.rvFileTab.getAdapter()).getData()) {
            if (tab.sel) {
                this.tab = tab;
            }
        }
    }

    @Override
    public List<FileBean> doBackground() {
        List<FileBean> list = new ArrayList<>();
        // The whole external storage is walked, so this can take long, which is why it runs in the
        // background.
        find(Environment.getExternalStorageDirectory(), list);
        return list;
    }

    @Override
    public void accept(List<FileBean> result) {
        // A slower scan of a tab left since then does not replace the chosen tab's list.
        if (tab.sel) {
            ((FileListAdapter) act.mDataBinding.rvFileList.getAdapter()).setList(result);
        }
    }

    private void find(File dir, List<FileBean> list) {
        File[] files = dir.listFiles();
        // listFiles gives null for folders it cannot read, and these are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The name is lower-cased, so "A.PDF" matches "pdf". The extension is taken after the
            // last dot ("a.b.pdf" gives "pdf"), and a name without a dot never matches.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                find(file, list);
            } else if (name.contains(".") && extensions.contains(name.substring(name.lastIndexOf('.') + 1))
                    && (tab.kind1.isEmpty() || name.endsWith(tab.kind1) || name.endsWith(tab.kind2))) {
                list.add(new FileBean(file.getPath(), file.getName(), file.length(), file.lastModified()));
            }
        }
    }
}
