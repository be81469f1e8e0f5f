/*
 * Verification-code entry dialog that shows a masked phone number, the amount and fee, and a
 * resend link driven by a 120-second countdown. The caller must show it before calling setPrice,
 * and passes the expected code to setCode, which also starts the countdown. Typed input is checked
 * once it reaches six characters: a match goes to WithdrawDialogOnClick.withdrawOnClick, and a
 * mismatch shows a toast. When a callback exists, the close icon cancels the countdown, dismisses
 * the dialog and hides the keyboard.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.util.KeybordS;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class BankSendCodeDialog extends Dialog {
    private ImageView dialogSendCodeClose;
    private TextView dialogSendCodeMoney;
    private TextView dialogSendCodeGetAgain;
    private TextView dialogSendCodeMoneyCharge;
    private EditText dialogSendCodeMsg;

    private WithdrawDialogOnClick withdrawDialogOnClick;

    /**
     * Used for strings, colors, toasts and keyboard calls; only the three-argument constructor
     * sets it, along with mobile and the callback.
     */
    private Activity activity;
    //过期时间
    private MyCount myCount = new MyCount(120000, 1000);

    //手机号
    private String mobile;

    /**
     * Expected code from setCode; it stays null until then, so any six-character input fails the
     * equals check and shows the fail toast.
     */
    private String code;

    public BankSendCodeDialog(Context context) {
        super(context);
    }

    public BankSendCodeDialog(Context context, int themeResId) {
        super(context, R.style.dialog_soft_input);
    }

    public BankSendCodeDialog(Activity activity,String mobile, WithdrawDialogOnClick withdrawDialogOnClick) {
        super(activity, R.style.dialog_soft_input);
        this.mobile=mobile;
        this.activity=activity;
        this.withdrawDialogOnClick = withdrawDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_bank_send_code);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        dialogSendCodeClose= findViewById(R.id.dialog_send_code_close);
        TextView dialogSendCodePhone= findViewById(R.id.dialog_send_code_phone);
        dialogSendCodeMoney= findViewById(R.id.dialog_send_code_money);
        dialogSendCodeMsg= findViewById(R.id.dialog_send_code_msg);
        dialogSendCodeGetAgain= findViewById(R.id.dialog_send_code_get_again);
        dialogSendCodeMoneyCharge= findViewById(R.id.dialog_send_code_money_charge);

        if(!StringUtils.isNull(mobile)){
            // Keeps characters 0 to 2 and everything from index 7, so an 11-character number shows
            // its first three and last four digits; a string shorter than 7 characters throws
            // here.
            String s = String.format(activity.getString(R.string.bank_account_person_phone), mobile.substring(0, 3), mobile.substring(7));
            dialogSendCodePhone.setText(s);
        }

        KeybordS.openKeybord(dialogSendCodeMsg,activity);
    }

    private void initListener(){
        dialogSendCodeClose.setOnClickListener(view -> {
            if(withdrawDialogOnClick !=null){
                withdrawDialogOnClick.closeOnClick(view);
                // The countdown is cancelled before dismissing so that onTick and onFinish no
                // longer update the resend view.
                myCount.cancel();
                dismiss();
                KeybordS.closeKeybord(dialogSendCodeMsg,activity);
            }
        });

        dialogSendCodeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is compared only at exactly six characters, so longer input is never
                // checked, and a match does not dismiss the dialog.
                if(s.toString().length()==6){
                    if(!s.toString().equals(code)){
                        Tools.showToast(activity,activity.getString(R.string.withdraw_price_dialog_code_fail));
                    }else{
                        if(withdrawDialogOnClick !=null){
                            withdrawDialogOnClick.withdrawOnClick(dialogSendCodeMsg);
                        }
                    }
                }
            }
        });

        dialogSendCodeGetAgain.setOnClickListener(view -> {
            if(withdrawDialogOnClick !=null){
                // This only notifies the callback; the countdown restarts only through setCode.
                withdrawDialogOnClick.getCodeOnClick(dialogSendCodeGetAgain);
            }
        });
    }

    /**
     * Stores the code that afterTextChanged compares against and starts the 120 s countdown, which
     * keeps the resend link disabled until onFinish.
     */
    public void setCode(String code){
        this.code=code;
        myCount.start();
    }

    /**
     * Needs the views found in initView, so it must be called after show(); the fee line is built
     * first, then the amount is formatted with MoneyUtil.dealMoney.
     */
    public void setPrice(String price,String tranFee){
        setTranFee(tranFee);
        dialogSendCodeMoney.setText(MoneyUtil.dealMoney(price));
        KeybordS.openKeybord(dialogSendCodeMsg,activity);
    }

    private void setTranFee(String tranFee){
        String s = MoneyUtil.dealMoney(tranFee);
        String text=String.format(activity.getString(R.string.bank_account_person_charge), s);
        SpannableString spannableString = new SpannableString(text);
        int length = text.length();
        int length1 = s.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.chery_home_select));
        // Colors the length1 characters that end one before the last character. For example, with
        // 20 characters of text and the fee "2.00", indices 15 to 18 are colored, which is the fee
        // when the template puts exactly one character after it.
        spannableString.setSpan(foregroundColorSpan,length-length1-1,text.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogSendCodeMoneyCharge.setText(spannableString);
    }

    //获取验证码后的倒计时
    public class MyCount extends CountDownTimer {

        MyCount(long millisInFuture, long countDownInterval){
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onFinish() {                         //计时结束时回调
            // Restores the resend link to enabled and highlighted in chery_home_select.
            dialogSendCodeGetAgain.setText(activity.getResources().getString(R.string.bank_account_person_get_code_again));
            dialogSendCodeGetAgain.setEnabled(true);
            dialogSendCodeGetAgain.setTextColor(activity.getResources().getColor(R.color.chery_home_select));
        }

        @Override
        public void onTick(long millisUntilFinished) {   //计时过程回调
            // Integer division truncates, so 45,300 ms left shows 45; the link stays disabled and
            // grey while the countdown runs.
            dialogSendCodeGetAgain.setText(String.format(activity.getResources().getString(R.string.bank_account_person_get_code_status), millisUntilFinished / 1000+""));
            dialogSendCodeGetAgain.setEnabled(false);
            dialogSendCodeGetAgain.setTextColor(activity.getResources().getColor(R.color.gray_9));
        }
    }

}
