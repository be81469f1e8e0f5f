/*
 * Connects BankPublicAccountGetCodeActivity to its layout using ButterKnife. The constructor looks
 * up each view by id, stores it in the activity's field, and routes clicks on the request and bind
 * views to onViewClicked. unbind reverses all of this exactly once.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class BankPublicAccountGetCodeActivity_ViewBinding implements Unbinder {
  private BankPublicAccountGetCodeActivity target;

  private View bankPublicAccountGetTvGetView;
  private View bankPublicAccountGetTvBtnView;

  @UiThread
  public BankPublicAccountGetCodeActivity_ViewBinding(BankPublicAccountGetCodeActivity target) {
    // Uses the window's decor view as the root, so it finds every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPublicAccountGetCodeActivity_ViewBinding(final BankPublicAccountGetCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails at bind time rather than later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.bankPublicAccountGetEtCode = Utils.findRequiredViewAsType(source, R.id.bank_public_account_get_et_code, "field 'bankPublicAccountGetEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_public_account_get_tv_get, "field 'bankPublicAccountGetTvGet' and method 'onViewClicked'");
    target.bankPublicAccountGetTvGet = Utils.castView(view, R.id.bank_public_account_get_tv_get, "field 'bankPublicAccountGetTvGet'", TextView.class);
    bankPublicAccountGetTvGetView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_public_account_get_tv_btn, "field 'bankPublicAccountGetTvBtn' and method 'onViewClicked'");
    target.bankPublicAccountGetTvBtn = Utils.castView(view, R.id.bank_public_account_get_tv_btn, "field 'bankPublicAccountGetTvBtn'", TextView.class);
    bankPublicAccountGetTvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPublicAccountGetCodeActivity target = this.target;
    // A second call throws because target is cleared below before any field is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.bankPublicAccountGetEtCode = null;
    target.bankPublicAccountGetTvGet = null;
    target.bankPublicAccountGetTvBtn = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // back into it.
    bankPublicAccountGetTvGetView.setOnClickListener(null);
    bankPublicAccountGetTvGetView = null;
    bankPublicAccountGetTvBtnView.setOnClickListener(null);
    bankPublicAccountGetTvBtnView = null;
  }
}
