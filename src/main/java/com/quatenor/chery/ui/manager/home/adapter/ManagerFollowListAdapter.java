/*
 * Fills each row of a follow-up customer list from one data bean: display date, level badge, name
 * and phone, intended model, purchase timeframe, follow count, description, last follow-up note
 * and tag chips. The constructor fixes the dateType string and the usable row width, and setType
 * switches between the normal mode and mode 1, which hides the call icon and shows an interval
 * label instead of the follow-up label. Because holders are recycled, onBind clears the tags,
 * collapses the details and reattaches the click listeners on each call.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.managerbean.FollowManagerListBean;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.manager.home.follow.ManagerFollowCustomerListActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class ManagerFollowListAdapter extends BaseRecyclerAdapter<FollowManagerListBean.ResultBean.DataBean, ManagerFollowListAdapter.InVitedViewHolder> {
    /**
     * Width in pixels against which the last follow-up text is measured: screen width minus 68 dp,
     * computed once in the constructor.
     */
    private int followWith = 0;
    Activity activity;
    /**
     * Read on every bind; setType does not refresh the rows, so it should be set before the list
     * is bound.
     */
    int type = 0;//1.延迟区间
    /**
     * Compared with "today" only when type is 1, to pick the fixed overdue label over a date
     * range.
     */
    String dateType = "";

    public ManagerFollowListAdapter(Activity context, String dateType) {
        super(context);
        this.activity = context;
        this.dateType = dateType;
        followWith = Tools.getScreenWidth(context) - Tools.dip2px(context, 68);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public InVitedViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new InVitedViewHolder(layoutInflater.inflate(R.layout.item_manager_follow_list, parent, false));
    }

    @Override
    public void onBind(InVitedViewHolder holder, int position, FollowManagerListBean.ResultBean.DataBean data) {
        if (type == 1) {
            holder.ivPhone.setVisibility(View.GONE);
        }
        // The time strings here and below are parsed with Long.parseLong and handed to DateUtils;
        // a non-numeric value throws NumberFormatException out of onBind.
        if (!StringUtils.isNull(data.getDisplayTime())) {
            String date = DateUtils.getDateToString(Long.parseLong(data.getDisplayTime()), "yyyy年MM月dd日");
            String dateWeek = DateUtils.getWeek(Long.valueOf(data.getDisplayTime()));
            holder.tvTime.setText(date + " " + dateWeek);
        } else {
            holder.tvTime.setText("");
        }
        holder.ivLevel.setImageBitmap(Tools.getLevel(data.getLevel() + "", activity));
        holder.tvName.setText(data.getClientName());
        holder.tvPhone.setText(data.getCellphone());
        //意向车型
        String c = "";
        // The intended model takes one part of each colon-separated field: a single part is used
        // whole, two or three parts give the second, four or more give nothing. Example:
        // intentSeries "1:A" and carIntent "2:B:x" give "AB", joined with no separator.
        if (!StringUtils.isNull(data.getIntentSeries())) {
            String[] a = data.getIntentSeries().split(":");
            if (a.length == 1) c = a[0];
            if (a.length == 2 || a.length == 3) c = a[1];
        }
        if (!StringUtils.isNull(data.getCarIntent())) {
            String[] b = data.getCarIntent().split(":");
            if (b.length == 1) c = c + b[0];
            if (b.length == 2 || b.length == 3) c = c + b[1];
        }
        holder.tvIntentionType.setText("意向车型: " + c);
        if (!StringUtils.isNull(data.getIntentTime())) {
            int num = Integer.parseInt(data.getIntentTime());
            // Out-of-range codes are clamped to 4 so the index into Tools.BUY_CAR_TIME stays in
            // 0..4; for example "7" and "-1" both read entry 4.
            if (num > 4 || num < 0) num = 4;
            holder.tvPayTime.setText("购车时间: " + Tools.BUY_CAR_TIME[num]);
        } else {
            holder.tvPayTime.setText("购车时间: ");
        }
        holder.tvFollowNum.setText("跟进次数: " + data.getFollowTimes());
        holder.tvCreateTime.setText("建档时间: " + DateUtils.getDateToString(data.getCreateAt(), "yyyy-MM-dd"));
        holder.tvGwName.setText("顾问: " + (StringUtils.isNull(data.getConsultantName()) ? "" : data.getConsultantName()));
        String mId = StringUtils.isNull(data.getDescription()) ? "" : data.getDescription();
        holder.tvCustomDescribe.setText("客户描述: \n" + mId);
        // In mode 1 the label is either the overdue text for dateType "today" or a start ~ end
        // range in MM-dd; the end is appended only when a start was formatted, so a missing start
        // leaves the range empty.
        if (type == 1) {
            if ("today".equals(dateType)) {
                holder.tvYuyueTime.setText("未计划今日超期");
            } else {
                String mDate = "";
                if (!StringUtils.isNull(data.getStartTime())) {
                    mDate = DateUtils.getDateToString(Long.parseLong(data.getStartTime()), "MM-dd");
                }
                if (!StringUtils.isNull(data.getEndTime()) && !StringUtils.isNull(mDate)) {
                    mDate = mDate + " ~ " + DateUtils.getDateToString(Long.parseLong(data.getEndTime()), "MM-dd");
                }
                holder.tvYuyueTime.setText("延迟区间" + ":" + mDate);
            }
        } else {
            // Otherwise text and colour depend only on whether a start time exists, and both are
            // set in each branch so a recycled row never keeps the previous colour.
            if (StringUtils.isNull(data.getStartTime())) {
                holder.tvYuyueTime.setText("计划跟进");
                holder.tvYuyueTime.setTextColor(context.getResources().getColor(R.color.text_tai));
            } else {
                holder.tvYuyueTime.setText("跟进期限日");
                holder.tvYuyueTime.setTextColor(context.getResources().getColor(R.color.common_red));
            }
        }
        //上次跟进
        String cntent = StringUtils.isNull(data.getContent()) ? "" : data.getContent();
        String data_ = "";
        if (!StringUtils.isNull(data.getLastFollowTime())) {
            String date = DateUtils.getDateToString(Long.parseLong(data.getLastFollowTime()), "yyyy-MM-dd");
            data_ = "-- " + date;
        }
        holder.tvDate.setText(data_);
        holder.tvLastFollow.setText("上次跟进" + ":" + "\n" + cntent);
        // Two widths are measured with the note view's paint: the note plus the date suffix, and
        // the note alone. Dividing each by followWith and truncating gives a rough line index; if
        // adding the date raises it, the date is placed below the note with a 20 px gap, otherwise
        // it sits level with the note's bottom. Example: followWith 1000 with widths 2100 and 1900
        // gives 2 and 1, so the date goes below.
        float contentWith = holder.tvLastFollow.getPaint().measureText("上次跟进" + ":" + "\n" + cntent + "    " + data_);
        float contentWith_ = holder.tvLastFollow.getPaint().measureText("上次跟进" + ":" + "\n" + cntent);
        int things = (int) (contentWith / followWith);
        int things2 = (int) (contentWith_ / followWith);
        // New params on every bind, so a constraint set for an earlier row never carries over to
        // this one.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightToRight = R.id.con_item;
        if (things > things2) {
            layoutParams.topToBottom = R.id.tv_last_follow;
            layoutParams.topMargin = 20;

        } else {
            layoutParams.bottomToBottom = R.id.tv_last_follow;
        }
        holder.tvDate.setLayoutParams(layoutParams);
        //标签
        holder.llTagContainer.removeAllViews();
        if (data.getMarks() != null) {
            for (String tagName : data.getMarks()) {
                TextView tagView = new TextView(context);
                tagView.setText(tagName);
                tagView.setTextSize(10);
                tagView.setPadding(10, 5, 10, 5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 20;
                tagView.setLayoutParams(params);
                tagView.setTextColor(Color.parseColor("#0080C3"));
                tagView.setBackgroundResource(R.drawable.stoke_blue);
                holder.llTagContainer.addView(tagView);
            }
        }
        //打电话
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManagerFollowCustomerListActivity)activity).callPhone(data.getCellphone());
            }
        });
        // Each bind starts collapsed: details and divider hidden and the toggle unselected.
        holder.tvOperate.setText("展开");
        holder.tvOperate.setSelected(false);
        holder.conItem.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);
        //展开
        holder.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read back from the toggle's current text: while it reads the expand
                // label, a click switches it to the collapse label, selects it and shows the
                // details and divider; the next click reverses all four.
                String text = holder.tvOperate.getText().toString();
                holder.tvOperate.setText(text.contains("展开")?"收起":"展开");
                holder.tvOperate.setSelected(text.contains("展开"));
                holder.conItem.setVisibility(text.contains("展开")?View.VISIBLE:View.GONE);
                holder.lineView.setVisibility(!text.contains("展开")?View.GONE:View.VISIBLE);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer detail screen with the client id converted to a string and
                // the constant 1.
                CustomerDetailActivity.startActivity(activity,data.getClientId()+"",1);
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * ManagerFollowListAdapter$InVitedViewHolder_ViewBinding; its itemView field hides the
     * ViewHolder field of the same name.
     */
    static class InVitedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gw_name)
        TextView tvGwName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_yuyueTime)
        TextView tvYuyueTime;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_intention_type)
        TextView tvIntentionType;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.ll_tag_container)
        LinearLayout llTagContainer;
        @BindView(R.id.tv_operate)
        TextView tvOperate;
        @BindView(R.id.tv_custom_describe)
        TextView tvCustomDescribe;
        @BindView(R.id.tv_last_follow)
        TextView tvLastFollow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.con_item)
        ConstraintLayout conItem;
        @BindView(R.id.view_line)
        View lineView;
        @BindView(R.id.item_view)
        ConstraintLayout itemView;

        public InVitedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
