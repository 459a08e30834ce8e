/*
 * Lets ButterKnife bind a MySettingTzActivity by building a MySettingTzActivity_ViewBinding, which
 * does the lookups and is returned as the Unbinder.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettingTzActivity_ViewBinder implements ViewBinder<MySettingTzActivity> {
    @Override
    public Unbinder bind(Finder finder, MySettingTzActivity target, Object source) {
        return new MySettingTzActivity_ViewBinding<>(target, finder, source);
    }
}
