/*
 * Looks up each view of BankPersonAccountActivity by resource id, casts it to the declared widget
 * type and stores it in the activity's fields. It also wires two of those views to the activity's
 * onViewClicked through debounced click listeners. The two-argument constructor does all the work.
 * The one-argument form searches the window's decor view, so it only finds views after the
 * activity's layout has been set. unbind is the reverse step: it clears every field it filled,
 * detaches both listeners and can run only once per binding.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class BankPersonAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private BankPersonAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the activity's field
   * has been nulled.
   */
  private View bankAccountIvProblemView;

  /**
   * Same role as bankAccountIvProblemView, for the bank_account_tv_next view.
   */
  private View bankAccountTvNextView;

  @UiThread
  public BankPersonAccountActivity_ViewBinding(BankPersonAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPersonAccountActivity_ViewBinding(final BankPersonAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent from source. The raw View is kept because it receives the listener.
    view = Utils.findRequiredView(source, R.id.bank_account_iv_problem, "field 'bankAccountIvProblem' and method 'onViewClicked'");
    target.bankAccountIvProblem = Utils.castView(view, R.id.bank_account_iv_problem, "field 'bankAccountIvProblem'", ImageView.class);
    bankAccountIvProblemView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles its next
    // posted message, so a quick double tap calls onViewClicked once. Both listeners pass the
    // clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankAccountTvName = Utils.findRequiredViewAsType(source, R.id.bank_account_tv_name, "field 'bankAccountTvName'", TextView.class);
    target.bankAccountEtNum = Utils.findRequiredViewAsType(source, R.id.bank_account_et_num, "field 'bankAccountEtNum'", EditText.class);
    target.bankAccountIvBank = Utils.findRequiredViewAsType(source, R.id.bank_account_iv_bank, "field 'bankAccountIvBank'", ImageView.class);
    target.bankAccountTvBank = Utils.findRequiredViewAsType(source, R.id.bank_account_tv_bank, "field 'bankAccountTvBank'", TextView.class);
    target.bankAccountLlBank = Utils.findRequiredViewAsType(source, R.id.bank_account_ll_bank, "field 'bankAccountLlBank'", LinearLayout.class);
    target.bankAccountEtNameDetail = Utils.findRequiredViewAsType(source, R.id.bank_account_et_name_detail, "field 'bankAccountEtNameDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_account_tv_next, "field 'bankAccountTvNext' and method 'onViewClicked'");
    target.bankAccountTvNext = Utils.castView(view, R.id.bank_account_tv_next, "field 'bankAccountTvNext'", TextView.class);
    bankAccountTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankAccountEtPhone = Utils.findRequiredViewAsType(source, R.id.bank_account_et_phone, "field 'bankAccountEtPhone'", EditText.class);
    target.bankAccountLlPhone = Utils.findRequiredViewAsType(source, R.id.bank_account_ll_phone, "field 'bankAccountLlPhone'", LinearLayout.class);
    target.bankAccountRv = Utils.findRequiredViewAsType(source, R.id.bank_account_rv, "field 'bankAccountRv'", RecyclerView.class);
    target.bankAccountNameRv = Utils.findRequiredViewAsType(source, R.id.bank_account_name_rv, "field 'bankAccountNameRv'", RecyclerView.class);
    target.bankAccountEtBankName = Utils.findRequiredViewAsType(source, R.id.bank_account_et_bank_name, "field 'bankAccountEtBankName'", EditText.class);
    target.bankAccountLlBankName = Utils.findRequiredViewAsType(source, R.id.bank_account_ll_bank_name, "field 'bankAccountLlBankName'", LinearLayout.class);
    target.bankAccountTvAccount = Utils.findRequiredViewAsType(source, R.id.bank_account_tv_account, "field 'bankAccountTvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPersonAccountActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.bankAccountIvProblem = null;
    target.bankAccountTvName = null;
    target.bankAccountEtNum = null;
    target.bankAccountIvBank = null;
    target.bankAccountTvBank = null;
    target.bankAccountLlBank = null;
    target.bankAccountEtNameDetail = null;
    target.bankAccountTvNext = null;
    target.bankAccountEtPhone = null;
    target.bankAccountLlPhone = null;
    target.bankAccountRv = null;
    target.bankAccountNameRv = null;
    target.bankAccountEtBankName = null;
    target.bankAccountLlBankName = null;
    target.bankAccountTvAccount = null;

    // Removing the listeners drops the anonymous classes' hold on the activity they capture as
    // target.
    bankAccountIvProblemView.setOnClickListener(null);
    bankAccountIvProblemView = null;
    bankAccountTvNextView.setOnClickListener(null);
    bankAccountTvNextView = null;
  }
}
