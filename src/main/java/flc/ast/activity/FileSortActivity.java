/*
 * Shows the path strings passed in the "path" extra as a two-column grid whose items can be
 * reordered by long-press drag. On confirm it hands the adapter's current list back to the caller
 * under "data" with RESULT_OK. It is meant to be opened through start, which uses
 * startActivityForResult so the result reaches the launching activity. initView builds mPhotoBeans
 * and the adapter, and attaches the drag listener that was created with this activity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.g_2;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import flc.ast.BaseAc;
import flc.ast.adapter.MoveSortAdapter;
import flc.ast.databinding.ActivityFileSortBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FileSortActivity extends BaseAc<ActivityFileSortBinding> {

    private List<String> mPhotoBeans;
    private MoveSortAdapter mMoveSortAdapter;
    /**
     * Built during construction, while mMoveSortAdapter is still null; it is attached to the list
     * in initView.
     */
    OnItemMoveListener mItemMoveListener = new FileSortItemMoveListener(this);

    /**
     * 获取 mMoveSortAdapter
     */
    public static MoveSortAdapter getMoveSortAdapter(FileSortActivity fileSortActivity) {
        // Returns null until initView has created the adapter.
        return fileSortActivity.mMoveSortAdapter;
    }

    /**
     * 文件排序
     */
    public static void start(Activity context, List<String> data, int requestCode) {
        Intent intent = IntentUtil.getIntent(context, FileSortActivity.class);
        // The cast means data must really be an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("path", (ArrayList<String>) data);
        // The caller tells the results of different launches apart by the request code.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return 2131492928;
    }

    @Override
    public void initView() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("path");
        mPhotoBeans = new ArrayList<>();
        // mPhotoBeans is always a new list, and it takes the paths only when g_2.L(paths) is
        // false.
        if (!g_2.L(paths)) {
            mPhotoBeans.addAll(paths);
        }

        mDataBinding.ivBack.setOnClickListener(this);
        // Long-press starts a drag, and moves are reported to mItemMoveListener.
        mDataBinding.rvFSList.setLongPressDragEnabled(true);
        mDataBinding.rvFSList.setOnItemMoveListener(mItemMoveListener);
        // Two columns, so for example five paths fill three rows, the last holding one item.
        mDataBinding.rvFSList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMoveSortAdapter = new MoveSortAdapter();
        mDataBinding.rvFSList.setAdapter(mMoveSortAdapter);
        mMoveSortAdapter.setList(mPhotoBeans);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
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
            Intent intent = new Intent();
            // Sends the adapter's list in its order at the moment of confirm; the cast requires
            // that list to be an ArrayList.
            intent.putStringArrayListExtra("data", (ArrayList<String>) mMoveSortAdapter.getData());
            // The result is set before onBackPressed so it is already in place when the activity
            // finishes.
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }


    @Override
    public void initData() {
    }

}
