package flc.ast.fragment.edit;

import flc.ast.R;
import flc.ast.databinding.FragmentCropBinding;

import stark.common.basic.base.BaseNoModelFragment;

public class CropFragment extends BaseNoModelFragment<FragmentCropBinding> {
    private String mPath;

    public static CropFragment newInstance(String path) {
        CropFragment fragment = new CropFragment();
        fragment.mPath = path;
        return fragment;
    }

    public static String getImagePath(CropFragment fragment) {
        return fragment.mPath;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
