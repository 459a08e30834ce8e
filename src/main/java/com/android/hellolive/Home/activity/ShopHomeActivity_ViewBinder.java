/*
 * Lets ButterKnife bind a ShopHomeActivity by creating the ShopHomeActivity_ViewBinding below and
 * returning it as the Unbinder.
 */
package com.android.hellolive.Home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopHomeActivity_ViewBinder implements ViewBinder<ShopHomeActivity> {
    @Override
    public Unbinder bind(Finder finder, ShopHomeActivity target, Object source) {
        return new ShopHomeActivity_ViewBinding<>(target, finder, source);
    }
}
