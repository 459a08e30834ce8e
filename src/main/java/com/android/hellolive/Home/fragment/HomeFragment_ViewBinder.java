/*
 * Lets ButterKnife bind a HomeFragment by creating its HomeFragment_ViewBinding for the given
 * finder and source.
 */
package com.android.hellolive.Home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
