/*
 * Runs the screen where a bank public account is bound by entering a code. onCreate shows a
 * loading dialog and, depending on the "from" extra, either requests a new code or asks how long
 * until another code may be requested. The public deal* callbacks take those results, dismiss the
 * dialog and start a MyCount countdown that locks the request button. A text watcher and
 * checkEnable gate the bind button, whose click sends the account number with the entered text.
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
import com.quatenor.chery.chery.bean.FindAuthTimeBean;
import com.quatenor.chery.chery.controller.FindAuthTimeController;
import com.quatenor.chery.chery.controller.SmallAuthenticationController;
import com.quatenor.chery.chery.controller.SmallBindCardEndController;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

public class BankPublicAccountGetCodeActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.bank_public_account_get_et_code)
    EditText bankPublicAccountGetEtCode;
    @BindView(R.id.bank_public_account_get_tv_get)
    TextView bankPublicAccountGetTvGet;
    @BindView(R.id.bank_public_account_get_tv_btn)
    TextView bankPublicAccountGetTvBtn;
    private BankInfoBean bankInfoBean;
    /**
     * Defaults to 1 when the extra is absent, which requests a fresh code on open. Any other value
     * queries the remaining wait instead, and only 2 also lets the bind button enable without a
     * new request.
     */
    private int from;
    private SmallAuthenticationController smallAuthenticationController;
    private FindAuthTimeController findAuthTimeController;
    private SmallBindCardEndController smallBindCardEndController;
    /**
     * Set to true only by a successful result in dealData and never reset, so for from == 1
     * binding stays locked until a code request succeeds.
     */
    boolean isEnable = false;
    /**
     * At most one countdown runs at a time: each new one cancels the previous, and onDestroy
     * cancels the last.
     */
    private MyCount countTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog shown here is dismissed by dealData, dealFindAuthTime, dealErrorFindAuthTime
        // and dealErrorSmallData.
        setContentView(R.layout.activity_bank_public_account_get_code);
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.bank_card_public));
        showDialog();

        from = getIntent().getIntExtra("from", 1);
        // bankInfoBean is dereferenced in onCreate and in both click paths, so callers must supply
        // it.
        bankInfoBean = (BankInfoBean) getIntent().getSerializableExtra("bankInfoBean");

        smallAuthenticationController = new SmallAuthenticationController(BankPublicAccountGetCodeActivity.this);
        findAuthTimeController = new FindAuthTimeController(BankPublicAccountGetCodeActivity.this);
        smallBindCardEndController = new SmallBindCardEndController(BankPublicAccountGetCodeActivity.this);

        // For example, from == 2 skips the new request and only restores the countdown for a
        // request already made.
        if (from == 1) {
            smallAuthenticationController.smallAuthentication(bankInfoBean);
        } else {
            findAuthTimeController.findAuthTime(bankInfoBean.getMemberAcctNo());
        }

        bankPublicAccountGetEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so clearing the field disables the bind button again.
                checkEnable();
            }
        });
    }

    // The bind button is usable once a code was requested (or when coming from an existing request) and a code is entered
    private void checkEnable() {
        // For example, with from == 1 and no successful request yet, typing "123" leaves the
        // button disabled; after dealData succeeds the same text enables it.
        if ((from == 2 || isEnable) && !StringUtils.isNull(bankPublicAccountGetEtCode.getText().toString())) {
            bankPublicAccountGetTvBtn.setEnabled(true);
            bankPublicAccountGetTvBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            bankPublicAccountGetTvBtn.setEnabled(false);
            bankPublicAccountGetTvBtn.setTextColor(getResources().getColor(R.color.white_eight));
        }
    }

    @OnClick({R.id.bank_public_account_get_tv_get, R.id.bank_public_account_get_tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_public_account_get_tv_get:
                // While a countdown ticks this view is disabled, so a re-request only comes
                // through before any countdown or after onFinish re-enables it.
                smallAuthenticationController.smallAuthentication(bankInfoBean);
                break;
            case R.id.bank_public_account_get_tv_btn:
                // The entered text is sent exactly as typed.
                smallBindCardEndController.bindSmallCard(bankInfoBean.getMemberAcctNo(), bankPublicAccountGetEtCode.getText().toString());
                break;

        }
    }

    /**
     * The extra keys must match the ones onCreate reads; the bean is read back with
     * getSerializableExtra.
     */
    public static void startActivity(Activity activity, BankInfoBean bankInfoBean, int from) {
        Intent intent = new Intent(activity, BankPublicAccountGetCodeActivity.class);
        intent.putExtra("bankInfoBean", bankInfoBean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    public void dealData(CommonBean commonBean) {
        if (commonBean.getResult()) {
            isEnable = true;
            checkEnable();
            if (countTimer != null) {
                countTimer.cancel();
            }
            // 86,400,000 ms is 24 hours, updated once per second.
            countTimer = new MyCount(86400000, 1000);
            countTimer.start();
        }
        dismissDialog();
    }

    public void dealBindData(CommonBean commonBean) {
        // A false result does nothing, and the screen stays open for another attempt.
        if (commonBean.getResult()) {
            showToast(BankPublicAccountGetCodeActivity.this, getString(R.string.bank_account_person_get_code_bind_success));
            finish();
        }
    }

    public void dealFindAuthTime(FindAuthTimeBean findAuthTimeBean) {

        // When there is no data, no countdown starts, but the dialog is still dismissed.
        FindAuthTimeBean.DataBean dataBean = findAuthTimeBean.getResult();
        if (dataBean != null) {
            long time = dataBean.getMillSeconds();
            // A negative value starts no countdown, so the request button keeps its current state.
            if (time >= 0) {
                if (countTimer != null) {
                    countTimer.cancel();
                }
                countTimer = new MyCount(time, 1000);
                countTimer.start();
            }
        }
        dismissDialog();
    }

    public void dealErrorFindAuthTime() {
        // Shows a fixed 24-hour wait and disables the button without starting a countdown. The
        // button then stays disabled on this screen unless another countdown later finishes.
        bankPublicAccountGetTvGet.setText(
                String.format(getResources().getString(R.string.bank_account_public_code_again_after), "24"));
        bankPublicAccountGetTvGet.setEnabled(false);
        bankPublicAccountGetTvGet.setTextColor(getResources().getColor(R.color.chery_login_gray));
        dismissDialog();
    }

    public void dealErrorSmallData() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to views of a destroyed activity.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Non-static so that it can update the activity's request button directly.
     */
    public class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining time is shown in whole hours, rounded up
            bankPublicAccountGetTvGet.setText(
                    String.format(getResources().getString(R.string.bank_account_public_code_again_after),
                            (millisUntilFinished / 1000 / 60 / 60 + 1) + ""));
            bankPublicAccountGetTvGet.setEnabled(false);
            // For example, 5,400,000 ms left gives 5400 / 60 / 60 = 1, plus 1, so "2" is shown.
            // Exactly 3,600,000 ms also shows "2".
            bankPublicAccountGetTvGet.setTextColor(getResources().getColor(R.color.gray_9));
        }

        @Override
        public void onFinish() {
            // Only here does the request button become clickable again after a countdown.
            bankPublicAccountGetTvGet.setText(getResources().getString(R.string.bank_account_person_get_code_again));
            bankPublicAccountGetTvGet.setEnabled(true);
            bankPublicAccountGetTvGet.setBackgroundColor(getResources().getColor(R.color.chery_home_select));
        }
    }

}
