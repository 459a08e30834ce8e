/*
 * Fills the three SwitchButton fields of a MySettingTzActivity from source and nulls them on
 * unbind; no listeners are set here because the activity attaches its own. Each lookup fails if
 * its id is missing or is not a SwitchButton. A second unbind throws IllegalStateException because
 * target has been set to null.
 */
package com.android.hellolive.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.suke.widget.SwitchButton;

public class MySettingTzActivity_ViewBinding<T extends MySettingTzActivity> implements Unbinder {
    protected T target;

    public MySettingTzActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.sbLj = finder.findRequiredViewAsType(source, R.id.sb_lj, "field 'sbLj'", SwitchButton.class);
        target.sbSx = finder.findRequiredViewAsType(source, R.id.sb_sx, "field 'sbSx'", SwitchButton.class);
        target.sbXt = finder.findRequiredViewAsType(source, R.id.sb_xt, "field 'sbXt'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sbLj = null;
        target.sbSx = null;
        target.sbXt = null;

        this.target = null;
    }
}
