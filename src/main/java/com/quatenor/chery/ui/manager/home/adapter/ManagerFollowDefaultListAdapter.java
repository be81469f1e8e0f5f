/*
 * Renders a manager's list of customer follow-up records. Each row shows the consultant, the
 * display date with its weekday, the client's name, phone and level, the intended car series and
 * purchase timing, the follow count, mark chips, and a collapsible panel with the type, reason,
 * description and last follow time. The base adapter calls onBind for each item, and onBind hands
 * everything to ActiveView.config. config refills every view on each call because holders are
 * recycled between rows. It also attaches fresh click listeners: one for the expand toggle, one
 * that dials through the hosting activity, and one that opens the customer detail screen.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ManagerFollowDefaultListAdapter extends BaseRecyclerAdapter<FollowManagerListBean.ResultBean.DataBean, ManagerFollowDefaultListAdapter.ActiveView> {

    LayoutInflater inflater;
    Activity activity;

    /**
     * A single Activity acts as the base adapter's context, the inflater source, the level image
     * context, and the target of the phone-call cast.
     */
    public ManagerFollowDefaultListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ManagerFollowDefaultListAdapter.ActiveView onCreateHolder(ViewGroup parent, int viewType) {
        return new ActiveView(inflater.inflate(R.layout.ada_manager_follow_customer_list, parent, false));

    }

    @Override
    public void onBind(ActiveView holder, int RealPosition, FollowManagerListBean.ResultBean.DataBean data) {
        // RealPosition is handed on unchanged. config takes it but sets nothing from it.
        holder.config(RealPosition, data);
    }
    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    public class ActiveView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_gw_name)
        TextView tvGwName;
        @BindView(R.id.manager_follow_iv_level)
        ImageView managerFollowIvLevel;
        @BindView(R.id.manager_follow_tv_name)
        TextView managerFollowTvName;
        @BindView(R.id.manager_follow_tv_phone)
        TextView managerFollowTvPhone;
        @BindView(R.id.manager_follow_tv_status)
        TextView managerFollowTvStatus;
        @BindView(R.id.manager_follow_tv_follow_num)
        TextView managerFollowTvFollowNum;
        @BindView(R.id.manager_follow_tv_record_time)
        TextView managerFollowTvRecordTime;
        @BindView(R.id.manager_follow_tv_car_series)
        TextView managerFollowTvCarSeries;
        @BindView(R.id.manager_follow_tv_buy_car_time)
        TextView managerFollowTvBuyCarTime;
        @BindView(R.id.manager_follow_iv_phone)
        ImageView managerFollowIvPhone;
        @BindView(R.id.manager_follow_ll_contains)
        LinearLayout managerFollowLlContains;
        @BindView(R.id.manager_follow_tv_switch)
        TextView managerFollowTvSwitch;
        @BindView(R.id.manager_follow_tv_content_fail_type)
        TextView managerFollowTvContentLastFollow;
        @BindView(R.id.manager_follow_tv_content_fail_reason)
        TextView managerFollowTvContentFailReason;
        @BindView(R.id.manager_follow_tv_content_describe)
        TextView managerFollowTvContentDescribe;
        @BindView(R.id.manager_follow_tv_defeat_time)
        TextView managerFollowTvDefeatTime;
        @BindView(R.id.manager_follow_ll_content)
        LinearLayout managerFollowLlContent;
        @BindView(R.id.item_all_manager)
        LinearLayout itemAllManager;





        public ActiveView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each branch sets its view to a value or to an empty string. This matters because a
         * recycled holder would otherwise keep text left over from its previous row.
         */
        public void config(final int position, final FollowManagerListBean.ResultBean.DataBean data) {
            tvGwName.setText("顾问: " + data.getConsultantName());
            if (!StringUtils.isNull(data.getDisplayTime())){
                // displayTime is a numeric string parsed as a long. A non-numeric value throws
                // NumberFormatException here. The date is formatted as year, month and day, and
                // the weekday is appended after a space.
                String dateToString = DateUtils.getDateToString(Long.parseLong(data.getDisplayTime()), "yyyy年MM月dd日");
                String week = DateUtils.getWeek(Long.valueOf(data.getDisplayTime()));
                tvDate.setText(dateToString+" "+week);
            }else {
                tvDate.setText("");
            }
            managerFollowTvName.setText(data.getClientName());
            managerFollowTvPhone.setText(data.getCellphone());
            managerFollowIvLevel.setImageBitmap(Tools.getLevel(data.getLevel(),activity));
            managerFollowTvRecordTime.setText(DateUtils.getDateToString(data.getCreateAt(), "yyyy-MM-dd"));
            // The series text is built from the part after the first colon of intentSeries, with
            // the same part of carIntent appended directly after it. For example, "3:A" and "7:B"
            // give "AB". A value with no colon is used whole, and "a:b:c" contributes only "b".
            String car_series="";
            if (!StringUtils.isNull(data.getIntentSeries())){
                String[] split = data.getIntentSeries().split(":");
                if (split.length>1){
                    car_series=split[1];
                }else {
                    car_series=split[0];
                }

            }
            if (!StringUtils.isNull(data.getCarIntent())){
                String[] split = data.getCarIntent().split(":");
                if (split.length>1){
                    car_series+=split[1];
                }else {
                    car_series+=split[0];
                }
            }


            managerFollowTvCarSeries.setText(car_series);
            if (StringUtils.isNull(data.getIntentTime())) {
                managerFollowTvBuyCarTime.setText("");
            } else {
                // The int parse throws on non-numeric text. Any result outside 0 to 4 is forced to
                // 4, so a value of 7 or -1 shows BUY_CAR_TIME[4] and the array index stays in
                // range.
                int i = Integer.parseInt(data.getIntentTime());
                if (i > 4 || i < 0) {
                    i = 4;
                }
                managerFollowTvBuyCarTime.setText(Tools.BUY_CAR_TIME[i]);
            }
            // Appending "" turns the count into a String, so setText shows it as text. An int
            // passed directly to setText would be read as a string resource id.
            managerFollowTvFollowNum.setText(data.getFollowTimes() + "");
            // Chips from the row this holder showed before are cleared first. Without this, the
            // chip rows would keep growing as holders are recycled.
            managerFollowLlContains.removeAllViews();
            if (data.getMarks() != null) {
                for (String text : data.getMarks()) {
                    // Each mark becomes its own chip: text size 10 (sp units), 10 by 5 pixel
                    // padding, a 20 pixel gap on the right, blue text and the stoke_blue
                    // background.
                    TextView textView = new TextView(context);
                    textView.setText(text);
                    textView.setTextSize(10);
                    textView.setPadding(10, 5, 10, 5);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 20;
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(Color.parseColor("#0080C3"));
                    textView.setBackgroundResource(R.drawable.stoke_blue);
                    managerFollowLlContains.addView(textView);
                }

            }
            // getType is used directly as the index into Tools.DEFAULT_TYPE.
            managerFollowTvContentLastFollow.setText(Tools.DEFAULT_TYPE[data.getType()]);
            managerFollowTvContentFailReason.setText(StringUtils.isNull(data.getReason()) ? "" : data.getReason());
            managerFollowTvContentDescribe.setText(StringUtils.isNull(data.getDescription()) ? "" : data.getDescription());
            if (StringUtils.isNull(data.getLastFollowTime())) {
                managerFollowTvDefeatTime.setText("");
            } else {
                // The last follow time is parsed as a long, the same way as displayTime, and shown
                // after a "--  " prefix.
                managerFollowTvDefeatTime.setText("--  " + DateUtils.getDateToString(Long.parseLong(data.getLastFollowTime()), "yyyy-MM-dd"));
            }
            // Every bind resets the toggle to its collapsed state. A recycled row therefore never
            // opens already expanded just because its previous item was expanded.
            managerFollowTvSwitch.setText("展开");
            managerFollowTvSwitch.setSelected(false);
            managerFollowLlContent.setVisibility(View.GONE);
            // The expanded state lives only in the label text. If the label reads 展开, a click
            // shows the panel, marks the label selected, and switches it to 收起. Otherwise the
            // click hides the panel and restores 展开.
            managerFollowTvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = managerFollowTvSwitch.getText().toString();
                    managerFollowLlContent.setVisibility(s.contains("展开") ? View.VISIBLE : View.GONE);
                    managerFollowTvSwitch.setSelected(s.contains("展开") ? true : false);
                    managerFollowTvSwitch.setText(s.contains("展开") ? "收起" : "展开");
                }
            });
            // The cast succeeds only when the adapter's Activity is a
            // ManagerFollowCustomerListActivity. With any other host, tapping the phone icon
            // throws ClassCastException.
            managerFollowIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ManagerFollowCustomerListActivity)activity).callPhone(data.getCellphone());
                }
            });
            // Clicking anywhere on the row opens CustomerDetailActivity with the clientId
            // converted to a string and the value 1. The listener captures this bind's data, so it
            // always refers to the row's current item.
            itemAllManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerDetailActivity.startActivity(activity, data.getClientId()+"", 1);
                }
            });
        }
    }
}
