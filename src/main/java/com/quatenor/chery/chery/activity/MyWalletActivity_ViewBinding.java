/*
 * Binds the wallet screen's views into MyWalletActivity and wires its click targets, following the
 * Butter Knife binder pattern. The constructor looks up each required view by id in the source
 * view, which fails if one is missing. It assigns five activity fields and attaches a debouncing
 * click listener to five views, and every listener forwards to target.onViewClicked. unbind()
 * undoes this by nulling the fields and detaching the listeners, and it may run only once per
 * binder.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); setting it to null is what marks the bindings as
   * cleared.
   */
  private MyWalletActivity target;

  /**
   * Kept only so unbind() can detach the listeners, because three of these views (withdraw, record
   * and detail) have no field on the activity.
   */
  private View tvRightView;
  private View walletWithdrawView;
  private View walletRecordView;
  private View walletDetailView;
  private View walletBankCardView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView or the
    // required ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Each click view gets its own listener, yet all of them call the same onViewClicked, which
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    target.walletTvWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.wallet_tv_withdraw_price, "field 'walletTvWithdrawPrice'", TextView.class);
    // Click-only binding: the view is not stored on the activity, only in this binder for later
    // cleanup.
    view = Utils.findRequiredView(source, R.id.wallet_tv_withdraw, "method 'onViewClicked'");
    walletWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_rl_withdraw_record, "method 'onViewClicked'");
    walletRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_rl_expenditure_detail, "method 'onViewClicked'");
    walletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_rl_bank_card, "method 'onViewClicked'");
    walletBankCardView = view;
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
    MyWalletActivity target = this.target;
    // A second unbind() throws instead of silently passing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.walletTvWithdrawPrice = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity through
    // the captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    walletWithdrawView.setOnClickListener(null);
    walletWithdrawView = null;
    walletRecordView.setOnClickListener(null);
    walletRecordView = null;
    walletDetailView.setOnClickListener(null);
    walletDetailView = null;
    walletBankCardView.setOnClickListener(null);
    walletBankCardView = null;
  }
}
