package flc.ast.fragment.edit;

import flc.ast.R;
import flc.ast.databinding.FragmentRotateBinding;

import stark.common.basic.base.BaseNoModelFragment;

public class RotateFragment extends BaseNoModelFragment<FragmentRotateBinding> {
    private String mPath;

    public static RotateFragment newInstance(String path) {
        RotateFragment fragment = new RotateFragment();
        fragment.mPath = path;
        return fragment;
    }

    public static String getImagePath(RotateFragment fragment) {
        return fragment.mPath;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
