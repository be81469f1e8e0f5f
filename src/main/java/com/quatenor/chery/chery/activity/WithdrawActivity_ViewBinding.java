/*
 * Connects WithdrawActivity's annotated fields and click method to its layout. The constructor
 * finds each view by id, casts it to the field's type and stores it on the target. For the four
 * clickable views it also keeps a reference and sets a listener that forwards to onViewClicked.
 * unbind reverses this by clearing the target's fields and detaching those listeners, and it can
 * succeed only once.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks that the bindings are already gone.
   */
  private WithdrawActivity target;

  /**
   * Clickable view kept so that unbind can detach its listener. The four fields like this are used
   * as they stand.
   */
  private View view2131232781;

  private View view2131232782;

  private View view2131232753;

  private View view2131232754;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when a required view is missing or
    // has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The view is found once, then cast for the field and given the click listener, so the field
    // and the click handler share one instance.
    view = Utils.findRequiredView(source, R.id.withdraw_rl_add_card, "field 'withdrawRlAddCard' and method 'onViewClicked'");
    target.withdrawRlAddCard = Utils.castView(view, R.id.withdraw_rl_add_card, "field 'withdrawRlAddCard'", RelativeLayout.class);
    view2131232781 = view;
    // DebouncingOnClickListener drops taps that follow too closely after a handled one. Every
    // forwarded tap reaches the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletEtPrice = Utils.findRequiredViewAsType(source, R.id.wallet_et_price, "field 'walletEtPrice'", EditText.class);
    target.walletTvCanWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.wallet_tv_can_withdraw_price, "field 'walletTvCanWithdrawPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_tv_all, "field 'walletTvAll' and method 'onViewClicked'");
    target.walletTvAll = Utils.castView(view, R.id.wallet_tv_all, "field 'walletTvAll'", TextView.class);
    view2131232782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv_btn, "field 'walletTvBtn' and method 'onViewClicked'");
    target.walletTvBtn = Utils.castView(view, R.id.wallet_tv_btn, "field 'walletTvBtn'", TextView.class);
    view2131232753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.withdrawIvBankCardBg = Utils.findRequiredViewAsType(source, R.id.withdraw_iv_bank_card_bg, "field 'withdrawIvBankCardBg'", ImageView.class);
    target.withdrawRivBankCardIcon = Utils.findRequiredViewAsType(source, R.id.withdraw_riv_bank_card_icon, "field 'withdrawRivBankCardIcon'", RoundImageView.class);
    target.withdrawTvBankCardCompany = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_bank_card_company, "field 'withdrawTvBankCardCompany'", TextView.class);
    target.withdrawTvBankCardType = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_bank_card_type, "field 'withdrawTvBankCardType'", TextView.class);
    target.withdrawTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_bank_card_num, "field 'withdrawTvBankCardNum'", TextView.class);
    target.withdrawTvBankCardTag = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_bank_card_tag, "field 'withdrawTvBankCardTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_rl_bank_card_info, "field 'withdrawRlBankCardInfo' and method 'onViewClicked'");
    target.withdrawRlBankCardInfo = Utils.castView(view, R.id.withdraw_rl_bank_card_info, "field 'withdrawRlBankCardInfo'", RelativeLayout.class);
    view2131232754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.withdrawRlAddCard = null;
    target.walletEtPrice = null;
    target.walletTvCanWithdrawPrice = null;
    target.walletTvAll = null;
    target.walletTvBtn = null;
    target.withdrawIvBankCardBg = null;
    target.withdrawRivBankCardIcon = null;
    target.withdrawTvBankCardCompany = null;
    target.withdrawTvBankCardType = null;
    target.withdrawTvBankCardNum = null;
    target.withdrawTvBankCardTag = null;
    target.withdrawRlBankCardInfo = null;

    // Detaching each listener drops its reference to the target activity. The stored view is then
    // cleared too.
    view2131232781.setOnClickListener(null);
    view2131232781 = null;
    view2131232782.setOnClickListener(null);
    view2131232782 = null;
    view2131232753.setOnClickListener(null);
    view2131232753 = null;
    view2131232754.setOnClickListener(null);
    view2131232754 = null;
  }
}
