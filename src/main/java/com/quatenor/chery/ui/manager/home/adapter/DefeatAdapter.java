/*
 * Fills the rows of a list of defeat records for a manager screen. Each row shows a customer's
 * contact, intent and timing details, with a collapsible section of failure information.
 * RecyclerView calls onCreateHolder to inflate a row into an ActiveView, whose constructor binds
 * its fields through ButterKnife. onBind then calls config, which resets the collapsed state and
 * click handlers, and after that writes the fields from the record. The type field, changed
 * through setRightColor, is shared by all rows and picks the color of the elapsed-time label. Rows
 * are recycled, so most fields get an empty value when the record lacks data, and a reused row
 * does not keep text from an earlier record.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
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
import com.quatenor.chery.managerbean.ManagerDefeatReviewBean;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatReviewActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

public class DefeatAdapter extends BaseRecyclerAdapter<ManagerDefeatReviewBean.ResultBean.DataBean,DefeatAdapter.ActiveView>{

    /**
     * Selects the time-label color in onBind: 1 uses order_status_car_finish and 2 uses
     * order_status. It starts at 1 and changes only through setRightColor.
     */
    private int type = 1;

    /**
     * Used for resources, for new mark views and for starting other screens. The phone button
     * casts it to DefeatActivity, so that click needs the adapter to be created with that
     * activity.
     */
    Activity activity;
    LayoutInflater inflater;
    public DefeatAdapter(Activity context) {
        super(context);
        this.activity =context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout parameters are resolved against it.
        return new ActiveView(inflater.inflate(R.layout.item_defeat,viewGroup,false));
    }

    @Override
    public void onBind(ActiveView activeView, int pos, ManagerDefeatReviewBean.ResultBean.DataBean dataBean) {
        // config runs first, so the collapse state and click listeners are reset for this record
        // before the fields are filled.
        activeView.config(pos,dataBean);

        // The value is treated as minutes. For example, 45 gives "45分钟前", and 120 gives 2 hours.
        // 2880 is 48 hours, which reaches 24, so it shows 2 days. A zero clears the label.
        if (dataBean.getRetrieveTime() != 0) {
            String stringTime = "";
            if (dataBean.getRetrieveTime() < 60) {
                stringTime = dataBean.getRetrieveTime() + "分钟前";
            } else if (dataBean.getRetrieveTime() / 60 < 24) {
                stringTime = dataBean.getRetrieveTime() / 60 + "小时前";
            } else {
                stringTime = dataBean.getRetrieveTime() / 60 / 24 + "天前";
            }

            if (type == 1) {
                activeView.defeatTvTime.setTextColor(activity.getResources().getColor(R.color.order_status_car_finish));
                activeView.defeatTvTime.setText(stringTime);
            } else if (type == 2) {
                activeView.defeatTvTime.setTextColor(activity.getResources().getColor(R.color.order_status));
                activeView.defeatTvTime.setText(stringTime);
            }
        } else {
            activeView.defeatTvTime.setText("");
        }


        // An empty consultant name still keeps the caption, so the row shows the label with
        // nothing after it.
        if (!StringUtils.isNull(dataBean.getConsultantName())) {
            activeView.defeatTvAdviserName.setText("顾问："+dataBean.getConsultantName());
        } else {
            activeView.defeatTvAdviserName.setText("顾问：");
        }

        // A missing level falls back to the level image for "0", so the image view gets a bitmap
        // from Tools.getLevel in both cases.
        if (!StringUtils.isNull(dataBean.getLevel())) {
            activeView.defeatIvLevel.setImageBitmap(Tools.getLevel(dataBean.getLevel(), activity));
        } else {
            activeView.defeatIvLevel.setImageBitmap(Tools.getLevel("0", activity));
        }

        if(!StringUtils.isNull(dataBean.getName())){
            activeView.defeatTvName.setText(dataBean.getName());
        } else {
            activeView.defeatTvName.setText("");
        }

        if (!StringUtils.isNull(dataBean.getCellphone1())){
            activeView.defeatTvPhone.setText(dataBean.getCellphone1());
        }else{
            activeView.defeatTvPhone.setText("");
        }

        if (!StringUtils.isNull(dataBean.getNum())) {
            activeView.defeatTvFollowNum.setText(dataBean.getNum());
        }else{
            activeView.defeatTvFollowNum.setText("");
        }

        // A zero timestamp clears the field.
        if (dataBean.getCreatedAt() != 0) {
            activeView.defeatTvRecordTime.setText(TimeUtils.timeToString(dataBean.getCreatedAt(), 2));
        } else {
            activeView.defeatTvRecordTime.setText("");
        }

        // Joins the intent series and the car intent, each stored as text containing a colon,
        // keeping only the part after the first colon. For example, "7:A" and "3:B" give "A B". A
        // value without a colon adds nothing, and "a:b:c" adds only "b". The space is appended
        // even when both parts are missing, which leaves a single space.
        StringBuilder builder  = new StringBuilder();
        if(!StringUtils.isNull(dataBean.getIntentSeries())){
            String[] strings = dataBean.getIntentSeries().split(":");
            if(strings.length > 1){
                builder.append(strings[1]);
            }
        }
        builder.append(" ");
        if(!StringUtils.isNull(dataBean.getCarIntent())){
            String[] strings = dataBean.getCarIntent().split(":");
            if(strings.length > 1){
                builder.append(strings[1]);
            }
        }
        activeView.defeatTvCarSeries.setText(builder.toString());


        // Maps the codes "0" through "4" to fixed deal-time labels by exact string comparison.
        if (!StringUtils.isNull(dataBean.getIntentTime())) {
            String time = dataBean.getIntentTime();
            if (time.equals("1")) {//半个月
                activeView.defeatTvBuyCarTime.setText("半个月内成交");
            } else if (time.equals("0")) {// 一周
                activeView.defeatTvBuyCarTime.setText("一周内成交");
            } else if (time.equals("2")) {// 三个月
                activeView.defeatTvBuyCarTime.setText("3个月内成交");
            } else if (time.equals("3")) {// 三个月以上
                activeView.defeatTvBuyCarTime.setText("3个月以上成交");
            } else if (time.equals("4")) {
                activeView.defeatTvBuyCarTime.setText("没有明确时间");
            }
        } else {
            activeView.defeatTvBuyCarTime.setText("");
        }

        // Old mark chips are removed first because the holder may have shown another record.
        // Without this step, marks would pile up across binds.
        activeView.defeatLlContains.removeAllViews();
        if (dataBean.getMarkList() != null && dataBean.getMarkList().size() > 0) {
            for (String markName : dataBean.getMarkList()) {
                // Each mark becomes a small bordered TextView. The padding and the 20 right margin
                // are in pixels, while setTextSize(10) is in scaled sp units.
                TextView textView = new TextView(activity);
                textView.setText(markName);
                textView.setTextSize(10);
                textView.setPadding(10, 5, 10, 5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 20;
                textView.setLayoutParams(params);
                textView.setTextColor(Color.parseColor("#0080C3"));
                textView.setBackgroundResource(R.drawable.stoke_blue);
                activeView.defeatLlContains.addView(textView);
            }
        }


        // The last follow time uses format mode 3 of TimeUtils.timeToString, unlike the record
        // time, which uses mode 2. A zero here also clears the field.
        if (dataBean.getLastFollowTime() != 0){
            activeView.defeatTvContentLastFollow.setText(TimeUtils.timeToString(dataBean.getLastFollowTime(), 3));
        } else {
            activeView.defeatTvContentLastFollow.setText("");
        }

        // The failure type is a code compared as a string: "0", "1" and "2" each select one fixed
        // label.
        if (!StringUtils.isNull(dataBean.getType())) {
            if ("0".equals(dataBean.getType())) {
                activeView.defeatTvContentFailType.setText("他品牌品购车");
            } else if ("1".equals(dataBean.getType())) {
                activeView.defeatTvContentFailType.setText("同品牌购车");
            } else if ("2".equals(dataBean.getType())) {
                activeView.defeatTvContentFailType.setText("取消计划");
            }
        } else {
            activeView.defeatTvContentFailType.setText("");
        }


        if(!StringUtils.isNull(dataBean.getReason())){
            activeView.defeatTvContentFailReason.setText(dataBean.getReason());
        } else {
            activeView.defeatTvContentFailReason.setText("");
        }


        // The description is HTML-escaped before Html.fromHtml, so characters such as < or & in
        // customer text show literally instead of being parsed as markup. Only the caption is
        // wrapped in the font tag. Without a description, the caption alone is shown.
        if (!StringUtils.isNull(dataBean.getDescription())) {

            activeView.defeatTvContentDescribe.setText(Html.fromHtml("<font color='#3A3A3A'>客户描述：</font>" + TextUtils.htmlEncode(dataBean.getDescription())));
        } else {
            activeView.defeatTvContentDescribe.setText(Html.fromHtml("<font color='#3A3A3A'>客户描述：</font>"));
        }

    }

    /**
     * A view passed here is wrapped in an ActiveView, whose constructor binds every annotated id.
     * The view must therefore contain all of those ids, or binding throws.
     */
    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    /**
     * Stores the color type, then rebinds the rows through notifyDataSetChanged so each
     * elapsed-time label picks up the new color.
     */
    public void setRightColor(int type) {
        this.type = type;
        notifyDataSetChanged();
    }



    /**
     * Row holder. As an inner class, it reaches the adapter's activity for resources and
     * navigation.
     */
    public class ActiveView extends RecyclerView.ViewHolder{

        @BindView(R.id.defeat_tv_adviser_name)
        TextView defeatTvAdviserName;
        @BindView(R.id.defeat_tv_time)
        TextView defeatTvTime;
        @BindView(R.id.defeat_iv_level)
        ImageView defeatIvLevel;
        @BindView(R.id.defeat_tv_name)
        TextView defeatTvName;
        @BindView(R.id.defeat_tv_phone)
        TextView defeatTvPhone;
        @BindView(R.id.defeat_iv_phone)
        ImageView defeatIvPhone;
        @BindView(R.id.defeat_iv_review)
        ImageView defeatIvReview;
        @BindView(R.id.defeat_tv_follow_num)
        TextView defeatTvFollowNum;
        @BindView(R.id.defeat_tv_record_time)
        TextView defeatTvRecordTime;
        @BindView(R.id.defeat_tv_car_series)
        TextView defeatTvCarSeries;
        @BindView(R.id.defeat_tv_buy_car_time)
        TextView defeatTvBuyCarTime;
        @BindView(R.id.defeat_ll_contains)
        LinearLayout defeatLlContains;
        @BindView(R.id.defeat_tv_switch)
        TextView defeatTvSwitch;
        @BindView(R.id.defeat_iv_switch)
        ImageView defeatIvSwitch;
        @BindView(R.id.defeat_ll_switch)
        LinearLayout defeatLlSwitch;
        @BindView(R.id.defeat_tv_content_last_follow)
        TextView defeatTvContentLastFollow;
        @BindView(R.id.defeat_tv_content_fail_type)
        TextView defeatTvContentFailType;
        @BindView(R.id.defeat_tv_content_fail_reason)
        TextView defeatTvContentFailReason;
        @BindView(R.id.defeat_tv_content_describe)
        TextView defeatTvContentDescribe;
        @BindView(R.id.defeat_ll_content)
        LinearLayout defeatLlContent;
        @BindView(R.id.item_all)
        LinearLayout itemAll;

        public ActiveView(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView, so they are ready before
            // config or onBind use them.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Collapses the detail section on each bind, because a state set by an earlier toggle
         * would otherwise carry over to a recycled row. The click listeners are replaced each time
         * and capture this record, so a tap acts on the record currently shown.
         */
        public void config(int i, ManagerDefeatReviewBean.ResultBean.DataBean datas) {

            defeatLlContent.setVisibility(View.GONE);
            defeatTvSwitch.setText("展开");
            defeatIvSwitch.setImageResource(R.drawable.dialev_open_blue);

            defeatIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DefeatActivity) activity).callPhone(datas.getCellphone1());
                }
            });
            defeatIvReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DefeatReviewActivity.startActivity(activity, datas.getAuditId(), datas.getApplyId());
                }
            });

            defeatLlSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the current visibility, so each tap flips between the
                    // collapsed state set in config and the expanded one.
                    if (defeatLlContent.isShown()) {
                        defeatLlContent.setVisibility(View.GONE);
                        defeatTvSwitch.setText("展开");
                        defeatIvSwitch.setImageResource(R.drawable.dialev_open_blue);
                    } else {
                        defeatLlContent.setVisibility(View.VISIBLE);
                        defeatTvSwitch.setText("收起");
                        defeatIvSwitch.setImageResource(R.drawable.dialev_close_blue);
                    }
                }
            });

            itemAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row opens the customer's detail screen with the
                    // client id and the constant 1.
                    CustomerDetailActivity.startActivity(activity,datas.getClientId(),1);
                }
            });
        }
    }

}
