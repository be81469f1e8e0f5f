/*
 * Second step of personal bank account binding: shows a masked phone number, requests a
 * verification code through UnionPayAuthenticationController and submits the typed code with the
 * account number through BindCardEndController. dealData, dealBindData and dealErrorData are the
 * public entry points that react to those results. A successful code request sets isEnable and
 * starts a 120-second countdown that keeps the resend view disabled.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.controller.BindCardEndController;
import com.quatenor.chery.chery.controller.UnionPayAuthenticationController;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

public class BankPersonAccountSetCodeActivity extends PageBaseActivity {

  @BindView(R.id.title_name)
    TextView titleName;
  @BindView(R.id.bank_person_account_set_tv_phone)
    TextView bankPersonAccountSetTvPhone;
  @BindView(R.id.bank_person_account_set_et_code)
    EditText bankPersonAccountSetEtCode;
  @BindView(R.id.bank_person_account_set_tv_get)
    TextView bankPersonAccountSetTvGet;
  @BindView(R.id.bank_person_account_set_tv_btn)
    TextView bankPersonAccountSetTvBtn;
  private BankInfoBean bankInfoBean;
  private UnionPayAuthenticationController unionPayAuthenticationController;
  private BindCardEndController bindCardEndController;
  /**
   * 120000 ms total with 1000 ms ticks. The timer is created with the activity but started only
   * after a successful code request.
   */
  private MyCount myCount = new MyCount(120000, 1000);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_person_account_set_code);
    ButterKnife.bind(this);
    // The loading dialog covers the first code request sent below and is closed in dealData or
    // dealErrorData.
    showDialog();
    titleName.setText(getString(R.string.bank_card_person));

    bankInfoBean = (BankInfoBean) getIntent().getSerializableExtra("bankInfoBean");

    // Masks the number by keeping characters 0-2 and 7-10, so it needs at least 11 characters. For
    // 13812345678 the format receives 138 and 5678.
    bankPersonAccountSetTvPhone.setText(String.format(getString(R.string.bank_account_person_phone), bankInfoBean.getMobile().substring(0, 3), bankInfoBean.getMobile().substring(7, 11)));

    unionPayAuthenticationController = new UnionPayAuthenticationController(this);
    unionPayAuthenticationController.verifySubbranch(bankInfoBean);

    bindCardEndController = new BindCardEndController(this);

    bankPersonAccountSetEtCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        checkEnable();
      }
    });

  }

  /**
   * Set once the first code request succeeds and never reset, so later resends do not disable
   * submission.
   */
  private boolean isEnable = false;

  private void checkEnable() {
    // Both conditions are needed: a typed code means nothing before a request has succeeded, and a
    // successful request alone leaves nothing to submit.
    if (isEnable && !StringUtils.isNull(bankPersonAccountSetEtCode.getText().toString())) {
      bankPersonAccountSetTvBtn.setEnabled(true);
      bankPersonAccountSetTvBtn.setTextColor(getResources().getColor(R.color.white));
    } else {
      bankPersonAccountSetTvBtn.setEnabled(false);
      bankPersonAccountSetTvBtn.setTextColor(getResources().getColor(R.color.white_eight));
    }
  }

  @OnClick({R.id.bank_person_account_set_tv_get, R.id.bank_person_account_set_tv_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bank_person_account_set_tv_get:
        unionPayAuthenticationController.verifySubbranch(bankInfoBean);
        break;
      case R.id.bank_person_account_set_tv_btn:
        // Sends the account number from the bean with the code as typed. This view is clickable
        // only after checkEnable has enabled it.
        bindCardEndController.bindCard(bankInfoBean.getMemberAcctNo(), bankPersonAccountSetEtCode.getText().toString());
        break;
    }
  }

  public static void startActivity(Activity context, BankInfoBean bankInfoBean) {
    Intent intent = new Intent(context, BankPersonAccountSetCodeActivity.class);
    intent.putExtra("bankInfoBean", bankInfoBean);

    context.startActivity(intent);
    context.finish();
  }

  public void dealData(CommonBean commonBean) {
    // Only a true result unlocks submission and starts the countdown. The dialog is dismissed in
    // both cases, so a failed request does not leave it showing.
    if (commonBean.getResult()) {
      isEnable = true;
      checkEnable();
      myCount.start();

    }
    dismissDialog();

  }

  public void dealBindData(CommonBean commonBean) {
    // On a false result nothing happens, so the user stays here and may retry.
    if (commonBean.getResult()) {
      showToast(this, getString(R.string.bank_account_person_get_code_bind_success));
      finish();
    }
  }

  public void dealErrorData() {
    dismissDialog();

  }

  @Override
  protected void onDestroy() {
    // Cancelling stops ticks that would otherwise keep updating the resend view after the activity
    // is destroyed.
    myCount.cancel();
    super.onDestroy();
  }

  public class MyCount extends CountDownTimer {

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      bankPersonAccountSetTvGet.setText(getResources().getString(R.string.bank_account_person_get_code_again));
      bankPersonAccountSetTvGet.setEnabled(true);
      bankPersonAccountSetTvGet.setTextColor(getResources().getColor(R.color.chery_home_select));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 119999 ms remaining shows as 119. Disabling on every tick
      // keeps the resend view locked for the whole countdown.
      bankPersonAccountSetTvGet.setText(String.format(getResources().getString(R.string.bank_account_person_get_code_status), millisUntilFinished / 1000 + ""));
      bankPersonAccountSetTvGet.setEnabled(false);
      bankPersonAccountSetTvGet.setTextColor(getResources().getColor(R.color.gray_9));
    }
  }
}
