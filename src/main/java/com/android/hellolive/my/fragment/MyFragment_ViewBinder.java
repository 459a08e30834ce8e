/*
 * Gives ButterKnife a MyFragment_ViewBinding for the fragment and source, which does every lookup
 * and listener hookup.
 */
package com.android.hellolive.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}
