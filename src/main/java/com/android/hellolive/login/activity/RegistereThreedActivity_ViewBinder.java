/*
 * Gives ButterKnife a factory that binds a RegistereThreedActivity by building a
 * RegistereThreedActivity_ViewBinding, which is also the Unbinder returned.
 */
package com.android.hellolive.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistereThreedActivity_ViewBinder implements ViewBinder<RegistereThreedActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistereThreedActivity target, Object source) {
    return new RegistereThreedActivity_ViewBinding<>(target, finder, source);
  }
}
