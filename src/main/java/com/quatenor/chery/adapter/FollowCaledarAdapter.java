/*
 * Binds calendar day cells that show a day label and per-day follow-up counts. Which counts appear
 * depends on comparing each day's time with the moment the adapter was built. Past days show the
 * black and red counts, later days the green count, and empty cells none. The selected day gets a
 * highlighted background and the label 今.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.CaledarBean;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;

import java.util.Date;

public class FollowCaledarAdapter extends BaseRecyclerAdapter<CaledarBean, FollowCaledarAdapter.MyViewHolder> {


    /**
     * Captured once in the constructor in epoch milliseconds, so the past/future split stays fixed
     * for the adapter's lifetime, even if the screen stays open past midnight.
     */
    private long currentTime = 0L;

    public FollowCaledarAdapter(Context context) {
        super(context);
        currentTime = new Date().getTime();
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_calendar_follow, parent, false));
    }

    @Override
    public void onBind(FollowCaledarAdapter.MyViewHolder holder, int position, CaledarBean data) {
        // The background is reset on every bind so that a recycled cell which was the selected day
        // loses its highlight.
        holder.rlItem.setBackgroundColor(Color.parseColor("#F9F9F9"));
        holder.tvDay.setText(StringUtils.isNull(data.getDay()) ? "" : data.getDay());
        // When StringUtils.isNull reports a count as missing, the text is empty; otherwise the
        // count is followed by 人.
        holder.tvBlack.setText(StringUtils.isNull(data.getIntimeNum()) ? "" : data.getIntimeNum() + "人");
        holder.tvRed.setText(StringUtils.isNull(data.getOverdueNum()) ? "" : data.getOverdueNum() + "人");
        holder.tvGreen.setText(StringUtils.isNull(data.getFollowNum()) ? "" : data.getFollowNum() + "人");

        if (StringUtils.isNull(data.getDay())) {
            holder.tvBlack.setVisibility(View.GONE);
            holder.tvRed.setVisibility(View.GONE);
            holder.tvGreen.setVisibility(View.GONE);
        } else {
            System.out.println(DateUtils.getDateToString(data.getDateTime(),"yyyy年MM月dd"));
            // Only strictly earlier times count as past, so a day whose time equals currentTime
            // shows green.
            if (currentTime > data.getDateTime()) {
                holder.tvGreen.setVisibility(View.GONE);
                holder.tvRed.setVisibility(View.VISIBLE);
                holder.tvBlack.setVisibility(View.VISIBLE);
            } else {
                holder.tvGreen.setVisibility(View.VISIBLE);
                holder.tvRed.setVisibility(View.GONE);
                holder.tvBlack.setVisibility(View.GONE);
            }

            // Selection overrides the split above: green is forced on and red off, while black
            // keeps whatever the past/future branch set.
            if (data.isSelect()) {
                holder.tvDay.setText("今");
                holder.rlItem.setBackgroundColor(Color.parseColor("#E6ECF7"));
                holder.tvGreen.setVisibility(View.VISIBLE);
                holder.tvRed.setVisibility(View.GONE);
            }
        }
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_black)
        TextView tvBlack;
        @BindView(R.id.tv_red)
        TextView tvRed;
        @BindView(R.id.tv_green)
        TextView tvGreen;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
