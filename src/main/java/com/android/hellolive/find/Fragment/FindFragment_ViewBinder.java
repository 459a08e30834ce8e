/*
 * Binds a FindFragment by handing the target, finder and source to FindFragment_ViewBinding, whose
 * constructor looks up the views.
 */
package com.android.hellolive.find.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
  @Override
  public Unbinder bind(Finder finder, FindFragment target, Object source) {
    return new FindFragment_ViewBinding<>(target, finder, source);
  }
}
