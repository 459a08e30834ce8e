/*
 * Creates the view binding that attaches MyOrderPurchaseActivity's views and clicks, returned as
 * the Unbinder that later releases them.
 */
package com.android.hellolive.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderPurchaseActivity_ViewBinder implements ViewBinder<MyOrderPurchaseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderPurchaseActivity target, Object source) {
    return new MyOrderPurchaseActivity_ViewBinding<>(target, finder, source);
  }
}
