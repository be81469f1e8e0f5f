/*
 * Binds ClueBean records into rows of a recycler list. onCreateHolder inflates the item layout
 * into an ActiveView holder, and onBind fills its views from the bean each time a row is bound.
 * The type field, set in the constructor or through setType, only decides how the recycle time is
 * labelled, so setType refreshes every row. Tag chips are rebuilt as new TextViews on each bind. A
 * tap on a row opens ManagerClueDetailActivity with the clue's lead id.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.ClueBean;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueDetailActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

/**
 * 线索池和意向列表的的adapter
 */
public class FollowManagerListAdapter extends BaseRecyclerAdapter<ClueBean, FollowManagerListAdapter.ActiveView> {

    /**
     * Used to build the level bitmap and the tag views, and to start the detail screen.
     */
    Activity activity;
    LayoutInflater inflater;
    /**
     * 2 shows the recycle time as elapsed ("X前") in the finish colour; any other value shows it as
     * overdue ("逾期X") in red.
     */
    int type = 1;

    public FollowManagerListAdapter(Context context, Activity activty, int type) {
        super(context);
        this.activity = activty;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Rebinds all rows, because the recycle-time text and colour depend on type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public FollowManagerListAdapter.ActiveView onCreateHolder(ViewGroup parent, int viewType) {
        return new ActiveView(inflater.inflate(R.layout.item_follow_mangager_list, parent, false));
    }

    @Override
    public void onBind(ActiveView holder, int realPosition, ClueBean bean) {

        holder.tv_phone.setText(bean.getPhoneNum());

        // The creation time comes as a numeric timestamp string, parsed with Long.valueOf and
        // formatted as yyyy-MM-dd HH:mm. A value that StringUtils.isNull rejects leaves the field
        // blank.
        String time = StringUtils.isNull(bean.getCreateAt()) ? "" : DateUtils.getDateToString(Long.valueOf(bean.getCreateAt()), "yyyy-MM-dd HH:mm");
        holder.tv_time.setText(time);

        holder.iv_level.setImageBitmap(Tools.getLevel(bean.getLevel(), activity));//级别

        holder.tv_name.setText(bean.getClientName());//姓名

        // Collects the model text from the intent series and then the car intent, appended back to
        // back with no separator.
        StringBuilder seriesType = new StringBuilder();

        // Only the first ';'-separated entry counts, and only the part after its first ':'. For
        // example "3:A;4:B" gives "A", while an entry with no ':' adds nothing.
        if (bean.getIntentSeries() != null) {
            if (bean.getIntentSeries().contains(";")) {
                String[] desc = bean.getIntentSeries().split(";")[0].split(":");
                if (desc.length > 1) {
                    seriesType.append(desc[1]);
                }
            } else {
                String[] desc = bean.getIntentSeries().split(":");
                if (desc.length > 1) {
                    seriesType.append(desc[1]);
                }
            }
        }

        // Parsed the same way as the intent series, and the two results are joined directly: "A"
        // and "C" show as "AC".
        if (bean.getCarIntent() != null) {
            if (bean.getCarIntent().contains(";")) {
                String[] carIntent = bean.getCarIntent().split(";")[0].split(":");
                if (carIntent.length > 1) {
                    seriesType.append(carIntent[1]);
                }
            } else {
                String[] carIntent = bean.getCarIntent().split(":");
                if (carIntent.length > 1) {
                    seriesType.append(carIntent[1]);
                }
            }
        }
        holder.tvIntentionCar.setText("意向车型：" + seriesType.toString());//意向车型

        String salesName = StringUtils.isNull(bean.getConsultantName()) ? "" : bean.getConsultantName();
        holder.tvGwName.setText("所属顾问: " + salesName);//顾问名字


        // The intent time is an index string. Values outside 0..4 are clamped to 4, so "7" or "-1"
        // both show BUY_CAR_TIME[4]. A blank value leaves only the label.
        if(!TextUtils.isEmpty(bean.getIntentTime())){
            int payIndex = Integer.parseInt(bean.getIntentTime());
            if (payIndex > 4 || payIndex < 0) {
                payIndex = 4;
            }

            holder.tvIntentionTime.setText("意向时间："+Tools.BUY_CAR_TIME[payIndex]);//buyCarTime
        }else {
            holder.tvIntentionTime.setText("意向时间："+"");//buyCarTime
        }


        // retrieveTime is in minutes; zero means there is no recycle time, and the text is
        // cleared.
        if (bean.getRetrieveTime() != 0) {
            int retrieveTime = bean.getRetrieveTime();
            String time2 = retrieveTime + "分钟";
            // Integer division truncates at each step and both thresholds use >, so 60 stays
            // "60分钟" and 90 becomes "1小时". 3000 becomes 50 hours and then "2天".
            if (retrieveTime > 60) {
                retrieveTime = retrieveTime / 60;
                time2 = retrieveTime + "小时";

                if (retrieveTime > 24) {
                    time2 = retrieveTime / 24 + "天";
                }
            }

            if (type == 2) {
                holder.tv_huishou.setText(time2 + ("前"));//回收时间
                holder.tv_huishou.setTextColor(context.getResources().getColor(R.color.order_status_car_finish));
            } else {
                holder.tv_huishou.setText("逾期" + time2);//回收时间
                holder.tv_huishou.setTextColor(context.getResources().getColor(R.color.text_red));
            }
        } else {
            holder.tv_huishou.setText("");
        }


        // Holders are recycled, so chips left from a previous row are removed before this row's
        // are added.
        holder.llTagContainer.removeAllViews();
        if (!StringUtils.isNull(bean.getLeadSourceTag())) {
            // Each comma-separated tag becomes one blue-bordered chip with a 20px right gap.
            String[] tagList = bean.getLeadSourceTag().split(",");
            for (String tag : tagList) {
                TextView tvTag = new TextView(activity);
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

        // The listener is replaced on every bind so that it captures the bean now shown in this
        // holder.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(bean);
            }
        });

    }

    /**
     * Opens the manager clue detail for this lead, passing 0 as the third argument.
     */
    private void toDetail(ClueBean bean) {
        ManagerClueDetailActivity.startActivity(activity, bean.getLeadUniqueId(), 0);

    }


    /**
     * Looks up its views once by id when the holder is created; onBind only sets their content.
     */
    public class ActiveView extends RecyclerView.ViewHolder {
        TextView tv_name;//姓名
        TextView tvIntentionCar;//意向车型：
        TextView tvIntentionTime;//意向时间
        ImageView iv_level;//级别
        TextView tv_phone;//手机
        TextView tv_time;// 创建时间
        TextView tv_huishou;//回收时间
        LinearLayout llTagContainer;

        TextView tvGwName;
        LinearLayout llItem;
        LinearLayout llClueReturn;

        public ActiveView(View convertView) {
            super(convertView);
            llClueReturn = convertView.findViewById(R.id.ll_clue_return);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tvIntentionCar = (TextView) convertView.findViewById(R.id.tv_intention_type);
            tvIntentionTime = (TextView) convertView.findViewById(R.id.tv_intention_time);
            iv_level = (ImageView) convertView.findViewById(R.id.iv_level);
            tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_huishou = (TextView) convertView.findViewById(R.id.tv_huishou);
            llTagContainer = convertView.findViewById(R.id.ll_tag_container);
            tvGwName = convertView.findViewById(R.id.tv_gw_name);
            llItem = convertView.findViewById(R.id.lay);


        }
    }
}
