/*
 * Connects ProductActivity's view fields to the views in its layout and sends clicks on sixteen of
 * them to the activity's single onViewClicked method. The constructor does every lookup through
 * the Butter Knife Finder and writes each view straight into a field on the target. For each
 * clickable view it also keeps the view in a private field here, so the listener can be detached
 * later. unbind reverses this: it nulls the activity's fields, removes each listener and drops the
 * target, after which the binding cannot be used again. ProductActivity_ViewBinder creates this
 * object.
 */
package com.android.hellolive.Home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.AlbumsVideoView;
import com.android.hellolive.view.CircleImageView;
import com.youth.banner.Banner;

/**
 * Typed on T extends ProductActivity so the same binding code also works for a subclass of the
 * activity, because only fields and onViewClicked declared on ProductActivity are touched.
 */
public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind sets it to null, and that
   * null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each ClickView field holds the view that got a click listener. It is kept apart from the
   * activity's own field so unbind can still reach the view to remove its listener after it has
   * nulled the activity's field.
   */
  private View imScClickView;

  private View rlNyClickView;

  private View rlCgClickView;

  private View tvVideoClickView;

  private View tvImageClickView;

  private View tvDcClickView;

  private View imDcWhClickView;

  private View tvFzClickView;

  private View imFzWhClickView;

  private View tvQdMoneyDetailsClickView;

  private View tvYjMoneyDetailsClickView;

  private View tvLsMoneyDetailsClickView;

  private View tvShopNameClickView;

  private View imShopChatClickView;

  private View imLbClickView;

  private View liShopClickView;

  /**
   * Runs all lookups in layout order. If a required id is absent from source, or its view is not
   * of the requested class, the Finder throws, so the activity fails at bind time instead of later
   * with a null field.
   */
  public ProductActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view into castView, the matching
    // ClickView field and setOnClickListener before the next lookup overwrites it.
    View view;
    // The description string is only used in the Finder's error message. It names both the field
    // and the click method that depend on this id.
    view = finder.findRequiredView(source, R.id.im_sc, "field 'imSc' and method 'onViewClicked'");
    // castView checks the view already found against ImageView instead of searching source a
    // second time.
    target.imSc = finder.castView(view, R.id.im_sc, "field 'imSc'", ImageView.class);
    imScClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onViewClicked once. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same method, so the clicked view p0 is the only thing
        // that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ny, "field 'rlNy' and method 'onViewClicked'");
    target.rlNy = finder.castView(view, R.id.rl_ny, "field 'rlNy'", RelativeLayout.class);
    rlNyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cg, "field 'rlCg' and method 'onViewClicked'");
    target.rlCg = finder.castView(view, R.id.rl_cg, "field 'rlCg'", RelativeLayout.class);
    rlCgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no reference in this class, because unbind only has to null the activity's field.
    target.liBot = finder.findRequiredViewAsType(source, R.id.li_bot, "field 'liBot'", LinearLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.videoview = finder.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AlbumsVideoView.class);
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = finder.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dc, "field 'tvDc' and method 'onViewClicked'");
    target.tvDc = finder.castView(view, R.id.tv_dc, "field 'tvDc'", TextView.class);
    tvDcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_dc_wh, "field 'imDcWh' and method 'onViewClicked'");
    target.imDcWh = finder.castView(view, R.id.im_dc_wh, "field 'imDcWh'", ImageView.class);
    imDcWhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'onViewClicked'");
    target.tvFz = finder.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
    tvFzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_fz_wh, "field 'imFzWh' and method 'onViewClicked'");
    target.imFzWh = finder.castView(view, R.id.im_fz_wh, "field 'imFzWh'", ImageView.class);
    imFzWhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQdMoney is display only, while the details view bound next is clickable. The same pairing
    // repeats for the Yj and Ls money rows.
    target.tvQdMoney = finder.findRequiredViewAsType(source, R.id.tv_qd_money, "field 'tvQdMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_qd_money_details, "field 'tvQdMoneyDetails' and method 'onViewClicked'");
    target.tvQdMoneyDetails = finder.castView(view, R.id.tv_qd_money_details, "field 'tvQdMoneyDetails'", TextView.class);
    tvQdMoneyDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYjMoney = finder.findRequiredViewAsType(source, R.id.tv_yj_money, "field 'tvYjMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_yj_money_details, "field 'tvYjMoneyDetails' and method 'onViewClicked'");
    target.tvYjMoneyDetails = finder.castView(view, R.id.tv_yj_money_details, "field 'tvYjMoneyDetails'", TextView.class);
    tvYjMoneyDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLsMoney = finder.findRequiredViewAsType(source, R.id.tv_ls_money, "field 'tvLsMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_ls_money_details, "field 'tvLsMoneyDetails' and method 'onViewClicked'");
    target.tvLsMoneyDetails = finder.castView(view, R.id.tv_ls_money_details, "field 'tvLsMoneyDetails'", TextView.class);
    tvLsMoneyDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWl = finder.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWl'", TextView.class);
    target.tvWlMoney = finder.findRequiredViewAsType(source, R.id.tv_wl_money, "field 'tvWlMoney'", TextView.class);
    target.tv30Ll = finder.findRequiredViewAsType(source, R.id.tv_30_ll, "field 'tv30Ll'", TextView.class);
    target.tv30Dc = finder.findRequiredViewAsType(source, R.id.tv_30_dc, "field 'tv30Dc'", TextView.class);
    target.tv30Sc = finder.findRequiredViewAsType(source, R.id.tv_30_sc, "field 'tv30Sc'", TextView.class);
    // The field webViewmd is bound to the id tv_md and cast to WebView, so the layout element with
    // that id must be a WebView or binding throws.
    target.webViewmd = finder.findRequiredViewAsType(source, R.id.tv_md, "field 'webViewmd'", WebView.class);
    target.imShopTx = finder.findRequiredViewAsType(source, R.id.im_shop_tx, "field 'imShopTx'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopDm = finder.findRequiredViewAsType(source, R.id.tv_shop_dm, "field 'tvShopDm'", TextView.class);
    view = finder.findRequiredView(source, R.id.im_shop_chat, "field 'imShopChat' and method 'onViewClicked'");
    target.imShopChat = finder.castView(view, R.id.im_shop_chat, "field 'imShopChat'", ImageView.class);
    imShopChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopJxnum = finder.findRequiredViewAsType(source, R.id.tv_shop_jxnum, "field 'tvShopJxnum'", TextView.class);
    target.tvShopWsnum = finder.findRequiredViewAsType(source, R.id.tv_shop_wsnum, "field 'tvShopWsnum'", TextView.class);
    target.recyclerviewTj = finder.findRequiredViewAsType(source, R.id.recyclerview_tj, "field 'recyclerviewTj'", RecyclerView.class);
    // webviewdt takes the id webview. Field names and ids need not match, because only the id is
    // used for the lookup.
    target.webviewdt = finder.findRequiredViewAsType(source, R.id.webview, "field 'webviewdt'", WebView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = finder.findRequiredView(source, R.id.im_lb, "field 'imLb' and method 'onViewClicked'");
    target.imLb = finder.castView(view, R.id.im_lb, "field 'imLb'", ImageView.class);
    imLbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // Last lookup. The listener for liShop is set on the LinearLayout itself rather than on one of
    // its children.
    view = finder.findRequiredView(source, R.id.li_shop, "field 'liShop' and method 'onViewClicked'");
    target.liShop = finder.castView(view, R.id.li_shop, "field 'liShop'", LinearLayout.class);
    liShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run at most once. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    // Read once into a local for the null check and for clearing the fields below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view hierarchy. After this,
    // the activity reads null from these fields.
    target.imSc = null;
    target.rlNy = null;
    target.rlCg = null;
    target.liBot = null;
    target.banner = null;
    target.videoview = null;
    target.tvVideo = null;
    target.tvImage = null;
    target.tvDc = null;
    target.imDcWh = null;
    target.tvFz = null;
    target.imFzWh = null;
    target.tvQdMoney = null;
    target.tvQdMoneyDetails = null;
    target.tvYjMoney = null;
    target.tvYjMoneyDetails = null;
    target.tvLsMoney = null;
    target.tvLsMoneyDetails = null;
    target.tvWl = null;
    target.tvWlMoney = null;
    target.tv30Ll = null;
    target.tv30Dc = null;
    target.tv30Sc = null;
    target.webViewmd = null;
    target.imShopTx = null;
    target.tvShopName = null;
    target.tvShopDm = null;
    target.imShopChat = null;
    target.tvShopJxnum = null;
    target.tvShopWsnum = null;
    target.recyclerviewTj = null;
    target.webviewdt = null;
    target.scrollView = null;
    target.imLb = null;
    target.tvProductName = null;
    target.liShop = null;

    // Detaching each listener removes the anonymous object that holds target, so the views no
    // longer keep the activity reachable. The ClickView field is then cleared as well.
    imScClickView.setOnClickListener(null);
    imScClickView = null;
    rlNyClickView.setOnClickListener(null);
    rlNyClickView = null;
    rlCgClickView.setOnClickListener(null);
    rlCgClickView = null;
    tvVideoClickView.setOnClickListener(null);
    tvVideoClickView = null;
    tvImageClickView.setOnClickListener(null);
    tvImageClickView = null;
    tvDcClickView.setOnClickListener(null);
    tvDcClickView = null;
    imDcWhClickView.setOnClickListener(null);
    imDcWhClickView = null;
    tvFzClickView.setOnClickListener(null);
    tvFzClickView = null;
    imFzWhClickView.setOnClickListener(null);
    imFzWhClickView = null;
    tvQdMoneyDetailsClickView.setOnClickListener(null);
    tvQdMoneyDetailsClickView = null;
    tvYjMoneyDetailsClickView.setOnClickListener(null);
    tvYjMoneyDetailsClickView = null;
    tvLsMoneyDetailsClickView.setOnClickListener(null);
    tvLsMoneyDetailsClickView = null;
    tvShopNameClickView.setOnClickListener(null);
    tvShopNameClickView = null;
    imShopChatClickView.setOnClickListener(null);
    imShopChatClickView = null;
    imLbClickView.setOnClickListener(null);
    imLbClickView = null;
    liShopClickView.setOnClickListener(null);
    liShopClickView = null;

    // Cleared last. This null is what makes a second unbind throw.
    this.target = null;
  }
}
