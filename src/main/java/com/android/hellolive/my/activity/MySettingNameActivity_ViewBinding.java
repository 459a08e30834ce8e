/*
 * Binds four required TextViews of a MySettingNameActivity into its fields and sends a click on
 * any of them to the activity's single onViewClicked method through a DebouncingOnClickListener.
 * The constructor finds each view in source through Finder, casts it into the target's field and
 * also keeps the view in a field of its own. unbind uses those kept views to detach the listeners
 * after the activity's fields are nulled. It may run once; a second call throws
 * IllegalStateException.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class MySettingNameActivity_ViewBinding<T extends MySettingNameActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these holds one bound view so unbind can still reach it after the matching target
     * field has been set to null.
     */
    private View view2131297161;
    private View view2131297163;
    private View view2131297162;
    private View view2131297164;

    public MySettingNameActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tv_ed_password, "field 'tvEdPassword' and method 'onViewClicked'");
        target.tvEdPassword = finder.castView(view, R.id.tv_ed_password, "field 'tvEdPassword'", TextView.class);
        view2131297161 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this handler, so onViewClicked has to tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ed_wx, "field 'tvEdWx' and method 'onViewClicked'");
        target.tvEdWx = finder.castView(view, R.id.tv_ed_wx, "field 'tvEdWx'", TextView.class);
        view2131297163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ed_phone, "field 'tvEdPhone' and method 'onViewClicked'");
        target.tvEdPhone = finder.castView(view, R.id.tv_ed_phone, "field 'tvEdPhone'", TextView.class);
        view2131297162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ed_zfb, "field 'tvEdZfb' and method 'onViewClicked'");
        target.tvEdZfb = finder.castView(view, R.id.tv_ed_zfb, "field 'tvEdZfb'", TextView.class);
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvEdPassword = null;
        target.tvEdWx = null;
        target.tvEdPhone = null;
        target.tvEdZfb = null;

        // The listeners are removed through the kept views because the target fields were cleared
        // just above.
        view2131297161.setOnClickListener(null);
        view2131297161 = null;
        view2131297163.setOnClickListener(null);
        view2131297163 = null;
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;

        // A null target marks the binding as cleared, which is what makes a repeated unbind throw.
        this.target = null;
    }
}
