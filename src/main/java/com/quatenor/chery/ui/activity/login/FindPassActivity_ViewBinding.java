/*
 * Connects FindPassActivity's views to its fields and sends their clicks to its onClick. The
 * constructor looks up each view by id under the decor view or a given root, failing if a required
 * view is missing or has the wrong type, and keeps the four clickable views. unbind clears the
 * activity's view fields and detaches those listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.quatenor.chery.ui.activity.login;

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

public class FindPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private FindPassActivity target;

  /**
   * The four views that get click listeners are kept here so unbind can remove the listeners.
   */
  private View viewIvVerificationCode;

  private View viewTvSmsCode;

  private View viewIvMissPwd;

  private View viewTvBtn;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // Uses the activity's decor view as the root, so views are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.forgetEtNum = Utils.findRequiredViewAsType(source, R.id.forget_et_num, "field 'forgetEtNum'", TextView.class);
    target.forgetEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.forget_et_verification_code, "field 'forgetEtVerificationCode'", EditText.class);
    // Views that are both stored in a field and clicked are found once, cast, then given a
    // listener; the error message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.forget_iv_verification_code, "field 'forgetIvVerificationCode' and method 'onClick'");
    target.forgetIvVerificationCode = Utils.castView(view, R.id.forget_iv_verification_code, "field 'forgetIvVerificationCode'", ImageView.class);
    viewIvVerificationCode = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetLlVerificationCode = Utils.findRequiredViewAsType(source, R.id.forget_ll_verification_code, "field 'forgetLlVerificationCode'", LinearLayout.class);
    target.forgetEtSmsCode = Utils.findRequiredViewAsType(source, R.id.forget_et_sms_code, "field 'forgetEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_tv_sms_code, "field 'forgetTvSmsCode' and method 'onClick'");
    target.forgetTvSmsCode = Utils.castView(view, R.id.forget_tv_sms_code, "field 'forgetTvSmsCode'", TextView.class);
    viewTvSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetLlSmsCode = Utils.findRequiredViewAsType(source, R.id.forget_ll_sms_code, "field 'forgetLlSmsCode'", LinearLayout.class);
    target.forgetEtPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_pwd, "field 'forgetEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_iv_miss_pwd, "field 'forgetIvMissPwd' and method 'onClick'");
    target.forgetIvMissPwd = Utils.castView(view, R.id.forget_iv_miss_pwd, "field 'forgetIvMissPwd'", ImageView.class);
    viewIvMissPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetLlPwd = Utils.findRequiredViewAsType(source, R.id.forget_ll_pwd, "field 'forgetLlPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_tv_btn, "field 'forgetTvBtn' and method 'onClick'");
    target.forgetTvBtn = Utils.castView(view, R.id.forget_tv_btn, "field 'forgetTvBtn'", TextView.class);
    viewTvBtn = view;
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
    FindPassActivity target = this.target;
    // A second unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.titleName = null;
    target.forgetEtNum = null;
    target.forgetEtVerificationCode = null;
    target.forgetIvVerificationCode = null;
    target.forgetLlVerificationCode = null;
    target.forgetEtSmsCode = null;
    target.forgetTvSmsCode = null;
    target.forgetLlSmsCode = null;
    target.forgetEtPwd = null;
    target.forgetIvMissPwd = null;
    target.forgetLlPwd = null;
    target.forgetTvBtn = null;

    // Each listener holds target, so removing them ends the views' hold on the activity.
    viewIvVerificationCode.setOnClickListener(null);
    viewIvVerificationCode = null;
    viewTvSmsCode.setOnClickListener(null);
    viewTvSmsCode = null;
    viewIvMissPwd.setOnClickListener(null);
    viewIvMissPwd = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
