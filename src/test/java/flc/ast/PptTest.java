package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PptActivity;
import flc.ast.activity.PptDetailActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.adapter.PptAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.fragment.PptFragment;
import flc.ast.manager.CollectManager;
import stark.common.bean.StkResBeanExtraData;

@RunWith(RobolectricTestRunner.class)
public class PptTest {

    /**
     * Builds a template bean through Gson from a lenient JSON literal. url and imgs are pasted in
     * unescaped, so neither may hold a quote, and imgs must be a JSON array. getParameterized
     * keeps the ImgBean type argument that erasure would otherwise drop.
     */
    static StkResBeanExtraData<ImgBean> bean(String url, String imgs) {
        return new Gson().fromJson("{name:'T',url:'" + url + "',extraData:{imgList:" + imgs + "}}",
                TypeToken.getParameterized(StkResBeanExtraData.class, ImgBean.class).getType());
    }

    /** A local template file as a file: URL. */
    static String file() throws Exception {
        // Only a local source is needed: the file holds four ASCII bytes, not a real presentation,
        // and its file: URL is what gets collected.
        File f = File.createTempFile("tpl", ".pptx");
        Files.write(f.toPath(), "pptx".getBytes());
        return Uri.fromFile(f).toString();
    }

    /**
     * A RecyclerView binds no holders until measured and laid out, so it is forced into a 480x4000
     * box first. A position outside that height has no holder, and the itemView access would
     * throw.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Each call consumes one started intent, so exactly one call must follow each click that
     * starts an activity. It throws if nothing was started.
     */
    static String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * commitNow runs the transaction synchronously, so mDataBinding exists on return; idle then
     * lets posted list loading finish.
     */
    static PptFragment fragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PptFragment f = new PptFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TestUtil.idle();
        return f;
    }

    @Test
    public void fragmentListsTemplatesAndCategories() {
        PptFragment f = fragment();
        // e holds the 20 templates and f the 8 categories, as the clicks below show.
        assertEquals(20, f.mDataBinding.e.getAdapter().getItemCount());
        assertEquals(8, f.mDataBinding.f.getAdapter().getItemCount());
        TestUtil.click(row(f.mDataBinding.f, 0));
        assertEquals(PptActivity.class.getName(), next());
        // A category click leaves its id and name in static fields of PptActivity, and they are
        // read back from there.
        assertEquals("Bq7xK2mWp4a", PptActivity.hashId);
        assertEquals(PptActivity.name, ((TextView) row(f.mDataBinding.f, 0).findViewById(R.id.tvClassify)).getText().toString());
        TestUtil.click(row(f.mDataBinding.e, 1));
        assertEquals(PptDetailActivity.class.getName(), next());
        assertEquals(((PptAdapter) f.mDataBinding.e.getAdapter()).getItem(1), PptDetailActivity.bean);
    }

    @Test
    public void searchNeedsKeyAndListsMatches() {
        PptFragment f = fragment();
        f.mDataBinding.a.setText("  ");
        TestUtil.click(f.mDataBinding.b);
        assertEquals(f.getString(R.string.search_hint), TestUtil.toast());
        f.mDataBinding.a.setText("Business 2");
        TestUtil.click(f.mDataBinding.b);
        assertEquals(SearchActivity.class.getName(), next());
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestUtil.idle();
        RecyclerView rv = s.findViewById(R.id.rvSearch);
        PptAdapter found = (PptAdapter) rv.getAdapter();
        assertEquals(7, found.getItemCount()); // Business 2, 20..25
        TestUtil.click(row(rv, 1));
        assertEquals(PptDetailActivity.class.getName(), next());
        assertEquals(found.getItem(1), PptDetailActivity.bean);
    }

    @Test
    public void categoryRefreshesAndLoadsPages() {
        // hashId is static and read when the activity is created, so it must be set before
        // buildActivity.
        PptActivity.hashId = "Bq7xK2mWp4a";
        PptActivity a = Robolectric.buildActivity(PptActivity.class).setup().get();
        TestUtil.idle();
        RecyclerView.Adapter<?> list = PptActivity.getPptAdapter(a);
        // The first page holds 20. One load-more adds the last 5 and sets no-more-data; a refresh
        // returns to 20 and clears the flag.
        assertEquals(20, list.getItemCount());
        a.mDataBinding.refreshLayout.autoLoadMore();
        TestUtil.idle();
        assertEquals(25, list.getItemCount());
        assertTrue(a.mDataBinding.refreshLayout.isNoMoreData());
        a.mDataBinding.refreshLayout.autoRefresh();
        TestUtil.idle();
        assertEquals(20, list.getItemCount());
        assertFalse(a.mDataBinding.refreshLayout.isNoMoreData());
    }

    /** The template at pos as the home list hands it on. */
    static StkResBeanExtraData<ImgBean> template(int pos) {
        // Each call builds a fresh host activity and fragment, so beans from two calls come from
        // separate adapters.
        return ((PptAdapter) fragment().mDataBinding.e.getAdapter()).getItem(pos);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsImagesOrPreviewAndCollects() {
        // bean is static and read on creation, so it is assigned before each buildActivity.
        PptDetailActivity.bean = template(0);
        PptDetailActivity a = Robolectric.buildActivity(PptDetailActivity.class).setup().get();
        assertEquals(View.GONE, a.mDataBinding.previewView.getVisibility());
        assertEquals(3, a.mDataBinding.rvImage.getAdapter().getItemCount());
        ImageView page = row(a.mDataBinding.rvImage, 0).findViewById(R.id.ivImage);
        // NATIVE graphics mode gives the bitmap real pixels, so its top-left pixel can be compared
        // with a fixed colour.
        assertEquals(0xFF00897B, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
        TestUtil.click(a.mDataBinding.ivCollect);
        assertTrue(CollectManager.getInstance().isCollect(PptDetailActivity.bean));
        // Collecting is per template: marking template 0 leaves template 2 uncollected.
        assertFalse(CollectManager.getInstance().isCollect(template(2)));
        assertEquals(0xFFFFDC72, ((ColorDrawable) a.mDataBinding.ivCollect.getBackground()).getColor());
        TestUtil.click(a.mDataBinding.ivCollect);
        assertFalse(CollectManager.getInstance().isCollect(PptDetailActivity.bean));
        assertEquals(0xFFC7C7C7, ((ColorDrawable) a.mDataBinding.ivCollect.getBackground()).getColor());
        // An empty imgList switches the screen from the page list to previewView.
        PptDetailActivity.bean = bean("http://x/b.pptx", "[]");
        a = Robolectric.buildActivity(PptDetailActivity.class).setup().get();
        assertEquals(View.GONE, a.mDataBinding.rvImage.getVisibility());
        assertEquals(View.VISIBLE, a.mDataBinding.previewView.getVisibility());
    }

    @Test
    public void detailDownloadsAfterPermission() throws Exception {
        // The file is written to the public Downloads directory, so external storage and the
        // all-files permission must be in place before the click.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PptDetailActivity.bean = template(1);
        PptDetailActivity a = Robolectric.buildActivity(PptDetailActivity.class).setup().get();
        TestUtil.click(a.mDataBinding.ivDownload);
        // The download runs off the main thread, and the result toast is the only completion
        // signal.
        TestUtil.waitFor(() -> TestUtil.toast() != null);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(TestUtil.toast(), 1, saved.length);
        // A pptx file is a ZIP archive, so a real download starts with the two bytes "PK".
        assertEquals("PK", new String(Files.readAllBytes(saved[0].toPath()), 0, 2));
        assertEquals(a.getString(R.string.ppt_down_success, saved[0].getPath()), TestUtil.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myCollectSelectsDeletesAndDownloadsOne() throws Exception {
        // Only the first entry has a local URL, and row 0 is the one later downloaded.
        CollectManager.getInstance().add(bean(file(), "[]"));
        CollectManager.getInstance().add(bean("http://x/2.pptx", "[]"));
        CollectManager.getInstance().add(bean("http://x/3.pptx", "[]"));
        ActivityController<MyCollectActivity> c = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity a = c.get();
        ActivityMyCollectBinding b = a.mDataBinding;
        TestUtil.click(b.tvEdit);
        TestUtil.click(row(b.rvCollect, 0));
        c.pause().resume(); // the mark stays through a pause
        assertEquals(View.VISIBLE, row(b.rvCollect, 0).findViewById(R.id.tvCollectSel).getVisibility());
        TestUtil.click(b.tvDown);
        TestUtil.waitFor(() -> TestUtil.toast() != null);
        assertTrue(TestUtil.toast().startsWith("Saved to"));
        // tvSelNum selects all three entries.
        TestUtil.click(b.tvSelNum);
        assertEquals("Select all (3 selected)", b.tvSelNum.getText().toString());
        TestUtil.click(b.tvDown);
        // Download accepts exactly one selection; with three it only toasts.
        assertEquals(a.getString(R.string.just_one_image), TestUtil.toast());
        // Deselecting row 0 leaves two selected, so the delete keeps one entry.
        TestUtil.click(row(b.rvCollect, 0));
        TestUtil.click(b.tvDelete);
        assertEquals(1, CollectManager.getInstance().getCollectList().size());
        TestUtil.click(b.tvFinish);
        assertEquals(View.GONE, b.llBottom.getVisibility());
        assertEquals(View.GONE, row(b.rvCollect, 0).findViewById(R.id.tvCollectSel).getVisibility());
    }
}
