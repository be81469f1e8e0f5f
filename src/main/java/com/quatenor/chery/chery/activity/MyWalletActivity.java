/*
 * Wallet screen that shows the withdrawable balance and links to withdraw, withdrawal records,
 * income and expense details, and bank cards. Each onResume asks WithdrawPriceController for the
 * balance and GetIdCardAuthStatusController for identity status. Their results arrive in dealData
 * and dealAuthStatus, which store price and idCardStatus, and onViewClicked reads both fields.
 * isAgent comes from the launching Intent and is passed on to the upload, withdraw and bank-card
 * screens.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.bean.WithdrawPriceBean;
import com.quatenor.chery.chery.controller.GetIdCardAuthStatusController;
import com.quatenor.chery.chery.controller.WithdrawPriceController;
import com.quatenor.chery.chery.dialog.ClueCommssionPayExplainDialog;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.IdCardAuthDialog;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

/**
 * 我的钱包：可提现余额，提现、提现记录、收支明细、银行卡
 */
public class MyWalletActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.wallet_tv_withdraw_price)
    TextView walletTvWithdrawPrice;

    /**
     * Launch flag read from the Intent; it is false when absent.
     */
    private boolean isAgent;
    /**
     * 可提现余额（带千分位），交给提现页
     */
    private String price = "0";
    /**
     * Status of the entry with audit type 1. It stays 0 until a response sets it, so a withdraw
     * tap before that shows the identity dialog.
     */
    private int idCardStatus;
    private WithdrawPriceController withdrawPriceController;
    private GetIdCardAuthStatusController getIdCardAuthStatusController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Closed by dealData or dealErrorData after the balance request; the status request does
        // not close it.
        showDialog();
        titleName.setText(R.string.my_wallet_title);
        layRight.setVisibility(View.VISIBLE);
        imgSc.setVisibility(View.GONE);
        tvRight.setText(R.string.my_wallet_explain);
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        isAgent = getIntent().getBooleanExtra("isAgent", false);
        withdrawPriceController = new WithdrawPriceController(this);
        getIdCardAuthStatusController = new GetIdCardAuthStatusController(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提现、绑卡、认证之后回来刷新
        withdrawPriceController.getWithdrawPrice();
        getIdCardAuthStatusController.getIdCardAuthStatus();
    }

    public static void startActivity(Activity activity, boolean isAgent) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        intent.putExtra("isAgent", isAgent);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_right, R.id.wallet_tv_withdraw, R.id.wallet_rl_withdraw_record,
            R.id.wallet_rl_expenditure_detail, R.id.wallet_rl_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                new ClueCommssionPayExplainDialog(this, getString(R.string.my_wallet_explain),
                        getString(R.string.my_wallet_explain_content_one), getString(R.string.my_wallet_explain_content_two),
                        getString(R.string.btn_confirm)).show();
                break;
            case R.id.wallet_tv_withdraw:
                //提现前需要身份认证
                if (idCardStatus == 0) {
                    // Confirming opens identity upload; when the user comes back, onResume fetches
                    // the status again.
                    new IdCardAuthDialog(this, new CommonDialogOnClick() {
                        @Override
                        public void sureOnClick(View view) {
                            UploadIdCardActivity.startActivity(MyWalletActivity.this, 1, 1, isAgent ? 1 : 2);
                        }

                        @Override
                        public void cancelOnClick(View view) {
                        }
                    }).show();
                } else {
                    // Any nonzero status goes straight to withdrawing and passes the stored
                    // formatted balance.
                    WithdrawActivity.startActivity(this, price, isAgent);
                }
                break;
            case R.id.wallet_rl_withdraw_record:
                WithdrawRecordActivity.startActivity(this);
                break;
            case R.id.wallet_rl_expenditure_detail:
                ExpenditureDetailActivity.startActivity(this);
                break;
            case R.id.wallet_rl_bank_card:
                MyBankCardActivity.startActivity(this, 1, isAgent);
                break;
        }
    }

    public void dealData(WithdrawPriceBean bean) {
        WithdrawPriceBean.ResultBean data = bean.getResult();
        // A null result or empty balance falls back to "0", so an old balance is not kept after a
        // later empty response.
        if (data != null && !StringUtils.isNull(data.getSubAcctCashBal())) {
            price = MoneyUtil.dealMoney(data.getSubAcctCashBal());
        } else {
            price = "0";
        }
        walletTvWithdrawPrice.setText(price);
        dismissDialog();
    }

    /**
     * Only closes the dialog; price and its text keep their last values.
     */
    public void dealErrorData() {
        dismissDialog();
    }

    public void dealAuthStatus(GetIdCardStatusBean bean) {
        List<GetIdCardStatusBean.DataBean> result = bean.getResult();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                // Entries of other audit types are ignored. If several have type 1 the last one
                // wins, and with none idCardStatus keeps its previous value.
                if (result.get(i).getAuditType() == 1) {
                    idCardStatus = result.get(i).getStatus();
                }
            }
        }
    }
}
