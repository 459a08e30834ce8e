/*
 * Hands ButterKnife a MyAddAddresActivity_ViewBinding that wires the activity's views and click
 * handlers.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddAddresActivity_ViewBinder implements ViewBinder<MyAddAddresActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAddAddresActivity target, Object source) {
    return new MyAddAddresActivity_ViewBinding<>(target, finder, source);
  }
}
