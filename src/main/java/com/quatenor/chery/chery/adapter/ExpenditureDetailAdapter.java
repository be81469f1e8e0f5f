/*
 * Lists wallet transactions from ExpenditureDetailBean data beans and exposes the grouping that a
 * caller uses to place section headers. onBind writes the transaction type, the update time and a
 * signed-style amount whose template and color depend on whether the type equals the
 * wallet_withdraw string. getGroupName and isItemHeader both derive a group key from the update
 * time with TimeUtils.timeToString mode 5. A header starts wherever that key changes from the
 * previous item, so mDatas has to be ordered by that key for each group to appear once.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.ExpenditureDetailBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

public class ExpenditureDetailAdapter extends BaseRecyclerAdapter<ExpenditureDetailBean.ResultBean.DataBean, ExpenditureDetailAdapter.MyViewHolder> {

    public ExpenditureDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_expenditure_detail, parent, false),viewType);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, ExpenditureDetailBean.ResultBean.DataBean dataBean) {
        if (!StringUtils.isNull(dataBean.getTranType())){
            holder.itemExpenditureTitle.setText(dataBean.getTranType());
        }else {
            holder.itemExpenditureTitle.setText("");
        }

        // An updateTime of 0 counts as missing and clears the text.
        if (dataBean.getUpdateTime() !=0){
            holder.itemExpenditureTime.setText(TimeUtils.timeToString(dataBean.getUpdateTime(),1));
        }else {
            holder.itemExpenditureTime.setText("");
        }

        // The amount is shown only when both amount and type are present. The amount string is
        // used as received, with no reformatting.
        if (!StringUtils.isNull(dataBean.getTranAmt()) && !StringUtils.isNull(dataBean.getTranType())){

            if (context.getString(R.string.wallet_withdraw).equals(dataBean.getTranType())){
                holder.itemExpenditureMoney.setText(String.format(context.getString(R.string.chery_home_list_money_delete), dataBean.getTranAmt()));
                holder.itemExpenditureMoney.setTextColor(context.getResources().getColor(R.color.chery_home_normal));
            }else {
                holder.itemExpenditureMoney.setText(String.format(context.getString(R.string.chery_home_list_money_add), dataBean.getTranAmt()));
                holder.itemExpenditureMoney.setTextColor(context.getResources().getColor(R.color.chery_home_select));
            }

        }else {
            holder.itemExpenditureMoney.setText("");
        }

    }

    @Override
    public MyViewHolder onCreateEmpty(View v, int viewType) {
        return new MyViewHolder(v,viewType);
    }

    public String getGroupName(int position) {//获取组名
        return TimeUtils.timeToString(mDatas.get(position).getUpdateTime(),5);
    }

    /**
     * Position 0 always starts a group. Any later position starts one only when its mode-5 key
     * differs from the item before it. For example, three items with keys A, A, B give false at
     * position 1 and true at position 2.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            String headName = TimeUtils.timeToString(mDatas.get(position-1).getUpdateTime(),5);
            String name = getGroupName(position);
            return !headName.equals(name);
        }
    }

    /**
     * Returns the size of mDatas.
     */
    public int getSize(){

        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_expenditure_title)
        TextView itemExpenditureTitle;
        @BindView(R.id.item_expenditure_money)
        TextView itemExpenditureMoney;
        @BindView(R.id.item_expenditure_time)
        TextView itemExpenditureTime;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // viewType 3 skips binding, so this holder's fields stay null.
            if (viewType ==3){
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
