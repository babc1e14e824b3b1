/*
 * Hosts one image-edit fragment for the path in the "path" extra, chosen by the "type" extra: 1
 * crop, 2 adjust, 3 rotate. showFragment places it in the R.id.fragment container during initView,
 * and the confirm view later calls that fragment's apply or save method through clickNext. Both
 * methods switch on the same mType, so the fragment clickNext finds is of the class it casts to.
 * Any other type shows no fragment and confirm does nothing.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.i_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityFuncBinding;
import flc.ast.fragment.edit.AdjustFragment;
import flc.ast.fragment.edit.CropFragment;
import flc.ast.fragment.edit.RotateFragment;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FuncActivity extends BaseAc<ActivityFuncBinding> {


    private String mSelPath;
    /**
     * Edit kind read from the extra; 0 when missing.
     */
    private int mType;

    /**
     * 点击下一步
     */
    private void clickNext() {
        // Looks up the fragment by the container id showFragment used; the cast would throw if the
        // fragment there were of another class.
        switch (mType) {
            case 1:
                CropFragment cropFragment = (CropFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                cropFragment.applyCropImage();
                break;
            case 2:
                AdjustFragment adjustFragment = (AdjustFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                adjustFragment.saveAdjustImage();
                break;
            case 3:
                RotateFragment rotateFragment = (RotateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                rotateFragment.applyRotateImage();
                break;

        }
    }

    /**
     * start 跳转
     */
    public static void start(Activity context, String path, int type, int requestCode) {
        Intent intent = IntentUtil.getIntent(context, FuncActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        // The request code lets the caller identify which edit this result belongs to.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return 2131492931;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mSelPath = getIntent().getStringExtra("path");
        // The default 0 matches no case in showFragment or clickNext.
        mType = getIntent().getIntExtra("type", 0);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        // Called last so mSelPath and mType are already read.
        showFragment();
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
        if (id == 2131298038) {
            clickNext();
        }
    }

    /**
     * 显示 fragment
     */
    private void showFragment() {
        switch (mType) {
            case 1:
                // i_2.a receives the fragment manager, a CropFragment for mSelPath and the
                // container id, and clickNext later finds the fragment again by that id.
                i_2.a(getSupportFragmentManager(), CropFragment.newInstance(mSelPath), R.id.fragment);
                break;
            case 2:
                i_2.a(getSupportFragmentManager(), AdjustFragment.newInstance(mSelPath), R.id.fragment);
                break;
            case 3:
                i_2.a(getSupportFragmentManager(), RotateFragment.newInstance(mSelPath), R.id.fragment);
                break;
        }
    }
}
