/*
 * Finds the scanner view and the album text view in the activity's layout, stores them in
 * ScanActivity's fields, and forwards taps on the text to onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.android.hellolive.zxing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.hellolive.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  private View tvXcView;

  public ScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mZXingView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    View view = finder.findRequiredView(source, R.id.tv_xc, "field 'tvXc' and method 'onViewClicked'");
    target.tvXc = finder.castView(view, R.id.tv_xc, "field 'tvXc'", TextView.class);
    tvXcView = view;
    // The debouncing listener drops a tap that follows another too closely, so the picker is not
    // launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZXingView = null;
    target.tvXc = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    tvXcView.setOnClickListener(null);
    tvXcView = null;

    this.target = null;
  }
}
