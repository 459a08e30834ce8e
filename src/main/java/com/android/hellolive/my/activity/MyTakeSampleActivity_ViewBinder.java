/*
 * Lets ButterKnife bind a MyTakeSampleActivity by returning a new
 * MyTakeSampleActivity_ViewBinding, which performs the lookups and later the unbind.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTakeSampleActivity_ViewBinder implements ViewBinder<MyTakeSampleActivity> {
    @Override
    public Unbinder bind(Finder finder, MyTakeSampleActivity target, Object source) {
        return new MyTakeSampleActivity_ViewBinding<>(target, finder, source);
    }
}
