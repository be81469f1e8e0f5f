/*
 * Shows at most three messages in a RecyclerView. Each row gets the app tag, a red or black read
 * marker, the content with HTML removed, and an age label. onBind reads the current time again for
 * every row and compares it with the message's creation time, so each label reflects the moment
 * that row was bound.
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
import com.quatenor.chery.bean.MessageBean;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;

import java.util.Date;

public class HomeMessageAdapter extends BaseRecyclerAdapter<MessageBean, HomeMessageAdapter.MyViewHolder> {
   /**
    * Wall-clock milliseconds taken at the start of the latest onBind, and read only within that
    * call.
    */
   long currentDate=0;

    public HomeMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_home_message_list, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int position, MessageBean data) {
        currentDate = new Date().getTime();
        holder.tvMessageStatus.setText(data.getAppTag());
        if (data.isRead()) {
            holder.viewCircle.setBackgroundResource(R.drawable.black_circle);
            holder.tvMessageStatus.setTextColor( context.getResources().getColor(R.color.black));
        } else {
            holder.viewCircle.setBackgroundResource(R.drawable.red_circle);
            holder.tvMessageStatus.setTextColor( context.getResources().getColor(R.color.common_red));
        }
        holder.tvMessage.setText(Tools.deleteHtml(data.getContent()));
        System.out.println("当前时间:" + DateUtils.getDateToString(currentDate, "yyyy年MM月dd日 HH时mm分") + "   创建时间:" + DateUtils.getDateToString(Long.parseLong(data.getCreatedAt()), "yyyy年MM月dd日 HH时mm分"));
        // getCreatedAt must hold epoch milliseconds as text, or Long.parseLong throws
        // NumberFormatException. The result is the age in whole minutes: a difference of 150000 ms
        // gives 150 s, which is 2 minutes.
        int datePoor = (int) ((currentDate - Long.parseLong(data.getCreatedAt())) / 1000 / 60);
        holder.tvMessageTime.setText(datePoor + "分钟前");
        // The label switches to hours only above 60, so exactly 60 still shows minutes. For
        // example, 150 minutes becomes 2 hours. Above 24 hours it becomes days: 3000 minutes is 50
        // hours, which is 2 days.
        if (datePoor >60){
            datePoor=datePoor/60;
            holder.tvMessageTime.setText(datePoor + "小时前");
            if (datePoor >24){
                datePoor=datePoor/24;
                holder.tvMessageTime.setText(datePoor + "天前");
            }

        }


    }

    @Override
    public int getItemCount() {
        // Caps the row count at three even when mDatas holds more.
        return mDatas.size()<=3 ? mDatas.size() : 3;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_circle)
        View viewCircle;
        @BindView(R.id.tv_message_status)
        TextView tvMessageStatus;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
