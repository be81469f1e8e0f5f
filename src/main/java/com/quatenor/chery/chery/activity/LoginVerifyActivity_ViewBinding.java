/*
 * Connects the login-verify activity to its layout by looking up each view by id in a source view
 * and storing it in the activity's fields. The resend button also gets a debouncing click listener
 * that forwards to onViewClicked. unbind reverses this: it clears the fields, removes the listener
 * and refuses to run twice.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.view.VerifyCodeView;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
  private LoginVerifyActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this exact view.
   */
  private View view2131232103;

  @UiThread
  public LoginVerifyActivity_ViewBinding(LoginVerifyActivity target) {
    // With no source given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.registerSecondTvPhone = Utils.findRequiredViewAsType(source, R.id.register_second_tv_phone, "field 'registerSecondTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_second_tv_btn, "field 'registerSecondTvBtn' and method 'onViewClicked'");
    target.registerSecondTvBtn = Utils.castView(view, R.id.register_second_tv_btn, "field 'registerSecondTvBtn'", TextView.class);
    view2131232103 = view;
    // Repeated taps arriving in quick succession are dropped, so a double tap sends only one
    // captcha request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerSecondVerifyCode = Utils.findRequiredViewAsType(source, R.id.register_second_verify_code, "field 'registerSecondVerifyCode'", VerifyCodeView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llBack = null;
    target.registerSecondTvPhone = null;
    target.registerSecondTvBtn = null;
    target.registerSecondVerifyCode = null;
    target.titleLine = null;

    // Removing the listener drops the inner class's reference to the activity held through the
    // button.
    view2131232103.setOnClickListener(null);
    view2131232103 = null;
  }
}
