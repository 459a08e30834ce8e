/*
 * Gives ButterKnife a factory that binds a RegistereOnedActivity by building a
 * RegistereOnedActivity_ViewBinding, which is also the Unbinder returned.
 */
package com.android.hellolive.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistereOnedActivity_ViewBinder implements ViewBinder<RegistereOnedActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistereOnedActivity target, Object source) {
    return new RegistereOnedActivity_ViewBinding<>(target, finder, source);
  }
}
