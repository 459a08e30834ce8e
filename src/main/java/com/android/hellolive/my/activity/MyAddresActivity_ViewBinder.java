/*
 * Creates the MyAddresActivity_ViewBinding that finds and wires the activity's views, and returns
 * it as the Unbinder that clears them.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddresActivity_ViewBinder implements ViewBinder<MyAddresActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyAddresActivity target, Object source) {
    return new MyAddresActivity_ViewBinding<>(target, finder, source);
  }
}
