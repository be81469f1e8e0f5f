/*
 * Renders invited-customer rows: a level badge, name, phone, an appointment or overdue label,
 * intended car series and model, a purchase-time bucket, tag chips, and a collapsible section with
 * the description and last follow-up. Because holders are reused, every bind resets the row to
 * collapsed and rebuilds its tags. The date after the follow-up text goes beside or below it,
 * depending on measured text width against followWith. Tapping the toggle expands or collapses the
 * details, and tapping the row opens CustomerDetailActivity for the client.
 */
package com.quatenor.chery.adapter;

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
import com.quatenor.chery.bean.InvitedToStoreBean;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class InvitedToStoreAdapter extends BaseRecyclerAdapter<InvitedToStoreBean.ResultBean.DataBean, InvitedToStoreAdapter.InVitedViewHolder> {
    Activity activity;

    public InvitedToStoreAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // Text width available: screen width minus 68dp in pixels. Field initializers run before
        // this body, so the 0 default on followWith is overwritten here.
        followWith = Tools.getScreenWidth(context) - Tools.dip2px(context, 68);
    }

    private int followWith = 0;
    /**
     * Indexed by getIntentTime; the last entry is the fallback for out-of-range values.
     */
    String payCarList[] = {"一周内成交", "半个月内成交", "三个月内成交", "三个月以上成交", "没有明确时间"};
    /**
     * With 1 the row shows the appointment time; any other value shows the overdue label.
     */
    int type=1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public InVitedViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new InVitedViewHolder(layoutInflater.inflate(R.layout.item_invited_to_stored_list, parent, false));
    }

    @Override
    public void onBind(InVitedViewHolder holder, int position, InvitedToStoreBean.ResultBean.DataBean data) {
        holder.ivLevel.setImageBitmap(Tools.getLevel(data.getLevel() + "", activity));
        if (!StringUtils.isNull(data.getClientName())) {
            holder.tvName.setText(data.getClientName());
        } else {
            holder.tvName.setText("");
        }
        if (!StringUtils.isNull(data.getCellphone())) {
            holder.tvPhone.setText(data.getCellphone());
        } else {
            holder.tvPhone.setText("");
        }
        if(type==1){
            holder.tvYuyueTime.setText("预约" + DateUtils.getDateToString(data.getInviteTime(),"HH:mm"  ));
        }else {
            holder.tvYuyueTime.setText("已逾期" );
        }

        String cars = "";
        if (!StringUtils.isNull(data.getIntentSeries())) {
            // Each value is split on ':'. One part is used as is, two or three parts use the
            // second, and four or more add nothing. For example, "x:Y" gives Y.
            String s[] = data.getIntentSeries().split(":");
            if (s.length == 1) {
                cars = s[0];
            }
            if (s.length == 2 || s.length == 3) {
                cars = s[1];
            }
        }
        if (!StringUtils.isNull(data.getCarIntent())) {
            String s[] = data.getCarIntent().split(":");
            if (s.length == 1) {
                // The model text is appended straight after the series with no separator.
                cars = cars + s[0];
            }
            if (s.length == 2 || s.length == 3) {
                cars = cars + s[1];
            }
        }

        holder.tvIntentionType.setText("意向车型:" + cars);
        int intentTime = data.getIntentTime();
        // Clamps to 0..4 so payCarList is never indexed out of range; 7 and -1 both show the last
        // entry.
        if (intentTime > 4 || intentTime < 0) {
            intentTime = 4;
        }
        holder.tvPayTime.setText("购车时间:" + payCarList[intentTime]);

        holder.tvCustomDescribe.setText("客户描述:\n" + (!StringUtils.isNull(data.getDescription()) ? data.getDescription() : ""));
        String content = !StringUtils.isNull(data.getContent()) ? data.getContent() : "";
        String date = "-- " + DateUtils.getDateToString(data.getCreateAt(), "yyyy-MM-dd");
        holder.tvDate.setText(date);
        holder.tvLastFollow.setText("上次跟进:\n" + content);
        float preMeasureWidth = holder.tvLastFollow.getPaint().measureText(content + "    " + date);
        float lastFollowWidth = holder.tvLastFollow.getPaint().measureText(content);
        // if appending the date would wrap onto another line, put the date below the follow-up text
        int lastFollowWith = (int) (preMeasureWidth / followWith);
        int preLastFollowWith = (int) (lastFollowWidth / followWith);
        // Fresh params on each bind replace earlier constraints, so a recycled row never keeps
        // both a top and a bottom anchor.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.rightToRight = R.id.con_item;
        // Integer division counts full lines. With followWith 600, content of 550px gives 0 and
        // content plus date of 700px gives 1, so the date goes below.
        if (lastFollowWith > preLastFollowWith) {
            lp.topToBottom = R.id.tv_last_follow;
            lp.topMargin = 20;
        } else {
            lp.bottomToBottom = R.id.tv_last_follow;
        }
        holder.tvDate.setLayoutParams(lp);
        // Cleared first because holders are recycled; otherwise chips from earlier rows would pile
        // up.
        holder.llTagContainer.removeAllViews();
        if (!StringUtils.isNull(data.getMarkName())) {
            String tags[] = data.getMarkName().split(",");
            for (String d : tags) {
                // Text size, padding and margin are raw values: size in sp, the rest in pixels.
                TextView tv = new TextView(context);
                tv.setText(d);
                tv.setTextSize(10);
                tv.setPadding(10, 5, 10, 5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 20;
                tv.setLayoutParams(params);
                tv.setTextColor(Color.parseColor("#0080C3"));
                tv.setBackgroundResource(R.drawable.stoke_blue);
                holder.llTagContainer.addView(tv);
            }
        }
        // Reset to collapsed on every bind so a reused holder does not show the previous row
        // expanded.
        holder.tvOperate.setText("展开");
        holder.tvOperate.setSelected(false);
        holder.conItem.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);
        holder.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label holds the toggle state. If it contains the expand word, the
                // tap expands, marks the toggle selected and shows the details and divider;
                // otherwise it collapses them.
                String operation = holder.tvOperate.getText().toString();
                holder.tvOperate.setText(operation.contains("展开") ? "收起" : "展开");
                holder.tvOperate.setSelected(operation.contains("展开"));
                holder.conItem.setVisibility(operation.contains("展开") ? View.VISIBLE : View.GONE);
                holder.lineView.setVisibility(operation.contains("展开") ? View.VISIBLE : View.GONE);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this row's data, so the click opens the client the row currently shows.
                CustomerDetailActivity.startActivity(activity,data.getClientId(),1);
            }
        });
    }

    static class InVitedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_yuyueTime)
        TextView tvYuyueTime;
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
        /**
         * Hides RecyclerView.ViewHolder.itemView within this class, so holder.itemView in onBind
         * means this layout.
         */
        @BindView(R.id.item_view)
        ConstraintLayout itemView;

        public InVitedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
