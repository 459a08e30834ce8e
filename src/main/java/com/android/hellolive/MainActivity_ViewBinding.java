/*
 * Attaches MainActivity's view fields and tab clicks to the inflated layout and undoes it. The
 * constructor finds each view by id in source, casts it to the field's type and stores it on the
 * target. It also gives the four tab containers a debounced listener that forwards to
 * onViewClicked. unbind nulls those fields, removes the four listeners and clears target, so a
 * second unbind throws IllegalStateException.
 */
package com.android.hellolive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Container references kept only so unbind can remove the click listeners after the target
   * fields are nulled.
   */
  private View liOneView;

  private View liTwoView;

  private View liThreeView;

  private View liFourView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if source lacks the id or the view has another type; the quoted
    // text names the field in that error.
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.mainRb1I = finder.findRequiredViewAsType(source, R.id.main_rb1_i, "field 'mainRb1I'", RadioButton.class);
    target.mainRb1T = finder.findRequiredViewAsType(source, R.id.main_rb1_t, "field 'mainRb1T'", RadioButton.class);
    // Looked up once as a plain View so the same reference is cast into the field, kept for unbind
    // and given the listener.
    view = finder.findRequiredView(source, R.id.li_one, "field 'liOne' and method 'onViewClicked'");
    target.liOne = finder.castView(view, R.id.li_one, "field 'liOne'", LinearLayout.class);
    liOneView = view;
    // Debounced: after a click, further clicks on any debounced listener are dropped until a
    // queued re-enable runs on the main thread. The container itself is passed on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRb2I = finder.findRequiredViewAsType(source, R.id.main_rb2_i, "field 'mainRb2I'", RadioButton.class);
    target.mainRb2T = finder.findRequiredViewAsType(source, R.id.main_rb2_t, "field 'mainRb2T'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.li_two, "field 'liTwo' and method 'onViewClicked'");
    target.liTwo = finder.castView(view, R.id.li_two, "field 'liTwo'", LinearLayout.class);
    liTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRb3I = finder.findRequiredViewAsType(source, R.id.main_rb3_i, "field 'mainRb3I'", RadioButton.class);
    target.mainRb3T = finder.findRequiredViewAsType(source, R.id.main_rb3_t, "field 'mainRb3T'", RadioButton.class);
    target.xiaoxiNum = finder.findRequiredViewAsType(source, R.id.xiaoxi_num, "field 'xiaoxiNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.li_three, "field 'liThree' and method 'onViewClicked'");
    target.liThree = finder.castView(view, R.id.li_three, "field 'liThree'", LinearLayout.class);
    liThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRb4I = finder.findRequiredViewAsType(source, R.id.main_rb4_i, "field 'mainRb4I'", RadioButton.class);
    target.mainRb4T = finder.findRequiredViewAsType(source, R.id.main_rb4_t, "field 'mainRb4T'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.li_four, "field 'liFour' and method 'onViewClicked'");
    target.liFour = finder.castView(view, R.id.li_four, "field 'liFour'", LinearLayout.class);
    liFourView = view;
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
    // target is cleared at the end, so this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idContent = null;
    target.mainRb1I = null;
    target.mainRb1T = null;
    target.liOne = null;
    target.mainRb2I = null;
    target.mainRb2T = null;
    target.liTwo = null;
    target.mainRb3I = null;
    target.mainRb3T = null;
    target.xiaoxiNum = null;
    target.liThree = null;
    target.mainRb4I = null;
    target.mainRb4T = null;
    target.liFour = null;

    // Uses the kept references since target.liOne and the other fields were nulled above.
    liOneView.setOnClickListener(null);
    liOneView = null;
    liTwoView.setOnClickListener(null);
    liTwoView = null;
    liThreeView.setOnClickListener(null);
    liThreeView = null;
    liFourView.setOnClickListener(null);
    liFourView = null;

    this.target = null;
  }
}
