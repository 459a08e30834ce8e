/*
 * Finds the fragment's views in the source, stores them in its fields and routes clicks on the
 * search text and the scan icon to onViewClicked. unbind() undoes all of this, using the two kept
 * click views to remove their listeners.
 */
package com.android.hellolive.Home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View tvSearchClickedView;

  private View imScanningClickedView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickedView = view;
    // The debouncing listener drops quick repeat clicks, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.im_scanning, "field 'imScanning' and method 'onViewClicked'");
    target.imScanning = finder.castView(view, R.id.im_scanning, "field 'imScanning'", ImageView.class);
    imScanningClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.tvSearch = null;
    target.imScanning = null;

    tvSearchClickedView.setOnClickListener(null);
    tvSearchClickedView = null;
    imScanningClickedView.setOnClickListener(null);
    imScanningClickedView = null;

    this.target = null;
  }
}
