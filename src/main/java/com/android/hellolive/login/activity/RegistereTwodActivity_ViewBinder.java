/*
 * Lets ButterKnife build a RegistereTwodActivity_ViewBinding that wires the activity's views from
 * the given finder and source.
 */
package com.android.hellolive.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistereTwodActivity_ViewBinder implements ViewBinder<RegistereTwodActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistereTwodActivity target, Object source) {
    return new RegistereTwodActivity_ViewBinding<>(target, finder, source);
  }
}
