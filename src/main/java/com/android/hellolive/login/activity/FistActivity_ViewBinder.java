/*
 * Gives ButterKnife a FistActivity_ViewBinding for each FistActivity it binds; that binding does
 * the lookups and wiring.
 */
package com.android.hellolive.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FistActivity_ViewBinder implements ViewBinder<FistActivity> {
  @Override public Unbinder bind(Finder finder, FistActivity target, Object source) {
    return new FistActivity_ViewBinding<>(target, finder, source);
  }
}
