/*
 * Looks up each of ShopHomeActivity's views by id through a ButterKnife Finder and writes them
 * into the activity's fields. For five of them it also attaches debouncing click listeners that
 * forward to onViewClicked. Those five views are also kept here so unbind can remove their
 * listeners after clearing every field on the activity. Every lookup is a required one, so a
 * layout missing any id fails when binding rather than later at first use.
 */
package com.android.hellolive.Home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHomeActivity_ViewBinding<T extends ShopHomeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can detach their listeners.
   */
  private View imGzView;

  private View imChatView;

  private View lideView;

  private View tvShopView;

  private View tvPpView;

  public ShopHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    // The view is fetched once as a plain View for the listener and cast separately for the field.
    // The description string names the field and the method, and is used in the error when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.im_gz, "field 'imGz' and method 'onViewClicked'");
    target.imGz = finder.castView(view, R.id.im_gz, "field 'imGz'", ImageView.class);
    imGzView = view;
    // The debouncing listener ignores a click that comes in quick succession after another, so a
    // rapid double tap forwards only once to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.im_chat, "field 'imChat' and method 'onViewClicked'");
    target.imChat = finder.castView(view, R.id.im_chat, "field 'imChat'", ImageView.class);
    imChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.li_de, "field 'lide' and method 'onViewClicked'");
    target.lide = finder.castView(view, R.id.li_de, "field 'lide'", LinearLayout.class);
    lideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pp, "field 'tvPp' and method 'onViewClicked'");
    target.tvPp = finder.castView(view, R.id.tv_pp, "field 'tvPp'", TextView.class);
    tvPpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRq = finder.findRequiredViewAsType(source, R.id.tv_rq, "field 'tvRq'", TextView.class);
    target.tvFs = finder.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.tvSp = finder.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.refreshlayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields stops the activity from holding views after unbinding.
    target.imageAvatar = null;
    target.imGz = null;
    target.imChat = null;
    target.tvName = null;
    target.lide = null;
    target.tvCode = null;
    target.tvShop = null;
    target.tvPp = null;
    target.tvRq = null;
    target.tvFs = null;
    target.tvSp = null;
    target.recyclerview = null;
    target.webview = null;
    target.refreshlayout = null;

    // Removing the listeners drops the anonymous classes that reference the target, so the views
    // no longer keep the activity reachable.
    imGzView.setOnClickListener(null);
    imGzView = null;
    imChatView.setOnClickListener(null);
    imChatView = null;
    lideView.setOnClickListener(null);
    lideView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvPpView.setOnClickListener(null);
    tvPpView = null;

    // Marks this binding as cleared for the guard above.
    this.target = null;
  }
}
