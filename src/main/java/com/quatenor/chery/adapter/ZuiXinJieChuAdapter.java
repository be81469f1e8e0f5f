/*
 * Shows a lead's latest follow-up entries, each with its content and a line giving the formatted
 * update time followed by a theme label. Theme codes "1" to "6" map to follow-up visit, customer
 * visit to store, defeat application, manager note, prospect review and deal closed. Any other
 * code gives an empty label.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.LeadClientFollowsBean;
import com.quatenor.chery.util.DateUtils;

public class ZuiXinJieChuAdapter extends BaseRecyclerAdapter<LeadClientFollowsBean, ZuiXinJieChuAdapter.ZuiXinView>  {
    LayoutInflater inflater;
    public ZuiXinJieChuAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ZuiXinView onCreateHead(View headerView) {
        return new ZuiXinView(headerView);
    }

    @Override
    public ZuiXinView onCreateHolder(ViewGroup parent, int viewType) {
        return new ZuiXinView(inflater.inflate(R.layout.item_zuixinjiechu,parent,false));
    }

    @Override
    public void onBind(ZuiXinView holder, int position, LeadClientFollowsBean data) {
        String theme = "";
        if(data.getTheme().equals("1")){
            theme = "跟进回访";
        }else if(data.getTheme().equals("2")){
            theme = "客户到店";
        }else if(data.getTheme().equals("3")){
            theme = "战败申请";
        }else if(data.getTheme().equals("4")){
            theme = "经理批注";
        }else if(data.getTheme().equals("5")){
            theme = "潜客审核";
        }else if(data.getTheme().equals("6")){
            theme = "客户成交";
        }
        holder.tv_content.setText(data.getContent());
        if (data.getUpdateAt() != null){
            // Long.valueOf throws NumberFormatException unless updateAt is a plain integer string.
            // The formatted time is followed by a space and the label, so theme "4" ends the line
            // with the manager-note label.
            holder.tv_time.setText(DateUtils.getDateToString(Long.valueOf(data.getUpdateAt()),"yyyy-MM-dd HH:mm")+" "+theme);
        }else {
            // Without a time the line starts with a space before the label, and it is a lone space
            // when the theme code is unknown.
            holder.tv_time.setText(" "+theme);
        }

    }

    public  class ZuiXinView extends RecyclerView.ViewHolder{

        TextView tv_time,tv_content;

        public ZuiXinView(@NonNull View itemView) {
            super(itemView);
            tv_time= itemView.findViewById(R.id.tv_time);
            tv_content= itemView.findViewById(R.id.tv_content);
        }
    }
}
