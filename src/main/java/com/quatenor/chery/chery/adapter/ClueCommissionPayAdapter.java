/*
 * Fills the rows of a commission-payment list from ClueCommissionPayBean data beans.
 * BaseRecyclerAdapter calls onCreateHolder to inflate item_clue_commission_pay, or calls
 * onCreateEmpty with a supplied view, and both build a MyViewHolder. onBind writes the type title,
 * amount, creation time, lead number, payment status and phone into the holder, then sets a click
 * listener. Most fields have an else branch that writes an empty or blank-template value, so a
 * recycled holder does not keep the previous row's text. Tapping a row that has a lead number
 * opens the H5 clue detail page in X5HybridActivity.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.ClueCommissionPayBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ClueCommissionPayAdapter extends BaseRecyclerAdapter<ClueCommissionPayBean.ResultBean.DataBean, ClueCommissionPayAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * The pattern always gives two decimals and no grouping. Locale.US fixes the separator as '.',
     * which the splits on "\\." below depend on.
     */
    private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    public ClueCommissionPayAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_clue_commission_pay, parent, false),viewType);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, ClueCommissionPayBean.ResultBean.DataBean dataBean) {
        if (!StringUtils.isNull(dataBean.getCommissionType())){
            holder.iconPayTitle.setText(Tools.getCommissionPayStatus(dataBean.getCommissionType()));
        }else {
            holder.iconPayTitle.setText("");
        }

        if (!StringUtils.isNull(dataBean.getAmount())){
            String amount = dataBean.getAmount();
            // Double.valueOf throws NumberFormatException on a non-numeric amount. For example,
            // "2000" formats to "2000.00" and is cut to "2000", while "1234.5" becomes "1234.50"
            // and keeps its decimals.
            String a = df.format(Double.valueOf(amount));

            if(a.endsWith(".00")){
                a = a.split("\\.")[0];
            }
            // Only the integer part goes to Tools.addComma, and only when it has more than three
            // characters. For example, "1234.50" sends "1234" and then re-appends ".50", while
            // "999.50" is left unchanged.
            if (a.contains(".")){
                if (a.split("\\.")[0].length()>3){
                    a = Tools.addComma(a.split("\\.")[0])+"."+a.split("\\.")[1];
                }
            }else {
                if (a.length()>3){
                    a = Tools.addComma(a);
                }
            }

            holder.iconPayMoney.setText(String.format(context.getString(R.string.chery_home_list_money_delete) ,a));
        }else {
            holder.iconPayMoney.setText("");
        }

        // A createTime of 0 counts as missing, but the time label template is still shown with an
        // empty value.
        if (dataBean.getCreateTime()!=0){
            holder.iconPayTime.setText(String.format(context.getString(R.string.price_item_money_time), TimeUtils.timeToString(dataBean.getCreateTime(),3)));
        }else {
            holder.iconPayTime.setText(String.format(context.getString(R.string.price_item_money_time), ""));
        }

        if (!StringUtils.isNull(dataBean.getLeadNo())){
            holder.iconPayNum.setText(String.format(context.getString(R.string.price_clue_num), dataBean.getLeadNo()));
        }else {
            holder.iconPayNum.setText(String.format(context.getString(R.string.price_clue_num), ""));
        }

        // "0" shows as awaiting payment, "1" as paid in gray_9, and "2" as paid awaiting
        // confirmation. Both "0" and "2" use chery_home_select. Any other non-empty value leaves
        // the text and color untouched.
        if (!StringUtils.isNull(dataBean.getShareStatus())){
            if ("0".equals(dataBean.getShareStatus())){
                holder.iconPayStatus.setText("待支付");
                holder.iconPayStatus.setTextColor(context.getResources().getColor(R.color.chery_home_select));
            }else if ("1".equals(dataBean.getShareStatus())){
                holder.iconPayStatus.setText("已支付");
                holder.iconPayStatus.setTextColor(context.getResources().getColor(R.color.gray_9));
            }else if ("2".equals(dataBean.getShareStatus())){
                holder.iconPayStatus.setText("已支付，待确认");
                holder.iconPayStatus.setTextColor(context.getResources().getColor(R.color.chery_home_select));
            }
        }else {
            holder.iconPayStatus.setText("");
        }

        if (!StringUtils.isNull(dataBean.getPhone())){
            holder.iconPayPhone.setText(String.format(context.getString(R.string.clue_commission_pay_phone), dataBean.getPhone()));
        }else {
            holder.iconPayPhone.setText(String.format(context.getString(R.string.clue_commission_pay_phone), ""));
        }

        // The listener is replaced on every bind, so it always acts on the bean bound last.
        // Uri.encode escapes the lead number, category name and item name before they go into the
        // path and query.
        holder.itemView.setOnClickListener(v -> {
            if (!StringUtils.isNull(dataBean.getLeadNo())){
                X5HybridActivity.startActivity(activity, AppHttpUrl.CHERY_H5+"/clue/detail/"+Uri.encode(dataBean.getLeadNo())
                        +"?carSeries="+Uri.encode(dataBean.getCategoryName())+"&vehicle="+Uri.encode(dataBean.getItemName())
                        +"&activeCode=2");
            }
        });
    }

    @Override
    public MyViewHolder onCreateEmpty(View v, int viewType) {
        return new MyViewHolder(v,viewType);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon_pay_title)
        TextView iconPayTitle;
        @BindView(R.id.icon_pay_money)
        TextView iconPayMoney;
        @BindView(R.id.icon_pay_phone)
        TextView iconPayPhone;
        @BindView(R.id.icon_pay_status)
        TextView iconPayStatus;
        @BindView(R.id.icon_pay_num)
        TextView iconPayNum;
        @BindView(R.id.icon_pay_time)
        TextView iconPayTime;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // A viewType of 3 skips binding and leaves every field null, so onBind, which
            // dereferences them, must not receive such a holder.
            if (viewType ==3){
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
