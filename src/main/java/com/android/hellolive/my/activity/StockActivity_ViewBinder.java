/*
 * Builds a StockActivity_ViewBinding for the given activity, returning it as the Unbinder that
 * later releases the views.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockActivity_ViewBinder implements ViewBinder<StockActivity> {
  @Override
  public Unbinder bind(Finder finder, StockActivity target, Object source) {
    return new StockActivity_ViewBinding<>(target, finder, source);
  }
}
