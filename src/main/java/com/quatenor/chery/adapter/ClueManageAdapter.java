/*
 * Shows one row per ManagerClueFormBean from an item_clue_total layout, with five text columns
 * filled in onBind. The type value given to the constructor does two things: it cuts that many
 * entries from the end of the row count, and when it is 0 the last shown row turns grey. The
 * underlined third and fourth columns open ManagerClueActivity for that row's consultant. Each
 * passes the dateType given at construction, with a mode of 2 or 1.
 */
package com.quatenor.chery.adapter;

import android.annotation.SuppressLint;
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
import com.quatenor.chery.managerbean.ManagerClueFormBean;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueActivity;

public class ClueManageAdapter extends BaseRecyclerAdapter<ManagerClueFormBean, ClueManageAdapter.ClueManageViewHolder> {
    int count = 0;
    int type = 0;
    /**
     * Passed unchanged to ManagerClueActivity on every column click.
     */
    private String dateType="";
    private Activity activity;

    public ClueManageAdapter(Activity context, int count, int type,String dateType) {
        super(context);
        this.activity = context;
        this.count = count;
        this.type = type;
        this.dateType=dateType;
    }

    @Override
    public ClueManageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ClueManageViewHolder(layoutInflater.inflate(R.layout.item_clue_total, parent, false));
    }

    @Override
    public void onBind(ClueManageViewHolder holder, @SuppressLint("RecyclerView") int realPosition, final ManagerClueFormBean data) {
        // Reset to white before the last-row check, so a holder recycled from the greyed last row
        // does not keep its grey.
        holder.itemView.setBackgroundResource(R.color.white);
        // The underline flag is added to the paint's existing flag set rather than replacing
        // it.
        holder.tv3.getPaint().setFlags(holder.tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv4.getPaint().setFlags(holder.tv4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // getItemCount already subtracts type, so with type 0 this is the last entry of the data
        // list. For example, 4 entries give rows 0 to 3, and only row 3 turns grey.
        if (realPosition == getItemCount() - 1) {
            if (type == 0) {
                holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
        }
        holder.tv1.setText(data.getConsultantName());
        holder.tv2.setText(data.getReceiveClue());
        holder.tv3.setText(data.getWaitVisit());
        holder.tv4.setText(data.getDelayVisit());
        // The rate is shown with a percent sign appended, e.g. 85 becomes "85%".
        holder.tv5.setText(data.getVisitRate() + "%");

        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerClueActivity.startActivity(activity,data.getConsultantId(),dateType,2);
            }
        });

        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerClueActivity.startActivity(activity,data.getConsultantId(),dateType,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list holding a single entry shows nothing. Otherwise type entries are cut from the
        // end: 6 entries with type 1 show 5 rows, and with type 0 all 6.
        return mDatas.size() == 1 ? 0 : mDatas.size() - type;
    }


    static class ClueManageViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        LinearLayout llItem;

        public ClueManageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            tv3 = (TextView) itemView.findViewById(R.id.tv3);
            tv4 = (TextView) itemView.findViewById(R.id.tv4);
            tv5 = (TextView) itemView.findViewById(R.id.tv5);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
