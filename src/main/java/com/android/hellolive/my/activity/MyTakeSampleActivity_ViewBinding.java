/*
 * Connects a MyTakeSampleActivity to its views: three required TextView tabs whose clicks go,
 * debounced, to onViewClicked, plus the RecyclerView and the SmartRefreshLayout. The tab views are
 * also kept in fields here so unbind can remove their click listeners after it has nulled the
 * activity's fields. unbind works only once; after it target is null and another call throws
 * IllegalStateException.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTakeSampleActivity_ViewBinding<T extends MyTakeSampleActivity> implements Unbinder {
    protected T target;

    private View view2131297238;
    private View view2131297228;
    private View view2131297237;

    public MyTakeSampleActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.tv_shz, "field 'tvShz' and method 'onViewClicked'");
        target.tvShz = finder.castView(view, R.id.tv_shz, "field 'tvShz'", TextView.class);
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three tabs share this handler and onViewClicked tells them apart by view id,
                // so these ids must match its switch cases.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shcg, "field 'tvShcg' and method 'onViewClicked'");
        target.tvShcg = finder.castView(view, R.id.tv_shcg, "field 'tvShcg'", TextView.class);
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shsb, "field 'tvShsb' and method 'onViewClicked'");
        target.tvShsb = finder.castView(view, R.id.tv_shsb, "field 'tvShsb'", TextView.class);
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click binding, so a typed lookup is enough and no copy of them is
        // kept here.
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvShz = null;
        target.tvShcg = null;
        target.tvShsb = null;
        target.recyclerview = null;
        target.refreshlayout = null;

        // The listeners are removed through the kept views, since the activity's tab fields were
        // just set to null.
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;

        this.target = null;
    }
}
