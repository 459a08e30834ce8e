/*
 * Looks up the settings screen's six text rows and its logout button by id and stores each in the
 * activity's field. Each one gets a click listener that forwards to onViewClicked, which switches
 * on the view id. Each view is also kept in a private field of its own so that unbind can detach
 * its listener. unbind reverses all of this and may run only once.
 */
package com.android.hellolive.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;

// Generated code from Butter Knife. Do not modify!
public class MySettingActivity_ViewBinding<T extends MySettingActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the tv_name view. The other ClickView
   * fields do the same for their views.
   */
  private View nameClickView;

  private View addresClickView;

  private View tzClickView;

  private View gyClickView;

  private View ysClickView;

  private View tjClickView;

  private View outloginClickView;

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  public MySettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails binding if the id is missing, and castView then checks that the view
    // is a TextView. The same find, cast, keep and listen steps repeat for each view below.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameClickView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not run the same
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addres, "field 'tv_addres' and method 'onViewClicked'");
    target.tv_addres = finder.castView(view, R.id.tv_addres, "field 'tv_addres'", TextView.class);
    addresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tz, "field 'tvTz' and method 'onViewClicked'");
    target.tvTz = finder.castView(view, R.id.tv_tz, "field 'tvTz'", TextView.class);
    tzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gy, "field 'tvGy' and method 'onViewClicked'");
    target.tvGy = finder.castView(view, R.id.tv_gy, "field 'tvGy'", TextView.class);
    gyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = finder.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    ysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = finder.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    tjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_outlogin, "field 'btOutlogin' and method 'onViewClicked'");
    target.btOutlogin = finder.castView(view, R.id.bt_outlogin, "field 'btOutlogin'", Button.class);
    outloginClickView = view;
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

    target.tvName = null;
    target.tv_addres = null;
    target.tvTz = null;
    target.tvGy = null;
    target.tvYs = null;
    target.tvTj = null;
    target.btOutlogin = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity through target.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    addresClickView.setOnClickListener(null);
    addresClickView = null;
    tzClickView.setOnClickListener(null);
    tzClickView = null;
    gyClickView.setOnClickListener(null);
    gyClickView = null;
    ysClickView.setOnClickListener(null);
    ysClickView = null;
    tjClickView.setOnClickListener(null);
    tjClickView = null;
    outloginClickView.setOnClickListener(null);
    outloginClickView = null;

    this.target = null;
  }
}
