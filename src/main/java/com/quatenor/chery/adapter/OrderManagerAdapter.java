/*
 * Shows a per-consultant order summary table whose cells list the consultant, new-order and
 * back-order counts, order rate, new deliveries and delivery rate. The two count cells are
 * underlined and open OrderListActivity for that consultant with the adapter's tag and a fixed
 * status string and mode. getItemCount hides a single-item list and otherwise leaves the last type
 * items off, and in type 0 the last shown row is drawn grey.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.managerbean.ManagerOrderFormBean;
import com.quatenor.chery.ui.activity.home.task.OrderListActivity;
import com.quatenor.chery.util.StringUtils;

public class OrderManagerAdapter extends BaseRecyclerAdapter<ManagerOrderFormBean, OrderManagerAdapter.MyViewHolder> {

    private Activity activity;
    private String tag;
    int type = 0;
    private String dateType = "";

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public OrderManagerAdapter(Activity activity, int type, String tag) {
        super(activity);
        this.type = type;
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * Fields are looked up by id without ButterKnife; any id missing from item_order_manager
     * leaves its field null.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_order_manager, parent, false));
    }

    @Override
    public void onBind(MyViewHolder viewholder, int position, ManagerOrderFormBean data) {
        // White is restored on every bind because grey is only set for the last row; without it a
        // recycled holder could stay grey.
        viewholder.itemView.setBackgroundResource(R.color.white);
        // OR-ing the flag keeps the paint's other flags, and repeating it on a rebind changes
        // nothing.
        viewholder.tv2.getPaint().setFlags(viewholder.tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewholder.tv3.getPaint().setFlags(viewholder.tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Uses the overridden count: with type 0 and 5 items, position 4 is last and turns grey.
        if (position == getItemCount() - 1) {
            if (type == 0) {
                viewholder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
        }

        viewholder.tv1.setText(data.getConsultantName());
        viewholder.tv2.setText(data.getNewOrderNum());
        viewholder.tv3.setText(data.getBackOrderNum());
        // The rate gets a literal percent sign, e.g. 40 shows as 40%.
        viewholder.tv4.setText(data.getOrderRate() + "%");
        viewholder.tv5.setText(data.getNewDeliveryCar());
        viewholder.tv6.setText(data.getDeliveryRate() + "%");

        viewholder.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An id rejected by StringUtils.isNull is sent as an empty string; this cell
                // passes "200" and 2, the back-order cell "-2" and 3.
                String consultantId = StringUtils.isNull(data.getConsultantId()) ? "" : data.getConsultantId();
                OrderListActivity.startActivity(activity, consultantId, tag, "200", 2);

            }
        });
        viewholder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String consultantId = StringUtils.isNull(data.getConsultantId()) ? "" : data.getConsultantId();
                System.out.println("consultantId:" + consultantId);
                OrderListActivity.startActivity(activity, consultantId, tag, "-2", 3);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One item gives 0 rows; otherwise type items are dropped from the end, floored at 0: 5
        // items with type 1 show 4, and 2 items with type 3 show 0.
        return mDatas.size() == 1 ? 0 : Math.max(0, mDatas.size() - type);
    }

}
