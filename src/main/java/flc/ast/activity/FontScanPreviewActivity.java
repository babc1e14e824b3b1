/*
 * Shows recognised text from the "content" extra with copy, share and translate actions, and saves
 * it as a new "fontScan" ScanBean when the "type" extra is false. initView reads the extras into
 * fields. initData must run after it: it builds a title from a string resource and the current
 * time and, for a new scan, adds the bean to ScanManager. Callers opening a stored item pass true
 * so nothing is added twice.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.g_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFontScanBinding;
import flc.ast.manager.ScanManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FontScanPreviewActivity extends BaseAc<ActivityFontScanBinding> {
    /**
     * False for a freshly made scan that still has to be saved, true when viewing a stored one.
     */
    private boolean mSeeType;
    private String mImgPath;
    private String mContent;

    /**
     * start 跳转
     */
    public static void start(Context context, String path, String content, boolean type) {
        Intent intent = IntentUtil.getIntent(context, FontScanPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == 2131298001) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Copy passes the text to g_2.j and then shows a message by resource id.
        if (id == R.id.cltFPCopy) {
            g_2.j(mContent);
            T_2.a(2131820801);
        } else if (id == R.id.cltFPShare) {
            IntentUtil.shareText(mContext, mContent);
        } else if (id == R.id.cltFPTranslate) {
            // Translate hands the same text on to TransferActivity.
            TransferActivity.start(mContext, mContent);
        }
    }

    @Override
    public int onCreate() {
        return 2131492930;
    }

    @Override
    public void initData() {
        // The title is the string resource followed directly by the current time in milliseconds.
        String title = getString(2131821477) + System.currentTimeMillis();
        mDataBinding.tvFPTitle.setText(title);
        if (!mSeeType) {
            // A new scan is saved once: its intent is then marked as saved, so re-creating the
            // screen (e.g. on rotation) adds no duplicate.
            ScanBean fontScanBean = new ScanBean("fontScan", System.currentTimeMillis(), title, mImgPath, mContent, N_2.a(System.currentTimeMillis(), "yyyy/MM/dd"));
            ScanManager.getInstance().add(fontScanBean);
            getIntent().putExtra("type", true);
        }

    }

    @Override
    public void initView() {
        mSeeType = getIntent().getBooleanExtra("type", false);
        mImgPath = getIntent().getStringExtra("path");
        mContent = getIntent().getStringExtra("content");
        mDataBinding.tvFPContent.setText(mContent);
        mDataBinding.tvFPTitle.setOnClickListener(this);
        mDataBinding.cltFPCopy.setOnClickListener(this);
        mDataBinding.cltFPTranslate.setOnClickListener(this);
        mDataBinding.cltFPShare.setOnClickListener(this);
    }
}
