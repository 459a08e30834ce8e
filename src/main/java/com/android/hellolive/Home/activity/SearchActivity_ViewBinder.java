/*
 * Butter Knife entry point for SearchActivity: bind returns a SearchActivity_ViewBinding, whose
 * constructor looks up every view and which serves as the Unbinder.
 */
package com.android.hellolive.Home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
