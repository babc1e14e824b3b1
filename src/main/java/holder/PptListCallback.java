/*
 * On a successful load, replaces the contents of the PptAdapter on the fragment's binding view e
 * with the returned templates. A failed load leaves the list as it was, and msg is ignored.
 */
package holder;

import flc.ast.adapter.PptAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.fragment.PptFragment;

import java.util.List;

import stark.common.api.ResultCallback;
import stark.common.bean.StkResBeanExtraData;

/** PptFragment's first page of templates, shown in its list. */
public class PptListCallback implements ResultCallback<List<StkResBeanExtraData<ImgBean>>> {
    private final PptFragment fragment;

    public PptListCallback(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBeanExtraData<ImgBean>> data) {
        if (success) ((PptAdapter) fragment.mDataBinding.e.getAdapter()).setList(data);
    }
}
