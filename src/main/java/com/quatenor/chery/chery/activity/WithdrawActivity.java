/*
 * Runs a withdrawal screen. It reads the available amount and an agent flag from the launching
 * intent, loads the user's bank cards, checks the typed amount, and sends the withdrawal after a
 * confirmation-code dialog. The public deal* methods take result beans and fill shared fields
 * (bankName, mobile, member ids, account number, bindAuthType), which withdraw() later copies into
 * the request. The submit button depends on two flags set by different paths: hasBankCard comes
 * from the card data and hasCanUseMoney from the amount field, and checkEnable combines them. A
 * submit tap asks for the fee and a code, then opens the dialog. A response carrying a sequence
 * number opens the schedule screen and finishes this one.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.BankCardBean;
import com.quatenor.chery.chery.bean.BankLogoAndBgBean;
import com.quatenor.chery.chery.bean.ChargeBean;
import com.quatenor.chery.chery.bean.StringBean;
import com.quatenor.chery.chery.bean.WithdrawRequestBean;
import com.quatenor.chery.chery.bean.WithdrawResponseBean;
import com.quatenor.chery.chery.bean.WithdrawScheduleRequestBean;
import com.quatenor.chery.chery.controller.BindBankCardController;
import com.quatenor.chery.chery.controller.SearchBankLogoByNameController;
import com.quatenor.chery.chery.controller.WithdrawController;
import com.quatenor.chery.chery.controller.WithdrawGetChargeController;
import com.quatenor.chery.chery.controller.WithdrawGetCodeController;
import com.quatenor.chery.chery.dialog.BankSendCodeDialog;
import com.quatenor.chery.chery.dialog.WithdrawDialogOnClick;
import com.quatenor.chery.chery.util.BankUtil;
import com.quatenor.chery.chery.util.KeybordS;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.view.RoundImageView;

import java.util.List;

public class WithdrawActivity extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.withdraw_rl_add_card)
    RelativeLayout withdrawRlAddCard;
    @BindView(R.id.wallet_et_price)
    EditText walletEtPrice;
    @BindView(R.id.wallet_tv_can_withdraw_price)
    TextView walletTvCanWithdrawPrice;
    @BindView(R.id.wallet_tv_all)
    TextView walletTvAll;
    @BindView(R.id.wallet_tv_btn)
    TextView walletTvBtn;
    @BindView(R.id.withdraw_iv_bank_card_bg)
    ImageView withdrawIvBankCardBg;
    @BindView(R.id.withdraw_riv_bank_card_icon)
    RoundImageView withdrawRivBankCardIcon;
    @BindView(R.id.withdraw_tv_bank_card_company)
    TextView withdrawTvBankCardCompany;
    @BindView(R.id.withdraw_tv_bank_card_type)
    TextView withdrawTvBankCardType;
    @BindView(R.id.withdraw_tv_bank_card_num)
    TextView withdrawTvBankCardNum;
    @BindView(R.id.withdraw_tv_bank_card_tag)
    TextView withdrawTvBankCardTag;
    @BindView(R.id.withdraw_rl_bank_card_info)
    RelativeLayout withdrawRlBankCardInfo;
    /**
     * Set true by dealCardData when a usable card is found, or by onActivityResult after a card is
     * picked. Read only through checkEnable.
     */
    private boolean hasBankCard = false;
    /**
     * Recomputed on every edit of the amount field. It is true only when the amount is above 0.3
     * and not above the available amount.
     */
    private boolean hasCanUseMoney = false;
    /**
     * Raw available amount from the intent extra. It is shown as given in the hint, and passed
     * through MoneyUtil.deleteMoneySplit before it is parsed or put into the field.
     */
    private String price;

    private String bankName;
    private String mobile;
    private String memberGlobalId;
    private String memberGlobalType;
    private String memberName;
    private String takeCashAcctNo;
    /**
     * Starts as "" so getCharge receives a non-null value when no card supplies one. dealCardData
     * overwrites it only with a non-empty value, but onActivityResult copies the extra as is.
     */
    private String bindAuthType = "";
    private boolean isAgent;

    //查询银行卡信息
    private SearchBankLogoByNameController searchBankLogoByNameController;
    // 获取验证码
    private WithdrawGetCodeController withdrawGetCodeController;
    //  用户提现
    private WithdrawController withdrawController;
    /**
     * Built anew on each submit tap. dealCodeData, dealChargeData and dealWithdrawData all write
     * into it, so they depend on a submit tap having created it.
     */
    private BankSendCodeDialog bankSendCodeDialog;
    // 手续费查询
    private WithdrawGetChargeController withdrawGetChargeController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        // Paired with dismissDialog in dealCardData and dealErrorCardData, which end the wait for
        // the card list.
        showDialog();
        titleName.setText(R.string.wallet_withdraw_explain);
        price = getIntent().getStringExtra("price");
        // When the extra is missing, the hint keeps its layout text and colour.
        if (!StringUtils.isNull(price)) {
            walletTvCanWithdrawPrice.setText(String.format(getString(R.string.withdraw_price_can_user), price));
            walletTvCanWithdrawPrice.setTextColor(getResources().getColor(R.color.gray_9));
        }
        isAgent = getIntent().getBooleanExtra("isAgent", false);
        walletEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." skips parsing, because Double.valueOf(".") throws.
                // Input such as "1." parses as 1.0.
                if (s.length() > 0 && !".".equals(s.toString())) {
                    Double inputAmount = Double.valueOf(s.toString());
                    Double availableAmount = Double.valueOf(MoneyUtil.deleteMoneySplit(price));
                    // The 0.3 check comes before the balance check, so 0.2 shows the low-amount
                    // hint even when the balance is large. For example, 0.3 fails and 0.31 passes
                    // this step.
                    if (inputAmount <= 0.3) {
                        walletTvCanWithdrawPrice.setText(getString(R.string.withdraw_price_low_charge_hint));
                        walletTvCanWithdrawPrice.setTextColor(getResources().getColor(R.color.chery_home_select));
                        hasCanUseMoney = false;
                    } else if (inputAmount > availableAmount) {
                        walletTvCanWithdrawPrice.setText(getString(R.string.withdraw_price_more));
                        walletTvCanWithdrawPrice.setTextColor(getResources().getColor(R.color.chery_home_select));
                        hasCanUseMoney = false;
                    } else {
                        walletTvCanWithdrawPrice.setText(String.format(getString(R.string.withdraw_price_can_user), price));
                        walletTvCanWithdrawPrice.setTextColor(getResources().getColor(R.color.gray_9));
                        hasCanUseMoney = true;
                    }
                } else {
                    walletTvCanWithdrawPrice.setText(String.format(getString(R.string.withdraw_price_can_user), price));
                    walletTvCanWithdrawPrice.setTextColor(getResources().getColor(R.color.gray_9));
                    hasCanUseMoney = false;
                }
                // Runs after every edit, including the setText from the "all" tap, so the button
                // always follows the latest amount.
                checkEnable();
            }
        });

        //银行卡列表
        BindBankCardController bindBankCardController = new BindBankCardController(this);
        // This controller is a local variable, unlike the four below, which later handlers reuse
        // through fields.
        bindBankCardController.getCardList();

        searchBankLogoByNameController = new SearchBankLogoByNameController(this);
        withdrawGetCodeController = new WithdrawGetCodeController(this);
        withdrawController = new WithdrawController(this);
        withdrawGetChargeController = new WithdrawGetChargeController(this);
    }

    /**
     * Enables the submit button only when both flags are true. Either flag being false disables it
     * again.
     */
    private void checkEnable() {
        if (hasBankCard && hasCanUseMoney) {
            walletTvBtn.setEnabled(true);
        } else {
            walletTvBtn.setEnabled(false);
        }
    }


    /**
     * Both card areas open MyBankCardActivity with the same arguments. Whether one is shown
     * depends on whether a card is known.
     */
    @OnClick({R.id.wallet_tv_all, R.id.wallet_tv_btn, R.id.withdraw_rl_add_card, R.id.withdraw_rl_bank_card_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_rl_add_card:
                MyBankCardActivity.startActivity(this, 2, isAgent);
                break;
            case R.id.wallet_tv_all:
                // Fills the field with the separator-stripped balance and moves the cursor to its
                // end. The setText triggers afterTextChanged, so the amount is checked at once.
                String needPrice = MoneyUtil.deleteMoneySplit(price);
                if (!StringUtils.isNull(needPrice)) {
                    walletEtPrice.setText(needPrice);
                    walletEtPrice.setSelection(needPrice.length());
                }
                break;
            case R.id.wallet_tv_btn:
                // The amount is read as typed. The fee request and the first code request both go
                // out before the dialog that shows their results is assigned below.
                String money = walletEtPrice.getText().toString();
                withdrawGetChargeController.getCharge(money, bindAuthType);
                withdrawGetCodeController.getCode(mobile);
                bankSendCodeDialog = new BankSendCodeDialog(this, mobile, new WithdrawDialogOnClick() {
                    @Override
                    public void closeOnClick(View view) {
                        // Closing only hides the keyboard. No request is cancelled and the entered
                        // amount stays.
                        KeybordS.closeKeybord(walletEtPrice, WithdrawActivity.this);
                    }

                    @Override
                    public void withdrawOnClick(View view) {
                        // 提现
                        WithdrawActivity.this.withdraw();
                    }

                    @Override
                    public void getCodeOnClick(View view) {
                        // 发送验证码
                        withdrawGetCodeController.getCode(mobile);
                    }
                });
                bankSendCodeDialog.show();
                break;
            case R.id.withdraw_rl_bank_card_info:
                MyBankCardActivity.startActivity(this, 2, isAgent);
                break;
        }
    }

    /**
     * Takes the amount from the field at confirm time, not from the value used for the fee
     * request. The currency is fixed and the other values come from the card fields.
     */
    private void withdraw() {
        WithdrawRequestBean withdrawRequestBean = new WithdrawRequestBean();
        withdrawRequestBean.setBankName(bankName);
        withdrawRequestBean.setCashAmt(walletEtPrice.getText().toString());
        withdrawRequestBean.setCcy("RMB");
        withdrawRequestBean.setMemberGlobalId(memberGlobalId);
        withdrawRequestBean.setMemberGlobalType(memberGlobalType);
        withdrawRequestBean.setMobile(mobile);
        withdrawRequestBean.setOutAmtAcctName(memberName);
        withdrawRequestBean.setTakeCashAcctNo(takeCashAcctNo);
        withdrawController.withdraw(withdrawRequestBean);
    }

    /**
     * The two extras set here are the ones onCreate reads back under the same keys.
     */
    public static void startActivity(Activity context, String price, boolean isAgent) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("isAgent", isAgent);
        context.startActivity(intent);
    }

    /**
     * The first card in the list whose status is neither empty nor "0". It stays null when no card
     * qualifies.
     */
    private BankCardBean.DataBean bankBean;

    public void dealCardData(BankCardBean bankCardBean) {
        List<BankCardBean.DataBean> result = bankCardBean.getResult();
        if (result != null) {
            // Scans in list order and stops at the first match. Statuses "0", "1", "2" select the
            // second card.
            for (int i = 0; i < result.size(); i++) {
                String status = result.get(i).getStatus();
                if (!StringUtils.isNull(status) && !"0".equals(status)) {
                    bankBean = result.get(i);
                    break;
                }
            }
        }
        // Dismissed before the UI update whether or not a card was found.
        dismissDialog();
        if (bankBean != null) {
            hasBankCard = true;
            withdrawRlAddCard.setVisibility(View.GONE);
            withdrawRlBankCardInfo.setVisibility(View.VISIBLE);
            checkEnable();
            // Starts the logo lookup. dealLogoAndBgData then needs bankName to find the matching
            // entry.
            searchBankLogoByNameController.getBankInfo();
            if (!StringUtils.isNull(bankBean.getBankName())) {
                bankName = bankBean.getBankName();
                withdrawTvBankCardCompany.setText(bankBean.getBankName());
            } else {
                withdrawTvBankCardCompany.setText("");
            }
            if (!StringUtils.isNull(bankBean.getMemberAcctNo())) {
                takeCashAcctNo = bankBean.getMemberAcctNo();
                // Only the last four digits are shown, so "1234567890" shows "7890". With fewer
                // than four digits, the number text is left as it was.
                if (bankBean.getMemberAcctNo().length() >= 4) {
                    withdrawTvBankCardNum.setText(String.format(getString(R.string.bank_card_num), bankBean.getMemberAcctNo().substring(bankBean.getMemberAcctNo().length() - 4)));
                }
            } else {
                withdrawTvBankCardNum.setText(String.format(getString(R.string.bank_card_num), ""));
            }
            // Each of these fields is replaced only by a non-empty value, so a missing value keeps
            // whatever was stored before.
            if (!StringUtils.isNull(bankBean.getMobile()))
                mobile = bankBean.getMobile();
            if (!StringUtils.isNull(bankBean.getMemberGlobalId()))
                memberGlobalId = bankBean.getMemberGlobalId();
            if (!StringUtils.isNull(bankBean.getMemberGlobalType()))
                memberGlobalType = bankBean.getMemberGlobalType();
            if (!StringUtils.isNull(bankBean.getMemberName()))
                memberName = bankBean.getMemberName();
            if (!StringUtils.isNull(bankBean.getBindAuthType()))
                bindAuthType = bankBean.getBindAuthType();
        } else {
            // With no usable card, the add-card row takes the place of the card info row.
            hasBankCard = false;
            withdrawRlAddCard.setVisibility(View.VISIBLE);
            withdrawRlBankCardInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Applies colours and images only when the list is non-empty and a bank name is known.
     * BankUtil.searchBankLogoByName picks the entry, and wordColor must be in a form
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    public void dealLogoAndBgData(BankLogoAndBgBean bankLogoAndBgBean) {
        List<BankLogoAndBgBean.DataBean> result = bankLogoAndBgBean.getResult();
        if (result != null && result.size() > 0 && !StringUtils.isNull(bankName)) {
            BankLogoAndBgBean.DataBean dataBean = BankUtil.searchBankLogoByName(bankName, result);
            String bgUrl = dataBean.getColor();
            String logoUrl = dataBean.getLogo();
            String wordColor = dataBean.getWordColor();
            withdrawTvBankCardTag.setTextColor(Color.parseColor(wordColor));
            // Glide ties both image loads to this activity, and each load replaces the current
            // image of its view.
            Glide.with(this).load(logoUrl).into(withdrawRivBankCardIcon);
            Glide.with(this).load(bgUrl).into(withdrawIvBankCardBg);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under request code 10000 is handled, so cancelling the card
        // picker leaves the current card unchanged.
        if (resultCode == RESULT_OK) {
            // card chosen in MyBankCardActivity
            if (requestCode == 10000) {
                // Unlike dealCardData, every field here takes the extra as it is, so a missing
                // extra becomes null. hasBankCard is set and the card info row is shown.
                bankName = data.getStringExtra("bankName");
                String memberAcctNo = data.getStringExtra("memberAcctNo");
                mobile = data.getStringExtra("mobile");
                memberGlobalId = data.getStringExtra("memberGlobalId");
                memberGlobalType = data.getStringExtra("memberGlobalType");
                memberName = data.getStringExtra("memberName");
                takeCashAcctNo = data.getStringExtra("takeCashAcctNo");
                bindAuthType = data.getStringExtra("bindAuthType");
                hasBankCard = true;
                withdrawRlAddCard.setVisibility(View.GONE);
                withdrawRlBankCardInfo.setVisibility(View.VISIBLE);
                // Re-evaluated here because the typed amount may already be valid while
                // hasBankCard has just turned true.
                checkEnable();
                if (!StringUtils.isNull(bankName)) {
                    withdrawTvBankCardCompany.setText(bankName);
                    // Here the logo lookup runs only when a bank name arrived, and after bankName
                    // is set.
                    searchBankLogoByNameController.getBankInfo();
                } else {
                    withdrawTvBankCardCompany.setText("");
                }

                // Applies the same last-four rule as dealCardData: an empty number clears the
                // digits, and one shorter than four leaves the old text.
                if (!TextUtils.isEmpty(memberAcctNo)) {
                    if (memberAcctNo.length() >= 4) {
                        withdrawTvBankCardNum.setText(String.format(getString(R.string.bank_card_num), memberAcctNo.substring(memberAcctNo.length() - 4)));
                    }
                } else {
                    withdrawTvBankCardNum.setText(String.format(getString(R.string.bank_card_num), ""));
                }


            }

        }
    }

    /**
     * Hands a non-empty result to the open dialog's setCode. Empty results are ignored.
     */
    public void dealCodeData(StringBean stringBean) {
        String stringResult = stringBean.getResult();
        if (!StringUtils.isNull(stringResult)) {
            bankSendCodeDialog.setCode(stringResult);
        }
    }

    /**
     * A result with a non-empty cnsmrSeqNo counts as success. Any other response leaves the dialog
     * open so the user can retry.
     */
    public void dealWithdrawData(WithdrawResponseBean withdrawResponseBean) {
        WithdrawResponseBean.DataBean withdrawResult = withdrawResponseBean.getResult();
        if (withdrawResult != null && !StringUtils.isNull(withdrawResult.getCnsmrSeqNo())) {
            bankSendCodeDialog.dismiss();
            KeybordS.closeKeybord(walletEtPrice, this);
            WithdrawScheduleRequestBean withdrawScheduleRequestBean = new WithdrawScheduleRequestBean();
            withdrawScheduleRequestBean.setFunctionFlag(3);
            // The sequence number goes to the schedule screen as tranNetSeqNo, together with the
            // fixed values used here.
            withdrawScheduleRequestBean.setTranNetSeqNo(withdrawResult.getCnsmrSeqNo());
            WithdrawScheduleActivity.startActivity(this, withdrawScheduleRequestBean, 1);
            // Finishing removes this screen from the back stack, so going back from the schedule
            // screen does not return to the submitted form.
            finish();
        }
    }

    /**
     * Shows the arrival amount and fee in the dialog only when both are non-empty.
     */
    public void dealChargeData(ChargeBean chargeBean) {
        ChargeBean.ResultBean result = chargeBean.getResult();
        if (result != null) {
            String arriveAmt = result.getArriveAmt();
            String tranFee = result.getTranFee();
            if (!StringUtils.isNull(arriveAmt) && !StringUtils.isNull(tranFee)) {
                bankSendCodeDialog.setPrice(arriveAmt, tranFee);
            }
        }
    }

    /**
     * The failure path only ends the wait. The card rows keep their layout visibility, and
     * hasBankCard stays as it was.
     */
    public void dealErrorCardData() {
        dismissDialog();
    }
}
