/*
 * Implements ButterKnife's ViewBinder for HelpActivity by returning a new
 * HelpActivity_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return new com.android.hellolive.my.activity.HelpActivity_ViewBinding<>(target, finder, source);
  }
}
