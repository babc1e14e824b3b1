package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.popup;
import static flc.ast.TestUtil.toast;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.FileScanCallback;
import flc.ast.activity.FileScanPreviewActivity;
import flc.ast.activity.FolderDetailActivity;
import flc.ast.activity.FontScanPreviewActivity;
import flc.ast.activity.InputFileActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.SearchAllFileActivity;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFolderDetailBinding;
import flc.ast.databinding.FragmentScanBinding;
import flc.ast.fragment.ScanFragment;
import flc.ast.manager.ScanManager;

/** The home screen and the files tab (folders, import, filter, search, edit mode). */
@RunWith(RobolectricTestRunner.class)
public class ScanTabTest {
    private ActivityController<HomeActivity> ctl;
    private HomeActivity home;
    private FragmentScanBinding b;

    /**
     * The path is built from name and needn't exist. parent is 0 for top level, otherwise the id
     * of the containing folder.
     */
    private static void add(String type, long id, String name, long parent) {
        ScanBean bean = new ScanBean(type, id, name, "/sdcard/" + name + ".pdf", "text", "2024/03/05");
        bean.setParentFolder(parent);
        bean.setPhotoList(new ArrayList<>(Arrays.asList("/sdcard/p.jpg")));
        ScanManager.getInstance().add(bean);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** name@parent of every entry, in stored order. */
    private static String entries() {
        List<String> out = new ArrayList<>();
        // Output has the form "name@parent", joined by commas, e.g. "B@0,C@0".
        for (ScanBean s : ScanManager.getInstance().getCollectList()) out.add(s.getName() + "@" + s.getParentFolder());
        return String.join(",", out);
    }

    private void openScanTab() {
        ctl = Robolectric.buildActivity(HomeActivity.class).setup();
        home = ctl.get();
        scanTab();
    }

    /**
     * The binding is looked up again after every tab switch, because recreate replaces the
     * fragment.
     */
    private void scanTab() {
        click(home.mDataBinding.tvTabScan);
        b = ((ScanFragment) home.getSupportFragmentManager().findFragmentById(R.id.flScan)).mDataBinding;
    }

    /**
     * A 1000 px width, unlike the 480 used elsewhere; holders outside 4000 px height are null.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void tap(int id) {
        click(popup().findViewById(id));
    }

    /**
     * Clicks item pos of the folder picker without a view, then idles so the posted copy or move
     * completes.
     */
    private static void pickFolder(int pos) {
        ((ListView) popup().findViewById(R.id.lvFolder)).performItemClick(null, pos, pos);
        TestUtil.idle();
    }

    /**
     * An intent with no component, such as the ACTION_VIEW used for other files, is reported by
     * its action instead.
     */
    private static String next(Activity act) {
        Intent i = shadowOf(act).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    @Test
    public void homeTabsEditBarAndFavourites() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.mDataBinding.flPpt.getVisibility());
        assertEquals(View.GONE, home.mDataBinding.llScan.getVisibility());
        click(home.mDataBinding.tvCollect);
        assertEquals(MyCollectActivity.class.getName(), next(home));
        scanTab();
        assertEquals(View.GONE, home.mDataBinding.flPpt.getVisibility());
        click(b.ivEdit);
        // With no entries at all, edit mode refuses to open.
        assertEquals(str(R.string.no_data_to_edit), toast());

        add("fontScan", 2, "S", 0);
        openScanTab();
        // After recreation only two fragments may exist, so the tab fragments must not be added a
        // second time.
        ctl.recreate();
        home = ctl.get();
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        scanTab();
        click(b.ivEdit);
        assertEquals(View.VISIBLE, home.mDataBinding.llEditBar.getVisibility());
        click(home.mDataBinding.tvDelete);
        assertEquals(str(R.string.please_select_file), toast());
        click(b.ivEdit);
        assertEquals(View.GONE, home.mDataBinding.llEditBar.getVisibility());
    }

    private String newFolder(String name) {
        click(b.ivAdd);
        tap(R.id.tvAddFolder);
        assertEquals(str(R.string.new_folder_title), ((TextView) popup().findViewById(R.id.tvTitle)).getText());
        ((EditText) popup().findViewById(R.id.etName)).setText(name);
        tap(R.id.tvConfirm);
        return toast();
    }

