/*
 * Binds the registration step's views from a root view onto a RegisterThreeActivity's fields, and
 * routes clicks on the delete icon, the forgot-password icon and the button to the activity's
 * onViewClicked(View). The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set. unbind reverses the work once: it clears the activity's
 * fields and then removes the three listeners it kept. A second call throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class RegisterThreeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private RegisterThreeActivity target;

  /**
   * Views that get click listeners are kept here so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View ivDeleteView;
  private View ivMissPwdView;
  private View tvBtnView;

  @UiThread
  public RegisterThreeActivity_ViewBinding(RegisterThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterThreeActivity_ViewBinding(final RegisterThreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // quoted description names the field in that error, so a layout change fails at binding time
    // rather than later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.registerThreeEtPwd = Utils.findRequiredViewAsType(source, R.id.register_three_et_pwd, "field 'registerThreeEtPwd'", EditText.class);
    // The view is looked up once and used for both the field and the click listener. The
    // description names both uses, so a missing id reports each one.
    View view = Utils.findRequiredView(source, R.id.register_three_iv_delete, "field 'registerThreeIvDelete' and method 'onViewClicked'");
    target.registerThreeIvDelete = Utils.castView(view, R.id.register_three_iv_delete, "field 'registerThreeIvDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener passes the clicked view through, which lets onViewClicked tell the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_iv_miss_pwd, "field 'registerThreeIvMissPwd' and method 'onViewClicked'");
    target.registerThreeIvMissPwd = Utils.castView(view, R.id.register_three_iv_miss_pwd, "field 'registerThreeIvMissPwd'", ImageView.class);
    ivMissPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_tv_btn, "field 'registerThreeTvBtn' and method 'onViewClicked'");
    target.registerThreeTvBtn = Utils.castView(view, R.id.register_three_tv_btn, "field 'registerThreeTvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerThreeTitle = Utils.findRequiredViewAsType(source, R.id.register_three_title, "field 'registerThreeTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterThreeActivity target = this.target;
    // The second call fails here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llBack = null;
    target.registerThreeEtPwd = null;
    target.registerThreeIvDelete = null;
    target.registerThreeIvMissPwd = null;
    target.registerThreeTvBtn = null;
    target.registerThreeTitle = null;
    target.titleLine = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivMissPwdView.setOnClickListener(null);
    ivMissPwdView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
