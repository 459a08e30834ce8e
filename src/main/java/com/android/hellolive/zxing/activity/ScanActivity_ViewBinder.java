/*
 * ButterKnife entry point for ScanActivity: it creates the binding object, which also serves as
 * the Unbinder the caller later uses to release the views.
 */
package com.android.hellolive.zxing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivity_ViewBinding<>(target, finder, source);
  }
}
