/*
 * Fills imTime, recyclerview and refreshlayout of MyDownProductActivity as required views, and
 * routes clicks on im_time to onViewClicked, which opens the date dialogs. unbind nulls those
 * fields, detaches the click listener and clears target, so a second call throws.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDownProductActivity_ViewBinding<T extends MyDownProductActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can still remove the listener after target.imTime is nulled.
   */
  private View imTimeView;

  public MyDownProductActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.im_time, "field 'imTime' and method 'onViewClicked'");
    target.imTime = finder.castView(view, R.id.im_time, "field 'imTime'", ImageView.class);
    imTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, which drops near-simultaneous repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imTime = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    imTimeView.setOnClickListener(null);
    imTimeView = null;

    this.target = null;
  }
}
