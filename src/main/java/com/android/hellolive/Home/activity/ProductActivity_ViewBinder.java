/*
 * Butter Knife entry point for ProductActivity: bind passes the finder, activity and view source
 * to ProductActivity_ViewBinding, which does all lookups and serves as the Unbinder.
 */
package com.android.hellolive.Home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductActivity_ViewBinder implements ViewBinder<ProductActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductActivity target, Object source) {
    return new ProductActivity_ViewBinding<>(target, finder, source);
  }
}