    @Test
    public void newFolderRefusesDuplicateAndEmptyNames() {
        openScanTab();
        // Names are trimmed: " Work " is stored as Work, so "Work" then counts as a duplicate and
        // a blank name is refused.
        assertEquals(str(R.string.add_folder_success), newFolder(" Work "));
        assertEquals(str(R.string.folder_exists), newFolder("Work"));
        assertEquals(str(R.string.scan_name_empty), newFolder("  "));
        assertEquals("Work@0", entries());
        assertEquals(1, b.rvFile.getAdapter().getItemCount());
    }

    @Test
    public void importListsByTabAndAddsThePickedFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        // Four files, but the first import tab lists only three of them.
        for (String n : new String[]{"a.pdf", "b.docx", "c.txt", "d.png"}) new File(dir, n).createNewFile();
        openScanTab();
        click(b.ivAdd);
        tap(R.id.tvInputFile);
        InputFileActivity in = Robolectric.buildActivity(InputFileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = in.mDataBinding.rvFileList;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Confirming with nothing selected only toasts.
        click(in.mDataBinding.ivInputSure);
        assertEquals(str(R.string.select_file_str), toast());
        click(row(list, 2));
        // Built for the pdf and docx types before the tab switch and run by hand after it,
        // standing in for a scan that finishes late.
        FileScanCallback late = new FileScanCallback(in, new ArrayList<>(Arrays.asList("application/pdf", "application/docx")));
        click(row(in.mDataBinding.rvFileTab, 4));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        late.accept(late.doBackground()); // an earlier tab's slower scan keeps the list
        assertEquals(1, list.getAdapter().getItemCount());
        click(in.mDataBinding.ivInputSure);
        // The row picked before the tab switch does not carry over, so nothing is imported.
        assertTrue(ScanManager.getInstance().getCollectList().isEmpty());
        click(row(list, 0));
        click(in.mDataBinding.ivInputSure);
        ScanBean bean = ScanManager.getInstance().getCollectList().get(0);
        // Imported files are stored as otherFile with their real path, and the screen then
        // finishes.
        assertEquals("otherFile", bean.getType());
        assertEquals(new File(dir, "a.pdf").getPath(), bean.getFilePath());
        assertTrue(in.isFinishing());
    }

    /**
     * Index into the filter popup: 1 shows folders, 2 shows scans.
     */
    private void classify(int index) {
        click(b.tvClassify);
        click(((ViewGroup) popup().findViewById(R.id.llClassify)).getChildAt(index));
    }

    @Test
    public void filterShowsFoldersOrScans() {
        add("folder", 1, "F", 0);
        add("fileScan", 2, "P", 0);
        add("fontScan", 3, "T", 1);
        openScanTab();
        classify(1);
        // The folder filter shows only F. The scan filter shows both P and T, although T sits
        // inside folder 1.
        assertEquals(1, b.rvFile.getAdapter().getItemCount());
        assertEquals(str(R.string.scan_classify_folder), b.tvClassify.getText().toString());
        classify(2);
        assertEquals(2, b.rvFile.getAdapter().getItemCount());
        // A pause and resume resets the filter label to all.
        ctl.pause().resume();
        assertEquals(str(R.string.classify_all), b.tvClassify.getText().toString());
    }

    @Test
    public void searchListsMatchesAtAnyDepth() {
        add("folder", 1, "Report", 0);
        add("fontScan", 2, "Notes", 1);
        openScanTab();
        b.etSearch.setText("  ");
        click(b.ivSearch);
        // A blank key only toasts; "ot" matches Notes, which sits inside folder Report.
        assertEquals(str(R.string.input_search_key), toast());
        b.etSearch.setText("ot");
        click(b.ivSearch);
        SearchAllFileActivity s = Robolectric.buildActivity(SearchAllFileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, s.mDataBinding.rvSearch.getAdapter().getItemCount());
        click(row(s.mDataBinding.rvSearch, 0));
        assertEquals(FontScanPreviewActivity.class.getName(), next(s));
    }

    @Test
    public void eachEntryTypeOpens() {
        add("folder", 1, "F", 0);
        add("fileScan", 2, "P", 0);
        add("fontScan", 3, "T", 0);
        add("otherFile", 4, "O", 0);
        openScanTab();
        // Expected screen per row, in the order the entries were added.
        String[] opened = {FolderDetailActivity.class.getName(), FileScanPreviewActivity.class.getName(),
                FontScanPreviewActivity.class.getName(), Intent.ACTION_VIEW};
        for (int i = 0; i < 4; i++) {
            click(row(b.rvFile, i));
            assertEquals(opened[i], next(home));
        }
    }

