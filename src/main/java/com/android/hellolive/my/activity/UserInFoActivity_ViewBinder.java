/*
 * Hands back a new UserInFoActivity_ViewBinding for the given target, finder and source as the
 * Unbinder that later clears it.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInFoActivity_ViewBinder implements ViewBinder<UserInFoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInFoActivity target, Object source) {
    return new UserInFoActivity_ViewBinding<>(target, finder, source);
  }
}
