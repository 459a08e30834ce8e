// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: the served 2.x interface under its 1.x name,
// implemented by the 1.x SmartRefreshLayout stand-in and handed to the 1.x listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
