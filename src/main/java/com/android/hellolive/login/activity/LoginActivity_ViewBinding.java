/*
 * Puts LoginActivity's layout views into its fields and makes five of them call onViewClicked when
 * tapped, then undoes all of this in unbind. The constructor looks up each view by resource id
 * through the Finder, and fails if a required view is missing or has the wrong type. It keeps its
 * own reference to each clickable view so unbind can detach the listeners later. unbind works only
 * once: a second call finds target null and throws.
 */
package com.android.hellolive.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.CountDownButtonTwo;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared at the end of unbind, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from the target's fields, because unbind nulls the
   * target's fields before it removes these listeners.
   */
  private View yzmView;

  private View loginView;

  private View wxView;

  private View qqView;

  private View xyView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, in this order: look it up once, cast it into the target
    // field, remember it, then give it a listener.
    View view;
    target.finshXx = finder.findRequiredViewAsType(source, R.id.finsh_xx, "field 'finshXx'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'", CountDownButtonTwo.class);
    yzmView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come before it re-enables
    // itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the activity tells them apart by the view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_xy, "field 'liXy' and method 'onViewClicked'");
    target.liXy = finder.castView(view, R.id.li_xy, "field 'liXy'", LinearLayout.class);
    xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click handling here.
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.kline = finder.findRequiredViewAsType(source, R.id.kline, "field 'kline'", LinearLayout.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finshXx = null;
    target.tvTitle = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvYzm = null;
    target.btLogin = null;
    target.tvWx = null;
    target.tvQq = null;
    target.liXy = null;
    target.line = null;
    target.kline = null;
    target.checkbox = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the target activity.
    yzmView.setOnClickListener(null);
    yzmView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    xyView.setOnClickListener(null);
    xyView = null;

    // Clearing target last marks this binding as spent, which the null check above relies on.
    this.target = null;
  }
}
