/*
 * Binds the five views BankPersonAccountSetCodeActivity needs by resource id. Clicks on the resend
 * and submit views go to its single onViewClicked, which branches on the view id. Each required
 * lookup throws IllegalStateException naming the field when the id is missing from source. unbind
 * nulls the fields, detaches both listeners and throws if called again.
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

public class BankPersonAccountSetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private BankPersonAccountSetCodeActivity target;

  /**
   * Raw views are kept separately because the activity's fields are nulled before the listeners
   * are removed.
   */
  private View bankPersonAccountSetTvGetView;

  private View bankPersonAccountSetTvBtnView;

  @UiThread
  public BankPersonAccountSetCodeActivity_ViewBinding(BankPersonAccountSetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPersonAccountSetCodeActivity_ViewBinding(
      final BankPersonAccountSetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.bankPersonAccountSetTvPhone = Utils.findRequiredViewAsType(source, R.id.bank_person_account_set_tv_phone, "field 'bankPersonAccountSetTvPhone'", TextView.class);
    target.bankPersonAccountSetEtCode = Utils.findRequiredViewAsType(source, R.id.bank_person_account_set_et_code, "field 'bankPersonAccountSetEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_person_account_set_tv_get, "field 'bankPersonAccountSetTvGet' and method 'onViewClicked'");
    target.bankPersonAccountSetTvGet = Utils.castView(view, R.id.bank_person_account_set_tv_get, "field 'bankPersonAccountSetTvGet'", TextView.class);
    bankPersonAccountSetTvGetView = view;
    // The debounced listener ignores a second tap before the main thread's next message, so a
    // double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_person_account_set_tv_btn, "field 'bankPersonAccountSetTvBtn' and method 'onViewClicked'");
    target.bankPersonAccountSetTvBtn = Utils.castView(view, R.id.bank_person_account_set_tv_btn, "field 'bankPersonAccountSetTvBtn'", TextView.class);
    bankPersonAccountSetTvBtnView = view;
    // Same debounce for the submit view, preventing two bind calls from one double tap.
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
    BankPersonAccountSetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.bankPersonAccountSetTvPhone = null;
    target.bankPersonAccountSetEtCode = null;
    target.bankPersonAccountSetTvGet = null;
    target.bankPersonAccountSetTvBtn = null;

    // Detaching the listeners releases the anonymous classes that capture the activity as target.
    bankPersonAccountSetTvGetView.setOnClickListener(null);
    bankPersonAccountSetTvGetView = null;
    bankPersonAccountSetTvBtnView.setOnClickListener(null);
    bankPersonAccountSetTvBtnView = null;
  }
}
