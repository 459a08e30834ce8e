/*
 * Creates the MyDownProductActivity_ViewBinding that fills the activity's view fields and click
 * handling, and returns it as the Unbinder that clears them.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDownProductActivity_ViewBinder implements ViewBinder<MyDownProductActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyDownProductActivity target, Object source) {
    return new MyDownProductActivity_ViewBinding<>(target, finder, source);
  }
}
