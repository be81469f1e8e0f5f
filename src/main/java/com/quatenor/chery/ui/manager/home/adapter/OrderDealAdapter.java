/*
 * Shows a list of strings in which tapping a row opens the order handling detail screen. Rows and
 * an optional header share the ActiveView holder, whose config attaches the click, and setType
 * stores a mode and redraws the whole list.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.ui.manager.home.order.OrderDealDetail;

//订单处理
public class OrderDealAdapter extends BaseRecyclerAdapter<String, OrderDealAdapter.ActiveView> {
    Activity activity;
    LayoutInflater inflater;
    int type;

    public OrderDealAdapter(Activity context, int type) {
        super(context);
        activity = context;
        this.type = type;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup parent, int viewType) {
        return new ActiveView(inflater.inflate(R.layout.item_order_deal, parent, false));
    }

    /**
     * Stores the mode and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ActiveView holder, int position, String customerBean) {
        holder.config(position, customerBean);
    }

    /**
     * The header view is wrapped in the same holder type, whose constructor looks up R.id.lay
     * inside it.
     */
    @Override
    public ActiveView onCreateHead(View head) {
        return new ActiveView(head);
    }

    public class ActiveView extends RecyclerView.ViewHolder {
        LinearLayout lay, lay2;
        TextView tv_status, tv_car, tv_time, tv_name;
        ImageView iv_guoqi, iv_logo;

        public ActiveView(View view) {
            super(view);
            // Only the clickable container is looked up here; config attaches its listener on each
            // bind.
            lay = view.findViewById(R.id.lay);
        }

        public void config(int position, String customerBean) {
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts OrderDealDetail from the hosting activity with no extras, so every
                    // row opens the same screen.
                    Intent intent = new Intent(activity, OrderDealDetail.class);
                    activity.startActivity(intent);
                }
            });
        }
    }


}
