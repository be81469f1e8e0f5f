/*
 * Shows order-detail attributes as key/value rows, one OrderDetailCarBean per row.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.OrderDetailCarBean;
import com.quatenor.chery.util.StringUtils;

public class OrderDetailCarAdapter extends BaseRecyclerAdapter<OrderDetailCarBean, OrderDetailCarAdapter.MyViewHolder> {


    public OrderDetailCarAdapter(Context context) {
        super(context);
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills both fields from the
     * row view in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_attr_key)
        TextView itemTvAttrKey;
        @BindView(R.id.item_tv_attr_val)
        TextView itemTvAttrVal;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Rows use item_order_detail_car, inflated without attaching so the RecyclerView can add
        // each row itself.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_order_detail_car, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int position, OrderDetailCarBean data) {
        // A key or value that StringUtils.isNull rejects is written as empty text instead of being
        // skipped, so a recycled row never keeps the previous item's text.
        if (!StringUtils.isNull(data.getAttrKey())) {
            holder.itemTvAttrKey.setText(data.getAttrKey());
        } else {
            holder.itemTvAttrKey.setText("");
        }
        if (!StringUtils.isNull(data.getAttrVal())) {
            holder.itemTvAttrVal.setText(data.getAttrVal());
        } else {
            holder.itemTvAttrVal.setText("");
        }
    }
}
