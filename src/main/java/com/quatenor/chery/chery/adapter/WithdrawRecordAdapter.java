/*
 * Shows withdrawal records in a RecyclerView and opens a detail screen when a row is tapped.
 * BaseRecyclerAdapter calls onCreateHolder to inflate item_withdraw_record and onBind to fill in
 * each row from a DataBean: bank name, creation time, a status label with its colour, and a
 * formatted amount. onCreateEmpty wraps a supplied empty view in the same holder type. The click
 * handler builds a WithdrawScheduleRequestBean from the record's sequence number and starts
 * WithdrawScheduleActivity from the activity kept by the constructor.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.activity.WithdrawScheduleActivity;
import com.quatenor.chery.chery.bean.WithdrawRecordBean;
import com.quatenor.chery.chery.bean.WithdrawScheduleRequestBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @Package: com.quatenor.chery.chery.adapter
 * @ClassName: WithdrawRecordAdapter
 * @Description: 提现记录
 */

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecordBean.ResultBean.DataBean, WithdrawRecordAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Two fixed decimals with US symbols, so the decimal separator is always a dot, which the
     * splits on "\\." in onBind depend on; one instance is shared by every bind on this adapter.
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The activity is kept to launch WithdrawScheduleActivity; context and layoutInflater used
     * below come from the base class.
     */
    public WithdrawRecordAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_withdraw_record, parent, false), viewType);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, WithdrawRecordBean.ResultBean.DataBean data) {
        // Each view is written in both branches because holders are recycled; without the else a
        // row would keep the previous row's text.
        if (!StringUtils.isNull(data.getBankName())) holder.withdrawRecordTvBank.setText(data.getBankName());
        else holder.withdrawRecordTvBank.setText("");
        // A createTime of 0 counts as missing and shows an empty time.
        if (data.getCreateTime() != 0) holder.withdrawRecordTvTime.setText(TimeUtils.timeToString(data.getCreateTime(), 1));
        else holder.withdrawRecordTvTime.setText("");
        // -1, 0 and 1 each set a string resource and a colour; any other status clears the text
        // but leaves whatever colour the recycled view last had.
        switch (data.getStatus()) {
            case -1:
                holder.withdrawRecordTvStatus.setText(context.getString(R.string.withdraw_record_fail));
                holder.withdrawRecordTvStatus.setTextColor(context.getResources().getColor(R.color.chery_home_select));
                break;
            case 0:
                holder.withdrawRecordTvStatus.setText(context.getString(R.string.withdraw_record_now));
                holder.withdrawRecordTvStatus.setTextColor(context.getResources().getColor(R.color.person_detail_yellow));
                break;
            case 1:
                holder.withdrawRecordTvStatus.setText(context.getString(R.string.withdraw_record_already));
                holder.withdrawRecordTvStatus.setTextColor(context.getResources().getColor(R.color.gray_9));
                break;
            default:
                holder.withdrawRecordTvStatus.setText("");
                break;
        }
        // Example: "12345.6" formats to "12345.60", keeps its decimals, and its integer part
        // "12345" is longer than 3, so it becomes Tools.addComma("12345") + ".60". "1000" formats
        // to "1000.00", the ".00" is dropped, and the 4-character "1000" goes to addComma. Text
        // Double.valueOf cannot parse throws NumberFormatException.
        if (!StringUtils.isNull(data.getCashAmt())) {
            String money = df.format(Double.valueOf(data.getCashAmt())); //小数点
            if (money.endsWith(".00")) money = money.split("\\.")[0];
            if (money.contains(".")) {
                if (money.split("\\.")[0].length() > 3) {
                    money = Tools.addComma(money.split("\\.")[0]) + "." + money.split("\\.")[1];
                }
            } else {
                if (money.length() > 3) {
                    money = Tools.addComma(money);
                }
            }
            // The formatted amount fills the placeholder in the chery_home_list_money string.
            holder.withdrawRecordTvMoney.setText(String.format(context.getString(R.string.chery_home_list_money), money));
        }
        else holder.withdrawRecordTvMoney.setText("");
        // The lambda captures this bind's data, and each bind sets a new listener, so a tap on a
        // recycled holder uses the row it currently shows.
        holder.itemView.setOnClickListener(v -> {
            WithdrawScheduleRequestBean bean = new WithdrawScheduleRequestBean();
            bean.setFunctionFlag(3);
            bean.setTranNetSeqNo(data.getCnsmrSeqNo());
            WithdrawScheduleActivity.startActivity(activity, bean,2);
        });
    }

    @Override
    public MyViewHolder onCreateEmpty(View emptyView, int viewType) {
        return new MyViewHolder(emptyView, viewType);
    }

    /**
     * Fields are package-private so the generated WithdrawRecordAdapter$MyViewHolder_ViewBinding
     * can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.withdraw_record_iv_icon)
        ImageView withdrawRecordIvIcon;
        @BindView(R.id.withdraw_record_tv_bank)
        TextView withdrawRecordTvBank;
        @BindView(R.id.withdraw_record_tv_time)
        TextView withdrawRecordTvTime;
        @BindView(R.id.withdraw_record_tv_money)
        TextView withdrawRecordTvMoney;
        @BindView(R.id.withdraw_record_tv_status)
        TextView withdrawRecordTvStatus;
        @BindView(R.id.withdraw_record_line)
        View withdrawRecordLine;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // View type 3 returns before binding, so every view field stays null and onBind must
            // not run on such a holder.
            if (viewType == 3) return;
            ButterKnife.bind(this, itemView);
        }
    }
}
