/*
 * Gives ButterKnife a binder for MyOrderShipActivity that creates a
 * MyOrderShipActivity_ViewBinding for the given target, finder and source.
 */
package com.android.hellolive.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderShipActivity_ViewBinder implements ViewBinder<MyOrderShipActivity> {
  @Override 
  public Unbinder bind(Finder finder, MyOrderShipActivity target, Object source) {
    return new MyOrderShipActivity_ViewBinding<>(target, finder, source);
  }
}
