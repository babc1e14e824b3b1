package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.imageedit.view.CropImageView;

import flc.ast.activity.*;
import flc.ast.bean.ScanBean;
import flc.ast.fragment.edit.AdjustFragment;
import flc.ast.fragment.edit.CropFragment;
import flc.ast.fragment.edit.RotateFragment;
import flc.ast.manager.ScanManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Scanning: camera, page preview and edits, sort, page grid, text recognition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanningTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // This system property is set before the camera screen starts and outlives a test in the
        // same JVM, so it is cleared after each test.
        System.clearProperty("camera.image");
    }

    /**
     * PNG is lossless and ignores the quality argument, so pixels read back unchanged. Files go in
     * the app's files directory.
     */
    private String img(Bitmap bm) throws Exception {
        File f = File.createTempFile("img", ".png", app.getFilesDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private String img(int w, int h) throws Exception {
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Solid grey, so brightness changes can be measured against Color.GRAY.
        bm.eraseColor(Color.GRAY);
        return img(bm);
    }

    /**
     * Each page is its own temp file, so paths are distinct and order checks can tell them apart.
     */
    private ArrayList<String> pages(int n) throws Exception {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(img(40, 30));
        return list;
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private FileScanPreviewActivity preview(List<String> pages) {
        return start(FileScanPreviewActivity.class, new Intent(app, FileScanPreviewActivity.class)
            .putStringArrayListExtra("path", new ArrayList<>(pages)));
    }

    /**
     * A false "type" creates a new scan; true edits the stored scan whose id is passed as "pos".
     */
    private FileScanResultActivity result(boolean modify, long id, List<String> pages) {
        return start(FileScanResultActivity.class, new Intent(app, FileScanResultActivity.class)
            .putStringArrayListExtra("path", new ArrayList<>(pages)).putExtra("type", modify).putExtra("pos", id));
    }

    private List<ScanBean> stored(String type) {
        List<ScanBean> list = new ArrayList<>();
        for (ScanBean b : ScanManager.getInstance().getCollectList()) if (b.getType().equals(type)) list.add(b);
        return list;
    }

    @Test
    public void cameraDocumentOpensPreview() {
        FileCameraActivity cam = start(FileCameraActivity.class, new Intent(app, FileCameraActivity.class).putExtra("type", 1));
        click(cam.mDataBinding.tvShot);
        click(cam.mDataBinding.tvShot);
        click(cam.mDataBinding.tvDone);
        Intent i = next(cam);
        assertEquals(FileScanPreviewActivity.class.getName(), i.getComponent().getClassName());
        // Two shots then done: the preview receives both paths, and the camera stays open.
        assertEquals(2, i.getStringArrayListExtra("path").size());
        assertTrue(!cam.isFinishing());
    }

    @Test
    public void addTileTakesPhoto() throws Exception {
        FileScanResultActivity r = result(false, 0, pages(1));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With one page, child 1 is the add tile. Camera type 3 takes one shot, returns it and
        // finishes.
        click(r.mDataBinding.rvPhoto.getChildAt(1));
        Intent ci = next(r);
        assertEquals(3, ci.getIntExtra("type", 0));
        FileCameraActivity cam = start(FileCameraActivity.class, ci);
        click(cam.mDataBinding.tvShot);
        assertTrue(cam.isFinishing());
        // Results are not passed between built activities, so the camera's result intent is handed
        // back manually.
        shadowOf(r).receiveResult(ci, Activity.RESULT_OK, shadowOf(cam).getResultIntent());
        // Two pages plus the add tile.
        assertEquals(3, r.mDataBinding.rvPhoto.getAdapter().getItemCount());
    }

    @Test
    public void previewArrowsMovePages() throws Exception {
        FileScanPreviewActivity p = preview(pages(3));
        click(p.mDataBinding.rlMoveRight);
        // The counter is 1-based, as "page/total".
        assertEquals("2/3", p.mDataBinding.tvPageNum.getText().toString());
        click(p.mDataBinding.rlMoveLeft);
        assertEquals("1/3", p.mDataBinding.tvPageNum.getText().toString());
    }

    @Test
    public void editsReturnEditedImage() throws Exception {
        // Each button opens FuncActivity, and the loop acts on whichever fragment it hosts. Each
        // result is fed back, so the next edit starts from the last output.
        FileScanPreviewActivity p = preview(Arrays.asList(img(400, 300)));
        String path = null;
        for (TextView button : Arrays.asList(p.mDataBinding.rlRotation, p.mDataBinding.rlBright, p.mDataBinding.rlGray)) {
            click(button);
            Intent fi = next(p);
            FuncActivity f = start(FuncActivity.class, fi);
            Fragment fr = f.getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fr instanceof CropFragment) {
                CropImageView crop = ((CropFragment) fr).mDataBinding.cropView;
                RectF box = crop.getCropRect();
                crop.setCropRect(new RectF(box.left, box.top, box.centerX(), box.bottom));
            } else if (fr instanceof AdjustFragment) {
                ((AdjustFragment) fr).mDataBinding.sbBright.setProgress(200);
            } else {
                click(((RotateFragment) fr).mDataBinding.tvTurn);
            }
            click(f.mDataBinding.tvConfirm);
            path = shadowOf(f).getResultIntent().getStringExtra("path");
            shadowOf(p).receiveResult(fi, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        }
        Bitmap out = BitmapFactory.decodeFile(path);
        // 400x300 with the width halved is 200x300, and a quarter turn then gives 300x200. The
        // height allows 2 px for crop-rectangle rounding.
        assertEquals(300, out.getWidth());
        assertEquals(200, out.getHeight(), 2);
        // The brightness change must lift red by more than 50 over plain grey.
        assertTrue(Color.red(out.getPixel(5, 5)) > Color.red(Color.GRAY) + 50);
        click(p.mDataBinding.rlPhotoEdit);
        // Photo edit passes on the edited file, not the original.
        assertEquals(path, next(p).getStringArrayListExtra("path").get(0));
    }

    @Test
    public void sortReturnsNewOrder() throws Exception {
        ArrayList<String> list = pages(3);
        FileSortActivity s = start(FileSortActivity.class, new Intent(app, FileSortActivity.class).putStringArrayListExtra("path", list));
        RecyclerView rv = s.mDataBinding.rvFSList;
        // long-press the first page and drag it past the second one's middle
        View first = rv.getChildAt(0);
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        // The drop point is 10 px past the second child's middle, enough to swap the first two.
        float to = rv.getChildAt(1).getX() + first.getWidth() / 2f + 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper for a second lets the long-press timeout pass, so the drag starts
        // before the moves.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, to, y, 0));
        }
        click(s.mDataBinding.tvConfirm);
        // The new order comes back in "data" with the first two pages swapped.
        assertEquals(Arrays.asList(list.get(1), list.get(0), list.get(2)), shadowOf(s).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void previewDeleteRenameEdit() throws Exception {
        ArrayList<String> list = pages(3);
        FileScanPreviewActivity p = preview(list);
        assertTrue(p.mDataBinding.tvTitle.getText().toString().matches("Scan \\d+"));
        click(p.mDataBinding.rlFileDelete);
        click(popup().findViewById(R.id.tvConfirm));
        // After deleting the current page, the counter shows 1 of 2.
        assertEquals("1/2", p.mDataBinding.tvPageNum.getText().toString());
        click(p.mDataBinding.tvRename);
        ((EditText) popup().findViewById(R.id.etName)).setText("Doc");
        click(popup().findViewById(R.id.tvConfirm));
        click(p.mDataBinding.rlPhotoEdit);
        Intent i = next(p);
        assertEquals(FileScanResultActivity.class.getName(), i.getComponent().getClassName());
        // The first page is gone, and the new name travels in "content".
        assertEquals(list.subList(1, 3), i.getStringArrayListExtra("path"));
        assertEquals("Doc", i.getStringExtra("content"));
    }

    @Test
    public void resultGridSelectShareCopyDelete() throws Exception {
        // A folder is needed as the copy target.
        ScanManager.getInstance().add(new ScanBean("folder", 1, "F", "2024/01/01"));
        ArrayList<String> list = pages(3);
        FileScanResultActivity r = result(false, 0, list);
        // select all, then leave by cancel and by the edit toggle: each next select-all selects all
        for (TextView exit : Arrays.asList(r.mDataBinding.tvCancel, r.mDataBinding.tvSelectEdit)) {
            click(r.mDataBinding.tvSelectEdit);
            click(r.mDataBinding.tvChooseAll);
            assertEquals("Select all (3)", r.mDataBinding.tvChooseAll.getText().toString());
            click(exit);
        }
        click(r.mDataBinding.tvSelectEdit);
        click(r.mDataBinding.rvPhoto.getChildAt(0));
        click(r.mDataBinding.rvPhoto.getChildAt(1));
        assertEquals("Select all (2)", r.mDataBinding.tvChooseAll.getText().toString());
        click(r.mDataBinding.rlFileShare);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, next(r).getAction());
        click(r.mDataBinding.rlFileCopy);
        ListView lv = popup().findViewById(R.id.lvFolder);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The copy stores a new fileScan holding exactly the two selected pages.
        assertEquals(list.subList(0, 2), stored("fileScan").get(0).getPhotoList());
        click(r.mDataBinding.rlFileDelete);
        click(popup().findViewById(R.id.tvConfirm));
        // Deleted pages leave nothing selected; deleting every page finishes the screen.
        assertEquals("Select all (0)", r.mDataBinding.tvChooseAll.getText().toString());
        click(r.mDataBinding.tvChooseAll);
        click(r.mDataBinding.rlFileDelete);
        click(popup().findViewById(R.id.tvConfirm));
        assertTrue(r.isFinishing());
    }

    @Test
    public void resultSavesNewAndExisting() throws Exception {
        ArrayList<String> list = pages(2);
        // The first save creates one fileScan. Saving again with its id replaces the pages rather
        // than adding a second entry.
        FileScanResultActivity r = result(false, 0, list.subList(0, 1));
        click(r.mDataBinding.tvSave);
        assertTrue(r.isFinishing());
        ScanBean saved = stored("fileScan").get(0);
        assertEquals(list.subList(0, 1), saved.getPhotoList());
        click(result(true, saved.getId(), list).mDataBinding.tvSave);
        assertEquals(1, stored("fileScan").size());
        assertEquals(list, stored("fileScan").get(0).getPhotoList());
        // a stored scan loses deleted pages at once, and all of them removes it
        r = result(true, saved.getId(), list);
        click(r.mDataBinding.tvSelectEdit);
        click(r.mDataBinding.rvPhoto.getChildAt(0));
        click(r.mDataBinding.rlFileDelete);
        click(popup().findViewById(R.id.tvConfirm));
        assertEquals(list.subList(1, 2), stored("fileScan").get(0).getPhotoList());
        click(r.mDataBinding.tvChooseAll);
        click(r.mDataBinding.rlFileDelete);
        click(popup().findViewById(R.id.tvConfirm));
        assertTrue(stored("fileScan").isEmpty());
    }

    @Test
    public void textIsRecognisedStoredAndUsed() throws Exception {
        // Large black text on white gives recognition something to read; only "HELLO" is required
        // in the result.
        Bitmap bm = Bitmap.createBitmap(1200, 300, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(120);
        new Canvas(bm).drawText("HELLO WORLD", 40, 200, paint);
        System.setProperty("camera.image", img(bm));
        FileCameraActivity cam = start(FileCameraActivity.class, new Intent(app, FileCameraActivity.class).putExtra("type", 2));
        click(cam.mDataBinding.tvShot);
        // Recognition is asynchronous, so the wait is on the next started activity.
        TestUtil.waitFor(() -> shadowOf(cam).peekNextStartedActivity() != null);
        Intent i = next(cam);
        String text = i.getStringExtra("content");
        assertTrue(text, text.contains("HELLO"));
        // Even with recreation, the text scan is stored exactly once, with a "Text scan <n>" name.
        FontScanPreviewActivity f = Robolectric.buildActivity(FontScanPreviewActivity.class, i).setup().recreate().get();
        assertEquals(1, stored("fontScan").size());
        assertTrue(stored("fontScan").get(0).getName().matches("Text scan \\d+"));
        click(f.mDataBinding.cltFPCopy);
        assertEquals(text, ((ClipboardManager) app.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString());
        click(f.mDataBinding.cltFPShare);
        assertEquals(text, next(f).getStringExtra(Intent.EXTRA_TEXT));
        click(f.mDataBinding.cltFPTranslate);
        TransferActivity t = start(TransferActivity.class, next(f));
        assertEquals(text, t.mDataBinding.tvSource.getText().toString());
    }

    @Test
    public void folderReopensTextWithoutDuplicate() {
        ScanBean bean = new ScanBean("fontScan", 7, "T", "/x.jpg", "text", "2024/01/01");
        bean.setParentFolder(5);
        ScanManager.getInstance().add(bean);
        FolderDetailActivity d = start(FolderDetailActivity.class, new Intent(app, FolderDetailActivity.class).putExtra("data", 5L));
        click(d.mDataBinding.rvFFList.getChildAt(0));
        // Reopening a stored scan from a folder must not store it a second time.
        start(FontScanPreviewActivity.class, next(d));
        assertEquals(1, stored("fontScan").size());
    }
}
