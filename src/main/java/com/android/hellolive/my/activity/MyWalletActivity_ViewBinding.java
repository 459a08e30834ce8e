/*
 * Fills MyWalletActivity's four TextView fields from the source and sends clicks on the details,
 * withdraw and top-up views to onViewClicked. The constructor finds each view with
 * findRequiredView or findRequiredViewAsType, which fail when an id is missing or has the wrong
 * type. It keeps the three clickable views so that unbind can remove their listeners. unbind
 * clears every field and the target, so it can run only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from tv_wallect_details; the next two fields do
   * the same for tv_tx and tv_cz.
   */
  private View view2131297264;

  private View view2131297251;

  private View view2131297150;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_wallect_details, "field 'tvWallectDetails' and method 'onViewClicked'");
    target.tvWallectDetails = finder.castView(view, R.id.tv_wallect_details, "field 'tvWallectDetails'", TextView.class);
    view2131297264 = view;
    // DebouncingOnClickListener filters quick repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney has no click handler, so no reference to it is kept here.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = finder.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onViewClicked'");
    target.tvCz = finder.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWallectDetails = null;
    target.tvMoney = null;
    target.tvTx = null;
    target.tvCz = null;

    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;

    this.target = null;
  }
}
