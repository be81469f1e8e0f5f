/*
 * Builds a table of per-consultant follow-up figures, one row per ManagerFollowFormBean. Three of
 * the counts are underlined and open a customer list when tapped. getItemCount trims the data by
 * the type value, and onBind fills each row and sets its background. mTag hides the percentage
 * column when it equals "today" and is also passed on to the list screen.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.managerbean.ManagerFollowFormBean;
import com.quatenor.chery.ui.manager.home.follow.ManagerFollowCustomerListActivity;
import com.quatenor.chery.util.StringUtils;

public class FollowManagerAdapter extends BaseRecyclerAdapter<ManagerFollowFormBean, FollowManagerAdapter.MyViewHolder> {
    int count = 0;
    /**
     * Number of trailing entries that getItemCount leaves out. A value of 0 also gives the last
     * row a grey background.
     */
    int type=0;
    private Activity activity;
    private String mTag;

    public FollowManagerAdapter(Activity context, int count, int type, String mTag) {
        super(context);
        this.activity=context;
        this.count = count;
        this.type=type;
        this.mTag=mTag;

    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_follow_manager, viewGroup, false));
    }

    @Override
    public void onBind(final MyViewHolder holder, int i, ManagerFollowFormBean dataBean) {

        // Captured as final so each click listener opens the list for this row's consultant.
        final String consultantId = dataBean.getConsultantId();
        //背景颜色
        holder.itemView.setBackgroundResource(R.color.white);
        // Underlines the three tappable counts, keeping the paint's other flags.
        holder.tv3.getPaint().setFlags(holder.tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv4.getPaint().setFlags(holder.tv4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv5.getPaint().setFlags(holder.tv5.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The percentage column is hidden for the "today" tag and shown otherwise. Both branches
        // set visibility because rows are recycled.
        if("today".equals(mTag)){
            holder.rl6.setVisibility(View.GONE);
        } else {
            holder.rl6.setVisibility(View.VISIBLE);
        }
        holder.tv1.setText(dataBean.getConsultantName());
        holder.tv2.setText(dataBean.getAddNum());
        holder.tv3.setText(dataBean.getFollowNum());
        holder.tv4.setText(dataBean.getOverdueNum());
        holder.tv5.setText(dataBean.getDefeatNum());
        // A missing percentage shows "0%". Otherwise a percent sign is appended, so "85" becomes
        // "85%".
        holder.tv6.setText(StringUtils.isNull(dataBean.getFollowPercent()) ?"0%":dataBean.getFollowPercent()+"%");

        // With type 0, the last counted row is drawn grey, for example index 4 of 5. The white set
        // earlier clears this colour on rows reused at other positions.
        if(i == this.getItemCount()-1 && type == 0){
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        // The three counts open the same list screen, passing 0, 1 or 2 as the last argument for
        // the follow, overdue and defeat counts respectively.
        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerFollowCustomerListActivity.startActivity(activity,consultantId,mTag,0);
            }
        });
        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerFollowCustomerListActivity.startActivity(activity,consultantId,mTag,1);
            }
        });
        holder.tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerFollowCustomerListActivity.startActivity(activity,consultantId,mTag,2);
            }
        });

    }

    @Override
    public int getItemCount() {
        // a single entry shows nothing; otherwise the last "type" entries are left out
        if(mDatas.size() == 1 ){
            return 0;
        }
        // For example, 5 entries with type 1 give 4 rows, and 2 entries with type 3 give 0 instead
        // of a negative count.
        return Math.max(0, mDatas.size()-type);
    }

    /**
     * Static holder that looks up its views once by id and keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv1, tv2, tv3, tv4, tv5, tv6;
        RelativeLayout rl6;
        LinearLayout llItem;

        public MyViewHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            tv4 = view.findViewById(R.id.tv4);
            tv5 = view.findViewById(R.id.tv5);
            tv6 = view.findViewById(R.id.tv6);
            rl6= view.findViewById(R.id.rl6);
            llItem=view.findViewById(R.id.ll_item);
        }
    }
}
