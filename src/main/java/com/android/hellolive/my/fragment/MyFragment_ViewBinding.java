/*
 * Binds MyFragment to its inflated layout for ButterKnife. The constructor finds each view by id
 * and stores it in the matching fragment field. For the clickable views it also attaches a
 * debounced click listener that forwards to the fragment's onViewClicked. Views given a listener
 * are also kept in private fields of this object so that unbind can detach them. unbind clears
 * every fragment field, removes the listeners and then drops the target, and a second unbind call
 * throws instead of repeating the work.
 */
package com.android.hellolive.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.hellolive.R;
import com.android.hellolive.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ...ClickView field holds the view that received a click listener, kept only so unbind can
   * remove that listener later.
   */
  private View tvCgClickView;

  private View tvFhClickView;

  private View tvQbClickView;

  private View tvKcClickView;

  private View tvZbClickView;

  private View tvRzClickView;

  private View tvBzClickView;

  private View tvKfClickView;

  private View tvSettingClickView;

  private View liUserClickView;

  private View liScClickView;

  private View liGzClickView;

  private View liDhljClickView;

  private View liNyClickView;

  private View liTdzddClickView;

  private View liWjsddClickView;

  private View liYwcClickView;

  private View liDclddClickView;

  /**
   * source is the object the Finder searches for views. Every lookup here is a required one: the
   * quoted description names the field and method in the error ButterKnife raises when an id is
   * missing or has the wrong view type.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, so the same View object is cast into the field, remembered
    // and given its listener.
    View view;
    // Views without click handling are found and cast in a single call.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvSc = finder.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
    target.tvGz = finder.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvDhlj = finder.findRequiredViewAsType(source, R.id.tv_dhlj, "field 'tvDhlj'", TextView.class);
    target.tvNy = finder.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
    target.tvDcldd = finder.findRequiredViewAsType(source, R.id.tv_dcldd, "field 'tvDcldd'", TextView.class);
    target.tvTdzdd = finder.findRequiredViewAsType(source, R.id.tv_tdzdd, "field 'tvTdzdd'", TextView.class);
    target.tvWjsdd = finder.findRequiredViewAsType(source, R.id.tv_wjsdd, "field 'tvWjsdd'", TextView.class);
    target.tvYwc = finder.findRequiredViewAsType(source, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    // Clickable views are looked up as plain View first and then cast for the field, because the
    // untyped view is what gets stored and has its listener set.
    view = finder.findRequiredView(source, R.id.tv_cg, "field 'tvCg' and method 'onViewClicked'");
    target.tvCg = finder.castView(view, R.id.tv_cg, "field 'tvCg'", TextView.class);
    tvCgClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onViewClicked once. The listener captures target, which is why unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fh, "field 'tvFh' and method 'onViewClicked'");
    target.tvFh = finder.castView(view, R.id.tv_fh, "field 'tvFh'", TextView.class);
    tvFhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qb, "field 'tvQb' and method 'onViewClicked'");
    target.tvQb = finder.castView(view, R.id.tv_qb, "field 'tvQb'", TextView.class);
    tvQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
    target.tvKc = finder.castView(view, R.id.tv_kc, "field 'tvKc'", TextView.class);
    tvKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zb and tv_kf get identical wiring; onViewClicked sends both to the customer-service
    // request.
    view = finder.findRequiredView(source, R.id.tv_zb, "field 'tvZb' and method 'onViewClicked'");
    target.tvZb = finder.castView(view, R.id.tv_zb, "field 'tvZb'", TextView.class);
    tvZbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rz, "field 'tvRz' and method 'onViewClicked'");
    target.tvRz = finder.castView(view, R.id.tv_rz, "field 'tvRz'", TextView.class);
    tvRzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz' and method 'onViewClicked'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'", TextView.class);
    tvBzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = finder.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name smartfreshlayout differs from its id smartrefreshlayout; renaming either side
    // means updating this line too.
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    // liTitle gets no listener; MyFragment only animates it.
    target.liTitle = finder.findRequiredViewAsType(source, R.id.li_title, "field 'liTitle'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.li_user, "field 'liUser' and method 'onViewClicked'");
    target.liUser = finder.castView(view, R.id.li_user, "field 'liUser'", LinearLayout.class);
    liUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_sc, "field 'liSc' and method 'onViewClicked'");
    target.liSc = finder.castView(view, R.id.li_sc, "field 'liSc'", LinearLayout.class);
    liScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // li_gz, li_dhlj, li_tdzdd, li_wjsdd, li_ywc and li_dcldd are forwarded like the rest.
    // onViewClicked has no case for their ids, so a click on them ends in the switch without
    // starting anything.
    view = finder.findRequiredView(source, R.id.li_gz, "field 'liGz' and method 'onViewClicked'");
    target.liGz = finder.castView(view, R.id.li_gz, "field 'liGz'", LinearLayout.class);
    liGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_dhlj, "field 'liDhlj' and method 'onViewClicked'");
    target.liDhlj = finder.castView(view, R.id.li_dhlj, "field 'liDhlj'", LinearLayout.class);
    liDhljClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_ny, "field 'liNy' and method 'onViewClicked'");
    target.liNy = finder.castView(view, R.id.li_ny, "field 'liNy'", LinearLayout.class);
    liNyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_tdzdd, "field 'liTdzdd' and method 'onViewClicked'");
    target.liTdzdd = finder.castView(view, R.id.li_tdzdd, "field 'liTdzdd'", LinearLayout.class);
    liTdzddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_wjsdd, "field 'liWjsdd' and method 'onViewClicked'");
    target.liWjsdd = finder.castView(view, R.id.li_wjsdd, "field 'liWjsdd'", LinearLayout.class);
    liWjsddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_ywc, "field 'liYwc' and method 'onViewClicked'");
    target.liYwc = finder.castView(view, R.id.li_ywc, "field 'liYwc'", LinearLayout.class);
    liYwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_dcldd, "field 'liDcldd' and method 'onViewClicked'");
    target.liDcldd = finder.castView(view, R.id.li_dcldd, "field 'liDcldd'", LinearLayout.class);
    liDclddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. MyFragment.intView configures recyclerview and smartfreshlayout, so it depends
    // on this constructor having already run.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  /**
   * Releases the fragment's views and listeners. After this, fragment code that touches the
   * fields, such as the title animation in onResume, sees null until a new binding is made.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first means the fragment no longer holds references to these views once
    // its layout is released.
    target.tvName = null;
    target.tvInfo = null;
    target.imageAvatar = null;
    target.tvSc = null;
    target.tvGz = null;
    target.tvDhlj = null;
    target.tvNy = null;
    target.tvDcldd = null;
    target.tvTdzdd = null;
    target.tvWjsdd = null;
    target.tvYwc = null;
    target.tvCg = null;
    target.tvFh = null;
    target.tvQb = null;
    target.tvKc = null;
    target.tvZb = null;
    target.tvRz = null;
    target.tvBz = null;
    target.tvKf = null;
    target.tvSetting = null;
    target.smartfreshlayout = null;
    target.liTitle = null;
    target.liUser = null;
    target.liSc = null;
    target.liGz = null;
    target.liDhlj = null;
    target.liNy = null;
    target.liTdzdd = null;
    target.liWjsdd = null;
    target.liYwc = null;
    target.liDcldd = null;
    target.recyclerview = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target; the stored view is then dropped as well.
    tvCgClickView.setOnClickListener(null);
    tvCgClickView = null;
    tvFhClickView.setOnClickListener(null);
    tvFhClickView = null;
    tvQbClickView.setOnClickListener(null);
    tvQbClickView = null;
    tvKcClickView.setOnClickListener(null);
    tvKcClickView = null;
    tvZbClickView.setOnClickListener(null);
    tvZbClickView = null;
    tvRzClickView.setOnClickListener(null);
    tvRzClickView = null;
    tvBzClickView.setOnClickListener(null);
    tvBzClickView = null;
    tvKfClickView.setOnClickListener(null);
    tvKfClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    liUserClickView.setOnClickListener(null);
    liUserClickView = null;
    liScClickView.setOnClickListener(null);
    liScClickView = null;
    liGzClickView.setOnClickListener(null);
    liGzClickView = null;
    liDhljClickView.setOnClickListener(null);
    liDhljClickView = null;
    liNyClickView.setOnClickListener(null);
    liNyClickView = null;
    liTdzddClickView.setOnClickListener(null);
    liTdzddClickView = null;
    liWjsddClickView.setOnClickListener(null);
    liWjsddClickView = null;
    liYwcClickView.setOnClickListener(null);
    liYwcClickView = null;
    liDclddClickView.setOnClickListener(null);
    liDclddClickView = null;

    // Marks this binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
