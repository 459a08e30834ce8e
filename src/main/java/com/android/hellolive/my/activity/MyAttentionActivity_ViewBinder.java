/*
 * Creates the MyAttentionActivity_ViewBinding that fills the activity's view fields, and returns
 * it as the Unbinder that clears them.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionActivity_ViewBinder implements ViewBinder<MyAttentionActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyAttentionActivity target, Object source) {
    return new MyAttentionActivity_ViewBinding<>(target, finder, source);
  }
}
