package flc.ast;

import android.view.View;

import flc.ast.activity.MyCollectActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.PptFragment;
import flc.ast.fragment.ScanFragment;

/**
 * The launcher: a templates tab (PptFragment, shown first) and a files tab (ScanFragment) with
 * the move/copy/delete bar of its edit mode, plus the way into the favourites.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private ScanFragment mScanFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Re-created (e.g. on rotation), the activity keeps the restored tabs.
        mScanFragment = (ScanFragment) getSupportFragmentManager().findFragmentById(R.id.flScan);
        // Only flScan is looked up. Both fragments are added together, so finding one means the
        // other was restored too.
        if (mScanFragment == null) {
            mScanFragment = new ScanFragment();
            // commitNow adds them at once, so mScanFragment is attached before the edit bar can
            // call into it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flPpt, new PptFragment())
                    .add(R.id.flScan, mScanFragment)
                    .commitNow();
        }
        mDataBinding.tvTabPpt.setOnClickListener(this);
        mDataBinding.tvTabScan.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        // Every start, re-created or not, opens on the templates tab.
        showScanTab(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTabPpt:
                showScanTab(false);
                break;
            case R.id.tvTabScan:
                showScanTab(true);
                break;
            case R.id.tvCollect:
                startActivity(MyCollectActivity.class);
                break;
            case R.id.tvMove:
                // The edit bar acts on the files tab's selection, and the fragment does the work.
                mScanFragment.clickMove();
                break;
            case R.id.tvCopy:
                mScanFragment.clickCopy();
                break;
            case R.id.tvDelete:
                mScanFragment.clickDelete();
                break;
        }
    }

    /** Shows or hides the files tab's edit bar (it hides with its tab). */
    public void scanEditMode(boolean edit) {
        mDataBinding.llEditBar.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * flPpt and llScan are exclusive, and the selected state of the tab labels mirrors which one
     * is shown.
     */
    private void showScanTab(boolean scan) {
        mDataBinding.flPpt.setVisibility(scan ? View.GONE : View.VISIBLE);
        mDataBinding.llScan.setVisibility(scan ? View.VISIBLE : View.GONE);
        mDataBinding.tvTabPpt.setSelected(!scan);
        mDataBinding.tvTabScan.setSelected(scan);
    }
}
