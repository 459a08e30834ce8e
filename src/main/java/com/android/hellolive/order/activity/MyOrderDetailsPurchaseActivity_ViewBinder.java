/*
 * Creates the MyOrderDetailsPurchaseActivity_ViewBinding that fills an activity's view fields from
 * the given source.
 */
package com.android.hellolive.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderDetailsPurchaseActivity_ViewBinder implements ViewBinder<MyOrderDetailsPurchaseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderDetailsPurchaseActivity target, Object source) {
    return new MyOrderDetailsPurchaseActivity_ViewBinding<>(target, finder, source);
  }
}
