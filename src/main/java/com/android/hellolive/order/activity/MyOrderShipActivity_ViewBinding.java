/*
 * Looks up each required view in source and casts it into the matching MyOrderShipActivity field.
 * Six of those views get debouncing click listeners that call the activity's onViewClicked, and
 * each of these six is kept in a field so unbind can detach its listener. unbind clears the
 * activity's view fields and these listeners, then clears target, so a second call throws
 * IllegalStateException.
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

public class MyOrderShipActivity_ViewBinding<T extends MyOrderShipActivity> implements Unbinder {
  protected T target;

  /**
   * The click-view fields exist only so unbind can remove the listeners.
   */
  private View imTimeClickView;

  private View tvDclClickView;

  private View tvClzClickView;

  private View tvDcClickView;

  private View tvYqsClickView;

  private View tvFhClickView;

  public MyOrderShipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in the failure message if the id is not found in source.
    view = finder.findRequiredView(source, R.id.im_time, "field 'imTime' and method 'onViewClicked'");
    target.imTime = finder.castView(view, R.id.im_time, "field 'imTime'", ImageView.class);
    imTimeClickView = view;
    // The debouncing listener skips a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dcl, "field 'tvDcl' and method 'onViewClicked'");
    target.tvDcl = finder.castView(view, R.id.tv_dcl, "field 'tvDcl'", TextView.class);
    tvDclClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clz, "field 'tvClz' and method 'onViewClicked'");
    target.tvClz = finder.castView(view, R.id.tv_clz, "field 'tvClz'", TextView.class);
    tvClzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dc, "field 'tv_dc' and method 'onViewClicked'");
    target.tv_dc = finder.castView(view, R.id.tv_dc, "field 'tv_dc'", TextView.class);
    tvDcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yqs, "field 'tvYqs' and method 'onViewClicked'");
    target.tvYqs = finder.castView(view, R.id.tv_yqs, "field 'tvYqs'", TextView.class);
    tvYqsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so no click-view reference is stored for them.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_fh, "field 'tv_fh' and method 'onViewClicked'");
    target.tv_fh = finder.castView(view, R.id.tv_fh, "field 'tv_fh'", TextView.class);
    tvFhClickView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imTime = null;
    target.tvDcl = null;
    target.tvClz = null;
    target.tv_dc = null;
    target.tvYqs = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.tv_fh = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    imTimeClickView.setOnClickListener(null);
    imTimeClickView = null;
    tvDclClickView.setOnClickListener(null);
    tvDclClickView = null;
    tvClzClickView.setOnClickListener(null);
    tvClzClickView = null;
    tvDcClickView.setOnClickListener(null);
    tvDcClickView = null;
    tvYqsClickView.setOnClickListener(null);
    tvYqsClickView = null;
    tvFhClickView.setOnClickListener(null);
    tvFhClickView = null;

    this.target = null;
  }
}
