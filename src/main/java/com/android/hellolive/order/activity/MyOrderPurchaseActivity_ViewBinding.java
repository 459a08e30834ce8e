/*
 * Binds MyOrderPurchaseActivity's layout views to its fields and routes clicks on the date icon
 * and tv_fh to onViewClicked. The clicked views are kept in fields so unbind can detach their
 * listeners, null every bound field and drop the target.
 */
package com.android.hellolive.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderPurchaseActivity_ViewBinding<T extends MyOrderPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View imTimeView;

  private View tvFhView;

  public MyOrderPurchaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails the binding, with this description in its message, if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.im_time, "field 'imTime' and method 'onViewClicked'");
    target.imTime = finder.castView(view, R.id.im_time, "field 'imTime'", ImageView.class);
    imTimeView = view;
    // The debouncing listener collapses rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewH = finder.findRequiredViewAsType(source, R.id.recyclerview_h, "field 'recyclerviewH'", RecyclerView.class);
    target.recyclerviewL = finder.findRequiredViewAsType(source, R.id.recyclerview_l, "field 'recyclerviewL'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_fh, "field 'tv_fh' and method 'onViewClicked'");
    target.tv_fh = finder.castView(view, R.id.tv_fh, "field 'tv_fh'", TextView.class);
    tvFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imTime = null;
    target.recyclerviewH = null;
    target.recyclerviewL = null;
    target.refreshlayout = null;
    target.tv_fh = null;

    imTimeView.setOnClickListener(null);
    imTimeView = null;
    tvFhView.setOnClickListener(null);
    tvFhView = null;

    this.target = null;
  }
}
