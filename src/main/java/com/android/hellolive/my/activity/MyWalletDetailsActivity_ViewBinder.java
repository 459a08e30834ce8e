/*
 * Gives ButterKnife a MyWalletDetailsActivity_ViewBinding that fills the activity's view fields
 * from the given source.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletDetailsActivity_ViewBinder implements ViewBinder<MyWalletDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyWalletDetailsActivity target, Object source) {
    return new MyWalletDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
