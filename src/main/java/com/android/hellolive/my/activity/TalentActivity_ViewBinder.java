/*
 * Builds a TalentActivity_ViewBinding for the given activity, returning it as the Unbinder that
 * later releases the views.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentActivity_ViewBinder implements ViewBinder<TalentActivity> {
  @Override
  public Unbinder bind(Finder finder, TalentActivity target, Object source) {
    return new TalentActivity_ViewBinding<>(target, finder, source);
  }
}
