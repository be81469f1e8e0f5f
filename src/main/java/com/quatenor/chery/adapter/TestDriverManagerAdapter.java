/*
 * Lists each sales advisor's test-drive figures: name, total records, waiting drives, driven
 * count, and the drive rate as a percentage. The three count cells are underlined, and each opens
 * DriveListActivity for that advisor. It passes the tag given to the constructor and a status
 * filter, which is empty for the total. The type value trims rows from the end in getItemCount,
 * and when it is zero the last row is shown in grey.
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
import com.quatenor.chery.managerbean.ManagerTestDriverFormBean;
import com.quatenor.chery.ui.activity.home.task.DriveListActivity;

/**
 * 试驾管理
 */
public class TestDriverManagerAdapter extends BaseRecyclerAdapter<ManagerTestDriverFormBean, TestDriverManagerAdapter.MyViewHolder> {
    int count=0;
    int type=0;
    private Activity activity;
    String tag = "day";

    public TestDriverManagerAdapter(Activity activity, int count,int type, String tag) {
        super(activity);
        this.activity = activity;
        this.count = count;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_test_driver_manager, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int position, final ManagerTestDriverFormBean data) {
        // The background is reset to white first because holders are recycled; a holder that last
        // showed the grey final row would otherwise keep that colour.
        holder.itemView.setBackgroundResource(R.color.white);
        // OR-ing the underline flag into the existing paint flags keeps the other flags, and
        // repeating it on a recycled holder changes nothing.
        holder.tv2.getPaint().setFlags(holder.tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv3.getPaint().setFlags(holder.tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv4.getPaint().setFlags(holder.tv4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if(position==getItemCount()-1 && type==0){
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        holder.tv1.setText(data.getSaleAdvisorName());
        holder.tv2.setText(data.getTotalRecordCount());
        holder.tv3.setText(data.getWaitDriveCount());
        holder.tv4.setText(data.getDriveCount());
        // The rate is shown as given with a percent sign appended; for example a rate of 75
        // becomes "75%".
        holder.tv5.setText(data.getTestDrivingRate()+"%");
        holder.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriveListActivity.startActivity(activity, 2, "", data.getSaleAdvisorId(),tag);
            }
        });
        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriveListActivity.startActivity(activity, 2, "WAIT_DRIVE", data.getSaleAdvisorId(),tag);
            }
        });
        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriveListActivity.startActivity(activity, 2, "DRIVED", data.getSaleAdvisorId(),tag);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A single entry yields no rows at all. Otherwise type entries are dropped from the end:
        // five entries show four rows with type 1 and all five rows with type 0.
        return mDatas.size() == 1 ? 0 : mDatas.size()-type;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv1,tv2,tv3,tv4,tv5;
        LinearLayout llItem;

        public MyViewHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            tv4 = view.findViewById(R.id.tv4);
            tv5 = view.findViewById(R.id.tv5);
            llItem = view.findViewById(R.id.ll_item);

        }
    }
}
