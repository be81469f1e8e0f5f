/*
 * Binds follow-up task rows from FollowTaskNewBean data into an expandable list item.
 * onCreateHolder inflates item_follow_task into a FollowView whose fields ButterKnife fills.
 * onBind then sets the status by the adapter's type, plus customer details, intent, purchase time,
 * tags, description and the first recorded follow. In type 3 a row shows the date header only when
 * its display date differs from the previous row's, so onBind reads the neighbouring item from
 * mDatas. Each bind resets the row to collapsed; the 展开/收起 toggle expands the detail block, and a
 * tap on the row opens CustomerDetailActivity.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.quatenor.chery.bean.FollowTaskNewBean;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

/**
 * 跟进任务adapter
 */
public class FollowTaskAdapter extends BaseRecyclerAdapter<FollowTaskNewBean.ResultBean.DataBean, FollowTaskAdapter.FollowView> {

    private Activity activity;
    /**
     * Width in pixels that the last-follow text is measured against: screen width minus 68dp,
     * computed once in the constructor.
     */
    private int followWith=0;
    /**
     * 1, 2 and 3 select the status label and colour. setType does not refresh the list, so
     * existing rows keep their old label until they are rebound.
     */
    private int type = 0;
    /**
     * Purchase-time labels indexed by the intent time; index 4 is the fallback for blank or
     * out-of-range values.
     */
    private String[] payTime = {"一周内成交", "半个月内成交", "三个月内成交", "三个月以上成交", "没有明确时间"};


    public FollowTaskAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        followWith=Tools.getScreenWidth(context)-Tools.dip2px(context,68);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public FollowView onCreateHolder(ViewGroup parent, int viewType) {
        return new FollowView(layoutInflater.inflate(R.layout.item_follow_task, parent, false));
    }

