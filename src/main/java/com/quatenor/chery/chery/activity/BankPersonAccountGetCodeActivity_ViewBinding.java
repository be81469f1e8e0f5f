/*
 * Binds the title, the mobile input and the submit view of BankPersonAccountGetCodeActivity by
 * resource id. Clicks on the submit view are routed to the activity's onViewClicked through a
 * debounced listener. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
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

public class BankPersonAccountGetCodeActivity_ViewBinding implements Unbinder {
  private BankPersonAccountGetCodeActivity target;

  /**
   * Retained so unbind can detach the listener after the activity's field is nulled.
   */
  private View bankPersonAccountTvBtnView;

  @UiThread
  public BankPersonAccountGetCodeActivity_ViewBinding(BankPersonAccountGetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPersonAccountGetCodeActivity_ViewBinding(final BankPersonAccountGetCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.bankPersonAccountEtMobile = Utils.findRequiredViewAsType(source, R.id.bank_person_account_et_mobile, "field 'bankPersonAccountEtMobile'", EditText.class);
    // Throws if the id is missing from source, naming both the field and the click method in the
    // message.
    view = Utils.findRequiredView(source, R.id.bank_person_account_tv_btn, "field 'bankPersonAccountTvBtn' and method 'onViewClicked'");
    target.bankPersonAccountTvBtn = Utils.castView(view, R.id.bank_person_account_tv_btn, "field 'bankPersonAccountTvBtn'", TextView.class);
    bankPersonAccountTvBtnView = view;
    // Debouncing collapses a rapid double tap into one onViewClicked call, which matters because
    // that handler starts a new activity and finishes this one.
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
    BankPersonAccountGetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.bankPersonAccountEtMobile = null;
    target.bankPersonAccountTvBtn = null;

    bankPersonAccountTvBtnView.setOnClickListener(null);
    bankPersonAccountTvBtnView = null;
  }
}