    @Test
    public void rowMenuRenamesAndDeletes() {
        add("folder", 1, "A", 0);
        add("fontScan", 2, "B", 0);
        openScanTab();
        click(row(b.rvFile, 0).findViewById(R.id.ivMore));
        tap(R.id.tvRename);
        assertEquals(str(R.string.rename_title), ((TextView) popup().findViewById(R.id.tvTitle)).getText());
        ((EditText) popup().findViewById(R.id.etName)).setText("C");
        tap(R.id.tvConfirm);
        // A renamed entry moves to the end of the stored order.
        assertEquals("B@0,C@0", entries());
        click(row(b.rvFile, 0).findViewById(R.id.ivMore));
        tap(R.id.tvDelete);
        assertEquals(str(R.string.delete_item_hint), ((TextView) popup().findViewById(R.id.tvContent)).getText());
        tap(R.id.tvConfirm);
        assertEquals("C@0", entries());
    }

    @Test
    public void editModeCopiesMovesAndDeletes() {
        add("folder", 1, "Dst", 0);
        add("fontScan", 2, "S", 0);
        add("otherFile", 3, "T", 0);
        openScanTab();
        click(b.ivEdit);
        click(row(b.rvFile, 1));
        click(home.mDataBinding.tvCopy);
        // Folder picker position 0 is Dst, id 1. A copy keeps S@0 and appends S@1.
        pickFolder(0);
        assertEquals(str(R.string.copy_success), toast());
        click(b.ivEdit);
        click(row(b.rvFile, 2));
        click(home.mDataBinding.tvMove);
        pickFolder(0);
        // A move changes T's parent to Dst.
        assertEquals("Dst@0,S@0,S@1,T@1", entries());
        click(b.ivEdit);
        click(row(b.rvFile, 1));
        click(home.mDataBinding.tvDelete);
        tap(R.id.tvConfirm);
        // The delete removes S@0 and leaves edit mode.
        assertEquals("Dst@0,S@1,T@1", entries());
        assertEquals(View.GONE, home.mDataBinding.llEditBar.getVisibility());
        classify(2);
        click(b.ivEdit);
        click(row(b.rvFile, 0));
        click(home.mDataBinding.tvMove);
        pickFolder(0);
        // Moving S into the folder it already sits in still puts it at the end of the stored
        // order.
        assertEquals("Dst@0,T@1,S@1", entries());
    }

    @Test
    public void folderDetailCopiesAndDeletesInsideAFolder() {
        add("folder", 1, "A", 0);
        add("folder", 2, "B", 0);
        add("fontScan", 3, "X", 1);
        add("fontScan", 4, "Y", 1);
        // "content" carries the folder name and "data" its id as a long.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FolderDetailActivity.class).putExtra("content", "A").putExtra("data", 1L);
        FolderDetailActivity fda = Robolectric.buildActivity(FolderDetailActivity.class, i).setup().get();
        ActivityFolderDetailBinding fb = fda.mDataBinding;
        click(fb.cltFFEdit);
        click(fb.cltFFMove);
        // Move with nothing selected only toasts.
        assertEquals(str(R.string.please_select_file), toast());
        click(row(fb.rvFFList, 0));
        click(fb.cltFFCopy);
        // Picker position 1 is B, id 2, so the copy of X is appended as X@2.
        pickFolder(1);
        assertEquals("A@0,B@0,X@1,Y@1,X@2", entries());
        click(fb.cltFFEdit);
        click(row(fb.rvFFList, 1));
        click(fb.cltFFMove);
        pickFolder(1);
        // The move changes Y's parent to 2 and puts it at the end.
        assertEquals("A@0,B@0,X@1,X@2,Y@2", entries());
        click(fb.cltFFEdit);
        click(row(fb.rvFFList, 0));
        click(fb.cltFFDelete);
        assertEquals(str(R.string.delete_sel_hint), ((TextView) popup().findViewById(R.id.tvContent)).getText());
        tap(R.id.tvConfirm);
        assertEquals("A@0,B@0,X@2,Y@2", entries());
        click(fb.cltFFEdit);
        // Folder A is empty now, so edit mode refuses to open.
        assertEquals(str(R.string.no_data_to_edit), toast());
        click(fb.ivBack);
        assertTrue(fda.isFinishing());
    }
}