    @Override
    public void onBind(FollowView holder, int realPosition, FollowTaskNewBean.ResultBean.DataBean bean) {
        // Types 1 and 2 hide the date header; for type 3 the header is decided below.
        if (type == 1) {
            holder.tvStatus.setText("计划跟进");
            holder.tvStatus.setTextColor(Color.parseColor("#6FBA2C"));
            holder.tvTime.setVisibility(View.GONE);
        }
        if (type == 2) {
            holder.tvStatus.setText("未计划今日超期");
            holder.tvStatus.setTextColor(Color.parseColor("#F39800"));
            holder.tvTime.setVisibility(View.GONE);
        }
        String displayTime = DateUtils.getDateToString(bean.getDisplayTime(), "yyyy-MM-dd");
        holder.tvTime.setText(displayTime);

        // Overdue rows are grouped by date. The header shows on row 0 and on any row whose
        // yyyy-MM-dd display date differs from the previous item's. With dates A, A, B the header
        // appears on rows 0 and 2.
        if (type == 3) {
            holder.tvStatus.setText("已逾期");
            holder.tvStatus.setTextColor(Color.parseColor("#E60012"));
            holder.tvTime.setVisibility(View.VISIBLE);
            if (realPosition>0){
                String time1 =DateUtils.getDateToString(mDatas.get(realPosition-1).getDisplayTime(), "yyyy-MM-dd");
                if (displayTime.equals(time1)){
                    holder.tvTime.setVisibility(View.GONE);

                }else {
                    holder.tvTime.setVisibility(View.VISIBLE);

                }
            }
        }

        holder.tvName.setText(StringUtils.isNull(bean.getClientName()) ? "" : bean.getClientName());
        if (!StringUtils.isNull(bean.getCellphone())) {
            holder.tvPhone.setText(bean.getCellphone());

        } else {
            holder.tvPhone.setText("");
        }
        // The level is turned into a string because Tools.getLevel takes one here.
        holder.ivLevel.setImageBitmap(Tools.getLevel(bean.getLevel() + "", activity));
        StringBuilder seriesType = new StringBuilder();
        // ';' is not treated specially here. If the text has a ':', the part after the first one
        // is kept ("5:A" gives "A"); otherwise the text is used with colons removed ("A:" gives
        // "A").
        if (!StringUtils.isNull(bean.getIntentSeries())) {
            String series = bean.getIntentSeries();
            String[] desc = series.split(":");
            if (desc.length > 1) {
                seriesType.append(desc[1]);
            } else {
                seriesType.append(bean.getIntentSeries().replace(":", ""));
            }
        }
        // Parsed the same way and appended right after the series, with no separator.
        if (!StringUtils.isNull(bean.getCarIntent())) {
            String[] carIntent = bean.getCarIntent().split(":");
            if (carIntent.length > 1) {
                seriesType.append(carIntent[1]);
            } else {
                seriesType.append(bean.getCarIntent().replace(":", ""));
            }
        }
        holder.tvIntentionType.setText("意向车型:" + seriesType.toString());


        holder.tvCreateTime.setText("建档时间:" + DateUtils.getDateToString(bean.getCreatedAt(), "yyyy-MM-dd"));

        // An empty follow count leaves only the label; otherwise "次" is appended to it.
        String followNum = StringUtils.isNull(bean.getFollowTimes() )? "" : bean.getFollowTimes() + "次";
        holder.tvFollowNum.setText("跟进次数:" + followNum);
        // A blank intent time shows payTime[4]. Numeric values outside 0..4 are clamped to 4, so
        // "9" also shows 没有明确时间.
        if (StringUtils.isNull(bean.getIntentTime()) ){
            holder.tvPayTime.setText("购车时间:" + payTime[4]);//buyCarTime
        }else {
            int payIndex = Integer.parseInt(bean.getIntentTime());
            if (payIndex > 4 || payIndex < 0) {
                payIndex = 4;
            }
            holder.tvPayTime.setText("购车时间:" + payTime[payIndex]);//buyCarTime
        }

        // Recycled holders still carry the previous row's chips, so the container is emptied
        // first.
        holder.llTagContainer.removeAllViews();
        if (!StringUtils.isNull(bean.getMarkName())) {
            String[] tagList = bean.getMarkName().split(",");
            for (String tag : tagList) {
                TextView tvTag = new TextView(context);
                tvTag.setText(tag);
                tvTag.setTextSize(10);
                tvTag.setPadding(10, 5, 10, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 20;
                tvTag.setLayoutParams(layoutParams);
                tvTag.setTextColor(Color.parseColor("#0080C3"));
                tvTag.setBackgroundResource(R.drawable.stoke_blue);

                holder.llTagContainer.addView(tvTag);
            }
        }

        holder.tvCustomDescribe.setText("客户描述:\n" + (StringUtils.isNull(bean.getDescription()) ? "" : bean.getDescription()));
        // Only the first entry of clientFollows is shown, with its content and creation date.
        if (bean.getClientFollows() != null && bean.getClientFollows().size() > 0) {
            String trackDescription = bean.getClientFollows().get(0).getContent();
            if (StringUtils.isNull(trackDescription)) {
                trackDescription = "";
            }
            String dateStr = "-- " + DateUtils.getDateToString(bean.getClientFollows().get(0).getCreateAt(), "yyyy-MM-dd");
            holder.tvDate.setText(dateStr);
            holder.tvLastFollow.setText("上次跟进:\n" + trackDescription);

            // Estimates how many full followWith widths the text fills, with and without the date
            // appended; the integer cast drops the remainder.
            float textW = holder.tvLastFollow.getPaint().measureText("上次跟进:\n" + trackDescription + "    " + dateStr);
            float textW1 = holder.tvLastFollow.getPaint().measureText("上次跟进:\n" + trackDescription );

            int lineNum1 = (int) (textW / followWith);
            int lineNum2 = (int) (textW1 / followWith);



            //给日期控件布局重新赋值 为尽量跟跟进内容同一行显示
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightToRight = R.id.con_item;
            // If appending the date adds a line, the date goes under the text with a 20px gap;
            // otherwise it sits on the text's last line, aligned to its bottom. Example: with
            // followWith 1000, the text alone measures 1900 (1 line) and with the date 2100 (2
            // lines), so the date goes below.
            if ( lineNum1> lineNum2){

                layoutParams.topToBottom = R.id.tv_last_follow;
                layoutParams.topMargin = 20;
            }else {

                layoutParams.bottomToBottom= R.id.tv_last_follow;
            }
            // Fresh params on every bind replace any constraints left from a previous row.
            holder.tvDate.setLayoutParams(layoutParams);
        } else {
            holder.tvDate.setText("");
            holder.tvLastFollow.setText("上次跟进:\n");
        }



        // Every bind starts collapsed, because a recycled holder may still be expanded from
        // another row.
        holder.tvOperate.setText("展开");
        holder.tvOperate.setSelected(false);
        holder.conItem.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);

        holder.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label decides the direction: 展开 means expand now. The label,
                // selected state, detail block and divider all switch together.
                String value = holder.tvOperate.getText().toString();

                holder.tvOperate.setText(value.contains("展开") ? "收起" : "展开");
                holder.tvOperate.setSelected(value.contains("展开")?true:false);
                holder.conItem.setVisibility(value.contains("展开") ? View.VISIBLE : View.GONE);
                holder.lineView.setVisibility(value.contains("展开") ? View.VISIBLE : View.GONE);

            }
        });

        holder.conListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer detail for this client, passing 1 as the third argument.
                CustomerDetailActivity.startActivity(activity,bean.getClientId(),1);

            }
        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids in the
     * annotations.
     */
    public class FollowView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_intention_type)
        TextView tvIntentionType;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.con_list_item)
        ConstraintLayout conListItem;
        public FollowView(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }
}
