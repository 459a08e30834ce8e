/*
 * Gives ButterKnife a LoginActivity_ViewBinding for each LoginActivity it binds; that binding does
 * the lookups and wiring.
 */
package com.android.hellolive.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
