/*
 * Creates a MessageFragment_ViewBinding for the given fragment and source when ButterKnife binds
 * it.
 */
package com.android.hellolive.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment target, Object source) {
    return new MessageFragment_ViewBinding<>(target, finder, source);
  }
}
