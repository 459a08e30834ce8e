/*
 * Butter Knife's entry point for this activity: bind creates the binding that fills its view
 * fields and returns it as the Unbinder.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyFavoritesActivity_ViewBinder implements ViewBinder<MyFavoritesActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFavoritesActivity target, Object source) {
    return new MyFavoritesActivity_ViewBinding<>(target, finder, source);
  }
}
