/*
 * Shows one row per ManagerCustomerFormBean in item_customer_manager, with six text columns.
 * getItemCount cuts the constructor's type value of entries from the end, and a single-entry list
 * shows no rows. With type 0 the last row is grey. The third, fourth and fifth columns are
 * underlined, and each opens ManagerCustomerListActivity with the tag, a consultant id and a
 * column code of "1", "2" or "4".
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.managerbean.ManagerCustomerFormBean;
import com.quatenor.chery.ui.activity.ManagerCustomerListActivity;

public class CustomerMangerAdapter extends BaseRecyclerAdapter<ManagerCustomerFormBean, CustomerMangerAdapter.MyViewHolder> {

    int count = 0;
    int type = 0;
    /**
     * Overwritten by the constructor's tag, then passed first to ManagerCustomerListActivity on
     * each click.
     */
    String tag="day";
    private Activity activity;

    public CustomerMangerAdapter(Activity context, int count, int type,String tag) {
        super(context);
        this.activity = context;
        this.count = count;
        this.type = type;
        this.tag=tag;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_customer_manager, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, final int realPosition, final ManagerCustomerFormBean data) {
        // The background is reset on every bind so a recycled holder starts white, and each
        // underline is ORed into the existing paint flags.
        holder.itemView.setBackgroundResource(R.color.white);
        holder.tv3.getPaint().setFlags(holder.tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv4.getPaint().setFlags(holder.tv4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv5.getPaint().setFlags(holder.tv5.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // With type 0 and two or more entries, getItemCount equals the list size. This check
        // therefore greys the same row that the click handlers below treat as the last data entry.
        if (realPosition==getItemCount()-1){
            if (type==0){
                holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
        }

        holder.tv1.setText(data.getConsultantName());
        holder.tv2.setText(data.getTotalNum());
        holder.tv3.setText(data.getExhibitionNum());
        holder.tv4.setText(data.getOemNum());
        holder.tv5.setText(data.getDealerNum());
        holder.tv6.setText(data.getOneselfNum());


        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id="";
                // With type 0, the last entry is sent with an empty consultant id instead of its
                // own. Any other row, or any row when type is not 0, sends getConsultantId().
                if (type==0&&realPosition==mDatas.size()-1){
                    id="";
                }else{
                    id=data.getConsultantId();
                }
                ManagerCustomerListActivity.startActivity(activity,tag,id,"1",2);
            }
        });

        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id="";
                if (type==0&&realPosition==mDatas.size()-1){
                    id="";
                }else{
                    id=data.getConsultantId();
                }
                // Same id rule as the third column but with column code "2"; the fifth column
                // below uses "4".
                ManagerCustomerListActivity.startActivity(activity,tag,id,"2",2);
            }
        });

        holder.tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id="";
                if (type==0&&realPosition==mDatas.size()-1){
                    id="";
                }else{
                    id=data.getConsultantId();
                }
                ManagerCustomerListActivity.startActivity(activity,tag,id,"4",2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single entry shows 0 rows; otherwise type entries are cut from the end, e.g. 3 entries
        // with type 1 show 2 rows.
        return mDatas.size() == 1 ? 0 : mDatas.size() - type;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        LinearLayout llItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            tv3 = (TextView) itemView.findViewById(R.id.tv3);
            tv4 = (TextView) itemView.findViewById(R.id.tv4);
            tv5 = (TextView) itemView.findViewById(R.id.tv5);
            tv6 = (TextView) itemView.findViewById(R.id.tv6);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
