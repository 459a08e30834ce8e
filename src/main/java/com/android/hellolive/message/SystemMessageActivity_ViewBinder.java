/*
 * Creates a SystemMessageActivity_ViewBinding for the given target and source, which is how
 * ButterKnife.bind reaches the field assignments.
 */
package com.android.hellolive.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageActivity_ViewBinder implements ViewBinder<SystemMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageActivity target, Object source) {
    return new SystemMessageActivity_ViewBinding<>(target, finder, source);
  }
}
