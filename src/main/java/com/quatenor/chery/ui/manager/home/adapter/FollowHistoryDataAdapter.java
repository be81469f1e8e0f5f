/*
 * Shows rows of follow-up counts from ClientCallBackBean records. onCreateHolder inflates the row
 * layout, and the ActiveView constructor looks up the count views once. onBind then writes three
 * counts into those views. setType stores a new type and rebinds the rows.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.ClientCallBackBean;

public class FollowHistoryDataAdapter extends BaseRecyclerAdapter<ClientCallBackBean,FollowHistoryDataAdapter.ActiveView>{

    Activity activity;
    LayoutInflater inflater;
    int type;
    public FollowHistoryDataAdapter(Activity context,int type) {
        super(context);
        this.activity =context;
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int i) {
        return new ActiveView(inflater.inflate(R.layout.item_follow_history_data,viewGroup,false));
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ActiveView activeView, int i, ClientCallBackBean bean) {
        activeView.config(i,bean);

        // All three counts are written on each bind, so recycled rows do not show a previous
        // record's numbers. The no-follow count goes to tv_deal, the total to tv_reception and the
        // done count to tv_follow, so the view names do not match the data they show.
        activeView.tv_deal.setText(bean.getNoFollowNum());
        activeView.tv_reception.setText(bean.getTotalFollowNum());
        activeView.tv_follow.setText(bean.getDoneFollowNum());
    }

    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    public class ActiveView extends RecyclerView.ViewHolder{

        TextView tv_name;
        LinearLayout lay;
        LinearLayout lay2;
        TextView tv_reception,tv_follow,tv_time,tv_deal;

        public ActiveView(View itemView) {
            super(itemView);
            // Views are looked up once per holder instead of on each bind. If the layout lacks one
            // of these ids, findViewById returns null for that field.
            tv_reception=(TextView)itemView.findViewById(R.id.tv_reception);
            tv_follow=(TextView)itemView.findViewById(R.id.tv_follow);
            tv_deal=(TextView)itemView.findViewById(R.id.tv_deal);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
        }

        public void config(int i,ClientCallBackBean datas) {
        }
    }

}
