/*
 * A camera screen whose handling of each shot depends on the "type" extra read in initView: the
 * photo path goes back to the caller, goes through text recognition behind a wait dialog, or is
 * collected as a document page. Pages build up in mPages across shots and are handed to the
 * preview together when done is tapped.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import camera.StillCamera;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityFileCameraBinding;
import ocr.TextRecognizer;

import java.util.ArrayList;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Camera screen. Type 1 scans a document: each shot adds a page and "done" opens the preview,
 * leaving this screen open under it (the result screen finishes it). Type 2 recognises the shot's
 * text. Type 3 hands one shot back as the "data" extra.
 */
public class FileCameraActivity extends BaseAc<ActivityFileCameraBinding> {

    /**
     * Read once from the intent; any value other than 2 or 3, including the default 1, takes the
     * page-collecting branch.
     */
    private int mType;
    private final ArrayList<String> mPages = new ArrayList<>();

    public static void start(Context context, int type, int requestCode) {
        Intent intent = IntentUtil.getIntent(context, FileCameraActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_camera;
    }

    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShot:
                takePicture();
                break;
            case R.id.tvDone:
                // Passes false and id 0 where opening a saved entry passes true and that entry's
                // id.
                FileScanPreviewActivity.start(mContext, mPages, false, 0);
                break;
        }
    }

    private void takePicture() {
        String path = StillCamera.takePicture(mContext);
        if (mType == 3) {
            // start() opened this screen with startActivityForResult, so the caller receives the
            // photo path under "data" in its result.
            setResult(RESULT_OK, new Intent().putExtra("data", path));
            finish();
        } else if (mType == 2) {
            showDialog(getString(R.string.cam_recognising));
            // doBackground runs the recognition; accept then closes the dialog and opens the text
            // preview with both the photo path and the recognised text.
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public String doBackground() {
                    return TextRecognizer.recognize(path);
                }

                @Override
                public void accept(String text) {
                    dismissDialog();
                    FontScanPreviewActivity.start(mContext, path, text, false);
                }
            });
        } else {
            mPages.add(path);
            // The done label carries the page count: after three shots it is formatted with 3. The
            // button appears from the first shot on.
            mDataBinding.tvDone.setText(getString(R.string.cam_done, mPages.size()));
            mDataBinding.tvDone.setVisibility(View.VISIBLE);
        }
    }
}
