/*
 * Connects the views of LoginActivity's layout to its fields and sends clicks on seven of them to
 * LoginActivity.onClick. The two-argument constructor looks up each id under the given root view
 * and fails if a view is missing or has the wrong type. It keeps the clickable views so unbind can
 * later detach their listeners. unbind clears every field on the target and every listener, and
 * may run only once.
 */
package com.quatenor.chery.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * Implements Unbinder so the bindings can be released when the activity no longer needs its views.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are stored only so unbind can remove their listeners.
   */
  private View view7f0803d5;

  private View view7f0803ce;

  private View view7f0803d7;

  private View view7f0803d1;

  private View view7f0803d4;

  private View view7f0803cd;

  private View view7f0803d9;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and these fields must stay in step.
    target.loginEtNum = Utils.findRequiredViewAsType(source, R.id.login_et_num, "field 'loginEtNum'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    // A clickable view is found first, then cast and stored, then given a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd' and method 'onClick'");
    target.loginTvForgetPwd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'", TextView.class);
    view7f0803d5 = view;
    // DebouncingOnClickListener ignores a rapid repeat click before forwarding to the shared
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_miss_pwd, "field 'loginIvMissPwd' and method 'onClick'");
    target.loginIvMissPwd = Utils.castView(view, R.id.login_iv_miss_pwd, "field 'loginIvMissPwd'", ImageView.class);
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginLlPwd = Utils.findRequiredViewAsType(source, R.id.login_ll_pwd, "field 'loginLlPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onClick'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    view7f0803d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginRlRegister = Utils.findRequiredViewAsType(source, R.id.login_rl_register, "field 'loginRlRegister'", RelativeLayout.class);
    target.loginTvBtn = Utils.findRequiredViewAsType(source, R.id.login_tv_btn, "field 'loginTvBtn'", TextView.class);
    // Clicks on the login button reach onClick only while LoginActivity keeps it enabled.
    view = Utils.findRequiredView(source, R.id.login_rl_btn, "field 'loginRlBtn' and method 'onClick'");
    target.loginRlBtn = Utils.castView(view, R.id.login_rl_btn, "field 'loginRlBtn'", RelativeLayout.class);
    view7f0803d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginIvBtn = Utils.findRequiredViewAsType(source, R.id.login_iv_btn, "field 'loginIvBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_tv_cellphone_fast, "field 'loginTvCellphoneFast' and method 'onClick'");
    target.loginTvCellphoneFast = Utils.castView(view, R.id.login_tv_cellphone_fast, "field 'loginTvCellphoneFast'", TextView.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third-party login and back icons are bound as fields only; LoginActivity sets their
    // listeners itself in onCreate.
    target.loginIvThirdWx = Utils.findRequiredViewAsType(source, R.id.login_iv_third_wx, "field 'loginIvThirdWx'", ImageView.class);
    target.loginIvBack = Utils.findRequiredViewAsType(source, R.id.login_iv_back, "field 'loginIvBack'", ImageView.class);
    target.loginTvHint = Utils.findRequiredViewAsType(source, R.id.login_tv_hint, "field 'loginTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_iv_delete, "field 'loginIvDelete' and method 'onClick'");
    target.loginIvDelete = Utils.castView(view, R.id.login_iv_delete, "field 'loginIvDelete'", ImageView.class);
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginTvType = Utils.findRequiredViewAsType(source, R.id.login_tv_type, "field 'loginTvType'", TextView.class);
    // Also routed to onClick, where it shares the mode toggle with the fast cellphone link.
    view = Utils.findRequiredView(source, R.id.login_tv_user, "field 'loginTvUser' and method 'onClick'");
    target.loginTvUser = Utils.castView(view, R.id.login_tv_user, "field 'loginTvUser'", TextView.class);
    view7f0803d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second call reaches the
    // exception.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and LoginActivity code that dereferences
    // them would throw NullPointerException.
    target.loginEtNum = null;
    target.loginEtPwd = null;
    target.loginTvForgetPwd = null;
    target.loginIvMissPwd = null;
    target.loginLlPwd = null;
    target.loginTvRegister = null;
    target.loginRlRegister = null;
    target.loginTvBtn = null;
    target.loginRlBtn = null;
    target.loginIvBtn = null;
    target.loginTvCellphoneFast = null;
    target.loginIvThirdWx = null;
    target.loginIvBack = null;
    target.loginTvHint = null;
    target.loginIvDelete = null;
    target.loginTvType = null;
    target.loginTvUser = null;

    // Removing the listeners stops the stored views from still pointing back to the target.
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f0803d7.setOnClickListener(null);
    view7f0803d7 = null;
    view7f0803d1.setOnClickListener(null);
    view7f0803d1 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
    view7f0803d9.setOnClickListener(null);
    view7f0803d9 = null;
  }
}
