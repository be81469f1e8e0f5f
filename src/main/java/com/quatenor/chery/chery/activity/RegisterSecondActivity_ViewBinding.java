/*
 * ButterKnife binding for RegisterSecondActivity: the constructor finds each view by ID in the
 * given root and stores it in the activity's fields, and it sends clicks on the resend button to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes the
 * listener; it may run only once per binding.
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

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  private RegisterSecondActivity target;

  private View registerSecondTvBtnView;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.registerSecondTvPhone = Utils.findRequiredViewAsType(source, R.id.register_second_tv_phone, "field 'registerSecondTvPhone'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both so a
    // missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.register_second_tv_btn, "field 'registerSecondTvBtn' and method 'onViewClicked'");
    target.registerSecondTvBtn = Utils.castView(view, R.id.register_second_tv_btn, "field 'registerSecondTvBtn'", TextView.class);
    // Kept so unbind can remove the click listener later.
    registerSecondTvBtnView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before calling onViewClicked.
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
    RegisterSecondActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llBack = null;
    target.registerSecondTvPhone = null;
    target.registerSecondTvBtn = null;
    target.registerSecondVerifyCode = null;
    target.titleLine = null;

    registerSecondTvBtnView.setOnClickListener(null);
    registerSecondTvBtnView = null;
  }
}
