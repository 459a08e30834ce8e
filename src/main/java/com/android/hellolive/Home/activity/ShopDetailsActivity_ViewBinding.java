/*
 * Binds the webview field of a ShopDetailsActivity to the R.id.webview view in the constructor and
 * clears it in unbind. A second unbind throws IllegalStateException because the first one nulls
 * target.
 */
package com.android.hellolive.Home.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.hellolive.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  protected T target;

  public ShopDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
