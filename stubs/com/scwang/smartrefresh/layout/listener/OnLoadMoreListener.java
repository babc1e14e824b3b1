/* Stand-in for SmartRefreshLayout 1.x (not served here); getOwner names what the listener loads for. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * SmartRefreshLayout's OnLoadMoreListener has no such method, only onLoadMore.
     */
    default Object getOwner() {
        return null;
    }
}
