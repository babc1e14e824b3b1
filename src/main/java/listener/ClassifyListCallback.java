/*
 * On success, appends the returned tags to the list obtained through PptFragment.getClassifyList.
 * Nothing is cleared first, so each successful call adds to what is already there, and a failure
 * is ignored.
 */
package listener;

import flc.ast.fragment.PptFragment;

import java.util.List;

import stark.common.api.ResultCallback;
import stark.common.bean.StkTagResBean;

/** PptFragment's category tags, in the order of its icons. */
public class ClassifyListCallback implements ResultCallback<List<StkTagResBean>> {
    private final PptFragment fragment;

    public ClassifyListCallback(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkTagResBean> data) {
        if (success) PptFragment.getClassifyList(fragment).addAll(data);
    }
}
