/*
 * Fills the rows of a commission-income list from CommissionBean data beans. The holder flow
 * matches the other adapters: onCreateHolder inflates item_commission, onCreateEmpty wraps a
 * supplied view, and onBind sets the title, amount, time, lead number and settlement tag, then
 * sets a click listener. The amount label depends on shared state in CheryConfig.orgJson. When
 * orgJson is set, a currency name is read from it; otherwise a plain template is used. Here
 * shareStatus is an int, unlike the string status in the payment adapter.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.bean.CommissionBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommissionAdapter extends BaseRecyclerAdapter<CommissionBean.ResultBean.DataBean, CommissionAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * A fixed "0.00" pattern with US symbols keeps '.' as the separator that the splits below rely
     * on.
     */
    private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    public CommissionAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(layoutInflater.inflate(R.layout.item_commission, parent, false),viewType);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, CommissionBean.ResultBean.DataBean dataBean) {
        if (!StringUtils.isNull(dataBean.getCommissionType())){
            holder.iconPriceTitle.setText(Tools.getCommissionPayStatus(dataBean.getCommissionType()));
        }else {
            holder.iconPriceTitle.setText("");
        }

        if (!StringUtils.isNull(dataBean.getAmount())){
            String amount = dataBean.getAmount();
            // For example, "12345.6" formats to "12345.60". Its integer part "12345" is longer
            // than three characters, so it goes through Tools.addComma and ".60" is appended back.
            // An input of "500" ends as "500".
            String a = df.format(Double.valueOf(amount));
            if(a.endsWith(".00")){
                a = a.split("\\.")[0];
            }
            if (a.contains(".")){
                if (a.split("\\.")[0].length()>3){
                    a = Tools.addComma(a.split("\\.")[0])+"."+a.split("\\.")[1];
                }
            }else {
                if (a.length()>3){
                    a = Tools.addComma(a);
                }
            }

            String m = "";
            // The org template takes two arguments, the "name" of the "rmb_icon" object and the
            // formatted amount. The plain template takes only the amount.
            if (CheryConfig.orgJson != null) {
                 m  = String.format(context.getString(R.string.chery_home_list_money_add_org), CheryConfig.orgJson.optJSONObject("rmb_icon").optString("name"), a);
            }else{
                m  = String.format(context.getString(R.string.chery_home_list_money_add), a);
            }

            holder.iconPriceMoney.setText(m);
        }else {
            holder.iconPriceMoney.setText("");
        }
        // A createTime of 0 counts as missing and clears the text. Otherwise mode 6 of
        // TimeUtils.timeToString is used.
        if (dataBean.getCreateTime()!=0){
            holder.iconPriceTime.setText(TimeUtils.timeToString(dataBean.getCreateTime(),6));
        }else {
            holder.iconPriceTime.setText("");
        }
        if (!StringUtils.isNull(dataBean.getLeadNo())){
            holder.iconPriceNum.setText(String.format(context.getString(R.string.price_clue_num), dataBean.getLeadNo()));
        }else {
            holder.iconPriceNum.setText(String.format(context.getString(R.string.price_clue_num), ""));
        }
        // The settlement tag shows only when shareStatus is 1. A settlementType other than 1 or 2
        // shows an empty tag.
        if (dataBean.getShareStatus() ==1){
            holder.iconPriceTag.setVisibility(View.VISIBLE);
            if (dataBean.getSettlementType()==1){
                //线上结算
                holder.iconPriceTag.setText(context.getString(R.string.price_item_money_on));
            }else if (dataBean.getSettlementType()==2){
                //线下结算
                holder.iconPriceTag.setText(context.getString(R.string.price_item_money_in));
            }else {
                holder.iconPriceTag.setText("");
            }
        }else {
            holder.iconPriceTag.setVisibility(View.GONE);
        }

        // Unlike the payment adapter, the lead number is appended without encoding and no query
        // parameters are added.
        holder.itemView.setOnClickListener(v -> {
            if (!StringUtils.isNull(dataBean.getLeadNo())){
                X5HybridActivity.startActivity(activity, AppHttpUrl.CHERY_H5+"/clue/detail/"+dataBean.getLeadNo());
            }
        });

    }

    @Override
    public MyViewHolder onCreateEmpty(View v, int viewType) {
        return new MyViewHolder(v,viewType);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_price_title)
        TextView iconPriceTitle;
        @BindView(R.id.icon_price_money)
        TextView iconPriceMoney;
        @BindView(R.id.icon_price_tag)
        TextView iconPriceTag;
        @BindView(R.id.icon_price_time)
        TextView iconPriceTime;
        @BindView(R.id.icon_price_num)
        TextView iconPriceNum;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Holders built with viewType 3 keep null fields and must not be passed to onBind.
            if (viewType ==3){
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
