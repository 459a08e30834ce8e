/*
 * Butter Knife's entry point for the settings activity: bind builds the binding that sets up its
 * views and click handlers.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MySettingActivity_ViewBinder implements ViewBinder<MySettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MySettingActivity target, Object source) {
    return new MySettingActivity_ViewBinding<>(target, finder, source);
  }
}
