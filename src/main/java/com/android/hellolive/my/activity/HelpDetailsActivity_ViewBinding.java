/*
 * Fills HelpDetailsActivity's four view fields from the source through the Finder at construction,
 * and sets them back to null in unbind. It keeps the target only so unbind can clear it, which
 * lets unbind succeed just once.
 */
package com.android.hellolive.my.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class HelpDetailsActivity_ViewBinding<T extends HelpDetailsActivity> implements Unbinder {
  protected T target;

  public HelpDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsTitle = finder.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'tvMsTitle'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMsTitle = null;
    target.webview = null;

    this.target = null;
  }
}
