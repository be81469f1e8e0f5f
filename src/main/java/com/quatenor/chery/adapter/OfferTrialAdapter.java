/*
 * Lists insurance quotes, one row per InsuranceBean, with name, company and price plus a delete
 * area revealed by sliding the row. Each row's root is a SlidingButtonView that reports opening
 * and touches back to this adapter. The adapter remembers the last opened row in mMenu and closes
 * it when another row is touched, when row content is tapped, and without animation on every bind.
 * Delete taps go by position to the ItemClick set through setOnItemClickListener, and setCanClick
 * enables or disables every delete area by rebinding.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.InsuranceBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.view.SlidingButtonView;

import java.text.DecimalFormat;

public class OfferTrialAdapter extends BaseRecyclerAdapter<InsuranceBean, OfferTrialAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private ItemClick itemClick;
    /**
     * Read only in onBind, so a change reaches visible rows through setCanClick's full refresh.
     */
    private boolean canClick = true;

    public OfferTrialAdapter(Context context) {
        super(context);
    }

    /**
     * Null when no row is open; closeMenu and closeFastMenu dereference it, so callers check
     * menuIsOpen first.
     */
    private SlidingButtonView mMenu = null;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_offer_trial_tv_name)
        TextView itemOfferTrialTvName;
        @BindView(R.id.item_offer_trial_tv_company)
        TextView itemOfferTrialTvCompany;
        @BindView(R.id.item_offer_trial_tv_price)
        TextView itemOfferTrialTvPrice;
        @BindView(R.id.item_offer_trial_ll_delete)
        LinearLayout itemOfferTrialLlDelete;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast below requires the root view of item_offer_trial to be a SlidingButtonView.
            ButterKnife.bind(this, itemView);
            ((com.quatenor.chery.view.SlidingButtonView) itemView).setSlidingButtonListener(OfferTrialAdapter.this);
        }
    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_offer_trial, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, final int realPosition, final InsuranceBean data) {

        if(!canClick){
            holder.itemOfferTrialLlDelete.setEnabled(false);
        }else{
            holder.itemOfferTrialLlDelete.setEnabled(true);
        }

        if (!StringUtils.isNull(data.getInsuranceCompanyName())) {
            holder.itemOfferTrialTvCompany.setText(data.getInsuranceCompanyName());
        } else {
            holder.itemOfferTrialTvCompany.setText("");
        }

        // Any open menu is shut instantly during binding, so rows do not come back slid open after
        // a refresh.
        if (menuIsOpen()) {
            closeFastMenu();
        }
        if (!StringUtils.isNull(data.getName())) {
            holder.itemOfferTrialTvName.setText(data.getName());
        } else {
            holder.itemOfferTrialTvName.setText("");
        }
        if (!StringUtils.isNull(data.getInsuranceMoney())) {
            DecimalFormat decimalFormat=new DecimalFormat("0.00");
            // The amount is held in hundredths: "12345" shows 123.45 and "5" shows 0.05; a
            // non-numeric string makes Long.valueOf throw NumberFormatException.
            double money = Long.valueOf(data.getInsuranceMoney());
            money = money * 1d / 100d;
            holder.itemOfferTrialTvPrice.setText(decimalFormat.format(money));
        } else {
            holder.itemOfferTrialTvPrice.setText("");
        }

        ViewGroup.LayoutParams lp = holder.layoutContent.getLayoutParams();
        // The content area is given a full screen width, so the delete area next to it stays off
        // screen until the row is slid.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;


        //点击内容
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                }
            }
        });
        //点击删除
        holder.itemOfferTrialLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // realPosition is fixed when the row is bound, so the listener reports the
                // position from this row's latest bind.
                if (itemClick != null) {
                    itemClick.onClick(realPosition);
                }
            }
        });
    }

    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public void closeFastMenu() {
        mMenu.closeFastMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * A touch on some other row closes the open one with animation; touching the open row itself
     * keeps it open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void setOnItemClickListener(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
    public interface ItemClick{
        void onClick(int position);
    }
}
