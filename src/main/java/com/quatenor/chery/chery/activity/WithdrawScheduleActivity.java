/*
 * Shows the progress of a single withdrawal request. onCreate reads the request bean and a "from"
 * flag from the intent, then uses the flag to choose the title and whether to show the record
 * section or the finish button. It then asks WithdrawScheduleController for the schedule. dealData
 * fills in the amount, fee, card, time and serial number, and draws a three-step progress
 * indicator from the transaction status. dealErrorData only closes the loading dialog.
 * startActivity puts both extras under the keys onCreate reads.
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
import com.quatenor.chery.chery.bean.WithdrawScheduleRequestBean;
import com.quatenor.chery.chery.bean.WithdrawScheduleResponseBean;
import com.quatenor.chery.chery.controller.WithdrawScheduleController;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

/**
 * 提现进度页面
 */
public class WithdrawScheduleActivity extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.schedule_tv_price)
    TextView scheduleTvPrice;
    @BindView(R.id.schedule_tv_service_charge)
    TextView scheduleTvServiceCharge;
    @BindView(R.id.schedule_tv_bank_card)
    TextView scheduleTvBankCard;
    @BindView(R.id.schedule_tv_time)
    TextView scheduleTvTime;
    @BindView(R.id.schedule_tv_serial_number)
    TextView scheduleTvSerialNumber;
    @BindView(R.id.schedule_ll_record)
    LinearLayout scheduleLlRecord;
    @BindView(R.id.schedule_tv_btn)
    TextView scheduleTvBtn;
    @BindView(R.id.schedule_v_image_one)
    ImageView scheduleVImageOne;
    @BindView(R.id.schedule_v_line_one)
    View scheduleVLineOne;
    @BindView(R.id.schedule_v_image_two)
    ImageView scheduleVImageTwo;
    @BindView(R.id.schedule_v_line_two)
    View scheduleVLineTwo;
    @BindView(R.id.schedule_v_image_three)
    ImageView scheduleVImageThree;
    @BindView(R.id.schedule_tv_withdraw_fail_reason)
    TextView scheduleTvWithdrawFailReason;
    @BindView(R.id.schedule_ll_withdraw_fail)
    LinearLayout scheduleLlWithdrawFail;
    @BindView(R.id.schedule_tv_account_success)
    TextView scheduleTvAccountSuccess;

    /**
     * Kept as a field because setResult takes the serial number from the request, not from the
     * response.
     */
    private WithdrawScheduleRequestBean withdrawScheduleRequestBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_schedule);
        ButterKnife.bind(this);

        showDialog();

        withdrawScheduleRequestBean = (WithdrawScheduleRequestBean) getIntent().getSerializableExtra("withdrawScheduleRequestBean");

        // A "from" of 1, or a missing extra, gives the wallet-withdraw title with the finish
        // button shown and the record section hidden. Any other value gives the schedule title
        // with the reverse visibility.
        if (getIntent().getIntExtra("from", 1) == 1) {
            titleName.setText(getString(R.string.wallet_withdraw));
            scheduleLlRecord.setVisibility(View.GONE);
            scheduleTvBtn.setVisibility(View.VISIBLE);

        } else {
            titleName.setText(getString(R.string.withdraw_schedule_title));
            scheduleLlRecord.setVisibility(View.VISIBLE);
            scheduleTvBtn.setVisibility(View.GONE);
        }

        WithdrawScheduleController withdrawScheduleController = new WithdrawScheduleController(this);
        withdrawScheduleController.getSchedule(withdrawScheduleRequestBean);

    }


    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void startActivity(Activity activity, WithdrawScheduleRequestBean withdrawScheduleRequestBean, int from) {
        Intent intent = new Intent(activity, WithdrawScheduleActivity.class);
        intent.putExtra("withdrawScheduleRequestBean", withdrawScheduleRequestBean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    public void dealData(WithdrawScheduleResponseBean withdrawScheduleResponseBean) {
        WithdrawScheduleResponseBean.ResultBean result = withdrawScheduleResponseBean.getResult();
        // A null result leaves every view as it was, but the dialog is still dismissed.
        if (result != null) {
            setResult(result);
        }

        dismissDialog();
    }

    private void setResult(WithdrawScheduleResponseBean.ResultBean result) {
        if (!StringUtils.isNull(result.getTranAmt())) {
            // The amount goes through MoneyUtil.dealMoney and then the chery_home_list_money
            // format string. A missing amount clears the field.
            scheduleTvPrice.setText(String.format(getString(R.string.chery_home_list_money), MoneyUtil.dealMoney(result.getTranAmt())));
        } else {
            scheduleTvPrice.setText("");
        }

        if (!StringUtils.isNull(result.getTranFee())) {
            scheduleTvServiceCharge.setText(String.format(getString(R.string.chery_home_list_money), MoneyUtil.dealMoney(result.getTranFee())));
        } else {
            scheduleTvServiceCharge.setText("");
        }

        // The card line needs both the account number and the bank name. If either is missing, the
        // line is cleared.
        if (StringUtils.isNull(result.getTakeCashAcctNo()) || StringUtils.isNull(result
                .getBankName())) {
            scheduleTvBankCard.setText("");
        } else {
            // Only the last four digits appear, e.g. "123456789" gives "6789". With fewer than four
            // digits the field keeps its current text.
            if (result.getTakeCashAcctNo().length() >= 4) {
                scheduleTvBankCard.setText(String.format(getString(R.string.withdraw_schedule_bank_car), result.getBankName(), result.getTakeCashAcctNo().substring(result.getTakeCashAcctNo().length() - 4)));
            }

        }

        // A withdraw time of 0 counts as absent. Any other value is formatted by
        // TimeUtils.timeToString in style 1.
        if (result.getWithdrawTime() != 0) {
            scheduleTvTime.setText(TimeUtils.timeToString(result.getWithdrawTime(), 1));
        } else {
            scheduleTvTime.setText("");
        }


        // The serial number shown is the one sent in the request bean.
        if (!StringUtils.isNull(withdrawScheduleRequestBean.getTranNetSeqNo())) {
            scheduleTvSerialNumber.setText(withdrawScheduleRequestBean.getTranNetSeqNo());
        } else {
            scheduleTvSerialNumber.setText("");
        }


        // Status 0 colours both connector lines yellow and shows the success text in the normal
        // colour. Status 1 shows the failure icons and failure block and hides the success text.
        // Statuses 2, 5 and 6 colour only the first line yellow, grey out the second line and the
        // bank icon, and show the success text in grey. Any other status leaves the indicator as
        // the layout drew it.
        switch (result.getTranStatus()) {
            case 0:
                scheduleVImageOne.setImageResource(R.drawable.withdraw_schedule_apply_icon_yellow);
                scheduleVLineOne.setBackgroundColor(getResources().getColor(R.color.person_detail_yellow));
                scheduleVImageTwo.setImageResource(R.drawable.withdraw_schedule_wait);
                scheduleVLineTwo.setBackgroundColor(getResources().getColor(R.color.person_detail_yellow));
                scheduleVImageThree.setImageResource(R.drawable.withdraw_schedule_bank_icon);
                scheduleLlWithdrawFail.setVisibility(View.GONE);
                scheduleTvAccountSuccess.setVisibility(View.VISIBLE);
                scheduleTvAccountSuccess.setTextColor(getResources().getColor(R.color.chery_home_normal));


                break;
            case 1:
                scheduleVImageOne.setImageResource(R.drawable.withdraw_schedule_apply_icon);
                scheduleVLineOne.setBackgroundColor(getResources().getColor(R.color.chery_home_select));
                scheduleVLineTwo.setBackgroundColor(getResources().getColor(R.color.chery_home_select));
                scheduleVImageTwo.setImageResource(R.drawable.withdraw_schedule_bank_fail);
                scheduleVImageThree.setImageResource(R.drawable.withdraw_schedule_fail);
                scheduleLlWithdrawFail.setVisibility(View.VISIBLE);
                scheduleTvAccountSuccess.setVisibility(View.GONE);
                // With no failure message, the reason view keeps its layout text.
                if (!StringUtils.isNull(result.getFailMsg())) {
                    scheduleTvWithdrawFailReason.setText(result.getFailMsg());
                }

                break;
            case 2:
            case 5:
            case 6:
                scheduleVImageOne.setImageResource(R.drawable.withdraw_schedule_apply_icon_yellow);
                scheduleVLineOne.setBackgroundColor(getResources().getColor(R.color.person_detail_yellow));
                scheduleVImageTwo.setImageResource(R.drawable.withdraw_schedule_wait);
                scheduleVLineTwo.setBackgroundColor(getResources().getColor(R.color.chery_home_normal_gray));
                scheduleVImageThree.setImageResource(R.drawable.withdraw_schedule_bank_icon_gray);
                scheduleLlWithdrawFail.setVisibility(View.GONE);
                scheduleTvAccountSuccess.setVisibility(View.VISIBLE);
                scheduleTvAccountSuccess.setTextColor(getResources().getColor(R.color.gray_9));
                break;
            default:
                break;
        }
    }

    public void dealErrorData() {
        dismissDialog();
    }


    /**
     * Only the finish button is wired here, and it simply closes the screen.
     */
    @OnClick(R.id.schedule_tv_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schedule_tv_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
