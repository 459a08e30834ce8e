// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the served 2.x kernel under its 1.x name,
// also usable in layouts. The 1.x listeners are 2.x listeners (see listener/), so the kernel's setters take them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
