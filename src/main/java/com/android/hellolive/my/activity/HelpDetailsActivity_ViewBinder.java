/*
 * Implements ButterKnife's ViewBinder for HelpDetailsActivity by returning a new
 * HelpDetailsActivity_ViewBinding, which does the lookups and unbinding.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpDetailsActivity_ViewBinder implements ViewBinder<HelpDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpDetailsActivity target, Object source) {
    return new com.android.hellolive.my.activity.HelpDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
