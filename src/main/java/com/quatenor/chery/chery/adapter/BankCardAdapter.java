/*
 * Lists a user's bank cards in a RecyclerView, one row per BankCardBean.DataBean. Each row shows
 * the bank name, the last four account digits, an unbind-authorization status banner, and a logo
 * and background matched by bank name. setBankLogoAndBg supplies the logo list and redraws all
 * rows, since onBind loads images only once that list is set. getGroupName, isItemHeader and
 * isItemFoot read the base class's mDatas so a caller can mark sections by bindAuthType. A header
 * falls wherever the type changes from the previous row.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.BankCardBean;
import com.quatenor.chery.chery.bean.BankLogoAndBgBean;
import com.quatenor.chery.chery.util.BankUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.view.RoundImageView;

import java.util.List;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardBean.DataBean,BankCardAdapter.MyViewHolder>  {
    private OnItemClick onItemClick;

    //银行卡logo和颜色
    private List<BankLogoAndBgBean.DataBean> list;

    public BankCardAdapter(Context context) {
        super(context);
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public BankCardAdapter.MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BankCardAdapter.MyViewHolder(layoutInflater.inflate(R.layout.item_bank_card,parent,false),viewType);
    }

    @Override
    public BankCardAdapter.MyViewHolder onCreateEmpty(View parent, int viewType) {
        // Wraps the given view without inflating. View type 3 holders skip ButterKnife binding.
        return new BankCardAdapter.MyViewHolder(parent,viewType);
    }

    @Override
    public void onBind(BankCardAdapter.MyViewHolder holder, int position, BankCardBean.DataBean data) {
        //银行名称
        if (!StringUtils.isNull(data.getBankName())){
            holder.itemBankCardTvCompany.setText(data.getBankName());
        }else{
            holder.itemBankCardTvCompany.setText("");
        }

        //解绑认证状态
        if (!StringUtils.isNull(data.getStatus())){
            // Only status "0" shows the pending-auth banner. Any other value or a missing status
            // hides it, which also resets recycled rows.
            if ("0".equals(data.getStatus())){
                holder.itemBankCardLlStatus.setVisibility(View.VISIBLE);
                //解绑认证中
                holder.itemBankCardTvStatus.setText(context.getString(R.string.bank_card_wait_auth));
            }else{
                holder.itemBankCardLlStatus.setVisibility(View.GONE);
            }
        }else{
            holder.itemBankCardLlStatus.setVisibility(View.GONE);
        }

        //银行卡号（需要截取后4位）
        if (!StringUtils.isNull(data.getMemberAcctNo())&&data.getMemberAcctNo().length()>=4){
            holder.itemBankCardTvNumSee.setText(data.getMemberAcctNo().substring(data.getMemberAcctNo().length()-4));
        }else{
            holder.itemBankCardTvNumSee.setText("");
        }

        if (list!=null&&!StringUtils.isNull(data.getBankName())){
            //获取当前bankcardbean所对应的logoandbgbean
            BankLogoAndBgBean.DataBean logoAndBgBean = BankUtil.searchBankLogoByName(data.getBankName(),list);
            String color = logoAndBgBean.getColor();
            String logo = logoAndBgBean.getLogo();
            Glide.with(context)
                    .load(color)
                    .into(holder.itemBankCardIvBg);

            Glide.with(context)
                    .load(logo)
                    .into(holder.itemBankCardIvIcon);
        }

        holder.itemView.setOnClickListener(view -> {
            if (onItemClick!=null){
                onItemClick.onItemClick(data);
            }
        });

        // The status banner reports through onItemStatusClick, separately from the row's
        // onItemClick.
        holder.itemBankCardLlStatus.setOnClickListener(view -> {
            if (onItemClick!=null){
                onItemClick.onItemStatusClick(data);
            }
        });
    }

    public void setBankLogoAndBg(List<BankLogoAndBgBean.DataBean> list){
        this.list = list;
        // Redraws every row, so rows bound before the list arrived get their images.
        this.notifyDataSetChanged();
    }

    /**
     * A bindAuthType of "1" gives the personal label; any other value, including null, gives the
     * public label.
     */
    public String getGroupName(int position) {
        if ("1".equals(mDatas.get(position).getBindAuthType())){
            return context.getString(R.string.bank_card_person);
        }else{
            return context.getString(R.string.bank_card_public);
        }
    }

    /**
     * Row 0 always starts a section, and a later row starts one when its label differs from the
     * previous row's. For example, types 1,1,2 give headers at positions 0 and 2.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {
            return true;
        }
        String last,curr;

        if ("1".equals(mDatas.get(position-1).getBindAuthType())){
             last = context.getString(R.string.bank_card_person);
        }else{
             last = context.getString(R.string.bank_card_public);
        }

        if ("1".equals(mDatas.get(position).getBindAuthType())){
             curr = context.getString(R.string.bank_card_person);
        }else{
             curr = context.getString(R.string.bank_card_public);
        }

        if (last.equals(curr)) {
            return false;
        }
        return true;

    }

    public boolean isItemFoot(int position) {
       // True only for the last row. With an empty list, size()-1 is -1, so no position matches.
       return position==mDatas.size()-1?true:false;
    }

    public int getSize() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bank_card_iv_icon)
        RoundImageView itemBankCardIvIcon;
        @BindView(R.id.item_bank_card_tv_company)
        TextView itemBankCardTvCompany;
        @BindView(R.id.item_bank_card_tv_type)
        TextView itemBankCardTvType;
        @BindView(R.id.item_bank_card_ll_status)
        LinearLayout itemBankCardLlStatus;
        @BindView(R.id.item_bank_card_tv_status)
        TextView itemBankCardTvStatus;
        @BindView(R.id.item_bank_card_tv_num_no_see)
        TextView itemBankCardTvNumNoSee;
        @BindView(R.id.item_bank_card_tv_num_see)
        TextView itemBankCardTvNumSee;
        @BindView(R.id.item_bank_card_iv_bg)
        ImageView itemBankCardIvBg;

        MyViewHolder(View view,int type) {
            super(view);
            //空布局不绑定控件
            if (type == 3){
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the row's bean. onItemStatusClick fires from the status banner and
     * onItemClick from the whole row.
     */
    public interface OnItemClick{
        void onItemClick(BankCardBean.DataBean data);

        void onItemStatusClick(BankCardBean.DataBean data);
    }
}
