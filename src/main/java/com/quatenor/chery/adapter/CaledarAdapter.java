/*
 * Binds the cells of a month calendar: each cell shows its day and, where the bean has content, a
 * head count followed by 人, and the selected cell is relabelled 今 on a highlighted background.
 * Which head counts are shown for the current month depends on the day field, which keeps the
 * selected cell's position from earlier binds, so a cell's result can change once the selected
 * cell has been bound.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.CaledarBean;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;

public class CaledarAdapter extends BaseRecyclerAdapter<CaledarBean, CaledarAdapter.MyViewHolder> {

    /**
     * Compared by exact string equality with each bean's date, so only a date string in this
     * yyyy年MM月 form for the current month matches.
     */
    private String currentTime = "";
    /**
     * Position of the selected current-month cell. It starts at 100, so until that cell binds,
     * every current-month cell with content below position 100 shows its count.
     */
    private int day = 100;

    public CaledarAdapter(Context context) {
        super(context);
        currentTime = DateUtils.getCurrentDate("yyyy年MM月");
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new CaledarAdapter.MyViewHolder(layoutInflater.inflate(R.layout.item_calendar, viewGroup, false));
    }

    @Override
    public void onBind(@NonNull MyViewHolder myViewHolder, int realPosition, CaledarBean bean) {
        //设置日
        myViewHolder.tvDay.setText(StringUtils.isNull(bean.getDay()) ? "" : bean.getDay());

        // Reset on every bind because holders are recycled; the selected branch below overrides
        // it.
        myViewHolder.rlItem.setBackgroundColor(Color.parseColor("#F9F9F9"));

        System.out.println("当前时间:" + currentTime + " -----   后台时间:" + bean.getDate());
        //设置人数
        if (StringUtils.isNull(bean.getContent())) {
            if (bean.isSelect() && TextUtils.equals(currentTime, bean.getDate())) {
                day = realPosition;
            }
            myViewHolder.tvPersonNum.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(currentTime, bean.getDate())) {
                if (bean.isSelect()) {
                    day = realPosition;
                }
                // Current-month cells at or after the selected position hide their count. For
                // example, with the selected cell at 12, position 15 hides it and position 8 shows
                // it. Cells bound before the selected one use whatever day held at that point.
                if (realPosition >= day) {
                    myViewHolder.tvPersonNum.setVisibility(View.GONE);
                } else {
                    myViewHolder.tvPersonNum.setVisibility(View.VISIBLE);
                    myViewHolder.tvPersonNum.setText(bean.getContent() + "人");
                }
            } else {
                myViewHolder.tvPersonNum.setVisibility(View.VISIBLE);
                myViewHolder.tvPersonNum.setText(bean.getContent() + "人");
            }
        }

        //选择
        if (bean.isSelect()) {
            // Overwrites the day text set above, so the selected cell shows 今 instead of its
            // number.
            myViewHolder.tvDay.setText("今");
            myViewHolder.rlItem.setBackgroundColor(Color.parseColor("#E6ECF7"));
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
