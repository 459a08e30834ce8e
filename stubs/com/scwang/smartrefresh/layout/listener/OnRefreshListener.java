// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener: a 2.x listener that hands the 1.x RefreshLayout
// (the 1.x SmartRefreshLayout stand-in itself) to the 1.x callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
