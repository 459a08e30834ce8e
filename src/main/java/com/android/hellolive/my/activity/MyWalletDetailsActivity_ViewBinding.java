/*
 * Finds MyWalletDetailsActivity's list and refresh layout as required views of those exact types
 * and stores them on the activity; no click handling is attached. unbind sets both fields and the
 * target to null, and a second call throws IllegalStateException.
 */
package com.android.hellolive.my.activity;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletDetailsActivity_ViewBinding<T extends MyWalletDetailsActivity> implements Unbinder {
  protected T target;

  public MyWalletDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
