/*
 * Lets ButterKnife bind a ShopDetailsActivity by creating a ShopDetailsActivity_ViewBinding for it
 * and returning that as the Unbinder.
 */
package com.android.hellolive.Home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetailsActivity_ViewBinder implements ViewBinder<ShopDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, ShopDetailsActivity target, Object source) {
        return new ShopDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
