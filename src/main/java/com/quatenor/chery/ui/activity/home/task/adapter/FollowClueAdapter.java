/*
 * Shows sales leads ("clues") in a follow-up list that serves two screens. onBind formats each
 * ClueBean: phone, last-update time, level icon, name, an intended-car line built from two
 * colon-separated fields, and an intended-purchase-time label. A right-hand status line is driven
 * by the int type (countdown to timeout or time since retrieval) and type2 (its unit range and
 * colour). The TYPE enum picks the mode: in return mode a row tap opens the follow-up detail
 * screen, while in distribution mode the return controls are hidden, a distribution button shows,
 * and a tap opens the manager detail screen. Call, SMS and distribution actions are wired on every
 * bind.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.ClueBean;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.ui.activity.home.task.FollowClueActivity;
import com.quatenor.chery.ui.activity.home.task.FollowClueDetailActivity;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueDetailActivity;
import com.quatenor.chery.ui.manager.home.clue.SalesActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class FollowClueAdapter extends BaseRecyclerAdapter<ClueBean, FollowClueAdapter.ActiveView> {
    /**
     * Selects the status-line text: 0 shows the timeout countdown and 2 shows the retrieval age.
     * Any other value leaves tv_huishou as the layout or a recycled row left it.
     */
    int type = 0;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Used only when type is 2: 1 shows minutes or hours in one colour; 2 goes up to days in
     * another colour.
     */
    private int type2 = 1;
    /**
     * Defaults to return mode, so a caller that never calls setEnumType gets the follow-up detail
     * behaviour.
     */
    private TYPE adapterType = TYPE.clue_return;

    public enum TYPE {
        clue_return, clue_distribution
    }

    public FollowClueAdapter(Context context, Activity activity, int type) {
        super(context);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Unlike the setters below, this does not call notifyDataSetChanged, so it takes effect only
     * for rows bound afterwards; call it before data is shown.
     */
    public void setEnumType(TYPE type) {
        this.adapterType = type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setRightColor(int type) {
        this.type2 = type;
        notifyDataSetChanged();
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new ActiveView(inflater.inflate(R.layout.item_follow_clue, viewGroup, false));
    }

    @Override
    public void onBind(ActiveView holder, int position, final ClueBean data) {
        holder.tv_phone.setText(data.getPhoneNum());
        // updateAt must be a numeric string; Long.valueOf throws NumberFormatException on anything
        // else, and the empty case is skipped so it never reaches the parse.
        holder.tv_time.setText(StringUtils.isNull(data.getUpdateAt()) ? "" : DateUtils.getDateToString(Long.valueOf(data.getUpdateAt()), "yyyy-MM-dd HH:mm"));
        holder.iv_level.setImageBitmap(Tools.getLevel(data.getLevel(), activity));
        holder.tv_name.setText(data.getClientName());
        // Series and car intent are concatenated with no separator, each reduced to the part after
        // a colon when one is present.
        StringBuilder carTypeAndColor = new StringBuilder();
        if (!StringUtils.isNull(data.getIntentSeries())){
            // Splitting with trailing empties dropped: "X:Y" keeps "Y", ":Y" keeps "Y", "X:Y:Z"
            // keeps only "Y", and "X:" yields one part, so the fallback strips the colon and gives
            // "X". A lone ":" yields no parts and falls back to "".
            if (data.getIntentSeries().contains(":")) {
                // 使用英文冒号作为分隔符拆分字符串
                String[] parts = data.getIntentSeries().split(":");
                // parts[1] 将包含英文冒号后面的部分
                if (parts.length > 1) {
                    String afterEnglishColon = parts[1];
                    carTypeAndColor.append(afterEnglishColon);
                } else {
                    carTypeAndColor.append(data.getIntentSeries().replace(":",""));
                }
            } else {
                carTypeAndColor.append(data.getIntentSeries());
            }

        }

        // Same colon rule as the series field; e.g. series "S:A" and intent "C:B" produce the line
        // ending in "AB".
        if (!StringUtils.isNull(data.getCarIntent())){
            if (data.getCarIntent().contains(":")) {
                // 使用英文冒号作为分隔符拆分字符串
                String[] parts = data.getCarIntent().split(":");
                // parts[1] 将包含英文冒号后面的部分
                if (parts.length > 1) {
                    String afterEnglishColon = parts[1];
                    carTypeAndColor.append(afterEnglishColon);
                } else {
                    carTypeAndColor.append(data.getCarIntent().replace(":",""));
                }
            } else {
                carTypeAndColor.append(data.getCarIntent());
            }

        }
       holder.tvIntentionCar.setText("意向车型："+carTypeAndColor.toString());

        if (!StringUtils.isNull(data.getIntentTime())){
            // Non-numeric input throws NumberFormatException. Values outside 0..4 are forced to 4
            // (7 → 4, -1 → 4), so BUY_CAR_TIME must have at least five entries.
            int index = Integer.parseInt(data.getIntentTime());
            if (index>4 || index < 0){
                index = 4;
            }
            holder.tvIntentionTime.setText("意向时间:"+ Tools.BUY_CAR_TIME[index]);
        }else {
            holder.tvIntentionTime.setText("意向时间:");
        }

        if (type == 2) {
            if (type2 == 1) {
                // retrieveTime is in minutes; zero is written out explicitly as "0" minutes.
                if (data.getRetrieveTime() != 0) {
                    if (data.getRetrieveTime() < 60) {
                        holder.tv_huishou.setText(data.getRetrieveTime() + "分钟前");
                    } else {
                        // Integer division truncates: 150 minutes shows 2 hours. In this mode
                        // there is no day unit, so 3000 minutes shows 50 hours.
                        holder.tv_huishou.setText(data.getRetrieveTime() / 60 + "小时前");
                    }
                } else {
                    holder.tv_huishou.setText("0" + "分钟前");
                }
                holder.tv_huishou.setTextColor(activity.getResources().getColor(R.color.order_status_car_finish));
            } else if (type2 == 2) {
                if (data.getRetrieveTime() != 0) {
                    if (data.getRetrieveTime() < 60) {
                        holder.tv_huishou.setText(data.getRetrieveTime() + "分钟前");
                    } else if (data.getRetrieveTime() / 60 < 24) {
                        holder.tv_huishou.setText(data.getRetrieveTime() / 60 + "小时前");
                    } else {
                        holder.tv_huishou.setText((data.getRetrieveTime() / 60) / 24 + "天前");
                    }
                } else {
                    holder.tv_huishou.setText("0" + "分钟前");
                }
                holder.tv_huishou.setTextColor(activity.getResources().getColor(R.color.order_status));
            }
        }

        if (type == 0) {
            holder.tv_huishou.setTextColor(activity.getResources().getColor(R.color.order_status));
            // returnTime is minutes left before timeout; zero or a negative value both show the
            // overdue text.
            if (data.getReturnTime() > 0) {
                holder.tv_huishou.setText(data.getReturnTime() + "分钟后超时");
            } else {
                holder.tv_huishou.setText("已超时");
            }
        }

        // Source tags are rebuilt from scratch on each bind so a recycled row does not keep tags
        // from an earlier lead.
        holder.llTagContainer.removeAllViews();
        // 动态添加来源标签 TextView 到 LinearLayout 中
        if (!StringUtils.isNull(data.getLeadSourceTag())) {
            // Each comma-separated part becomes its own tag, including an empty part such as the
            // one between two adjacent commas.
            for (String tag2 : data.getLeadSourceTag().split(",")) {
                TextView tag = new TextView(activity);
                tag.setText(tag2);
                tag.setTextSize(10);
                tag.setPadding(10, 5, 10, 5);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 20;
                tag.setLayoutParams(lp);
                tag.setTextColor(Color.parseColor("#0080C3"));
                tag.setBackgroundResource(R.drawable.stoke_blue);
                holder.llTagContainer.addView(tag);
            }
        }

        // Listeners are re-set on every bind so they capture this row's ClueBean rather than a
        // recycled row's.
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(data.getPhoneNum(), data.getLeadUniqueId());
            }
        });
        holder.ivSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms(data.getPhoneNum(), data.getClientName(), data.getLeadUniqueId());
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's current int type, read when the tap happens, not when the
                // row was bound.
                toDetail(type, data);
            }
        });

        // Visibility is changed only in distribution mode; in return mode the layout's own
        // visibility for these two views is left as is.
        managerViewHolder(holder);
        holder.tvClueDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached in both modes, but the button is made visible only in
                // distribution mode.
                SalesActivity
                        .startActivityForResult(activity, data.getLeadUniqueId(), data.getClientName(), Integer.valueOf(2), 2);
            }
        });
    }

    /**
     * Applies the mode-specific visibility for the row's return and distribution controls.
     */
    private void managerViewHolder(ActiveView holder) {
        if (adapterType == TYPE.clue_return) {
            //线索退回
        } else if (adapterType == TYPE.clue_distribution) {
            //线索分配
            holder.llClueReturn.setVisibility(View.GONE);
            holder.tvClueDistribution.setVisibility(View.VISIBLE);
        }
    }

    private void toDetail(int type, ClueBean data) {
        // Return mode opens the follow-up detail with the list type and lead id; distribution mode
        // opens the manager detail for the same lead.
        if (adapterType == TYPE.clue_return) {
            //线索退回
            Intent intent = new Intent(activity, FollowClueDetailActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", data.getLeadUniqueId());
            activity.startActivity(intent);

        } else if (adapterType == TYPE.clue_distribution) {
            //线索分配
            ManagerClueDetailActivity.startActivity(activity, data.getLeadUniqueId(), 1);
        }
    }

    /**
     * FollowClueActivity dials through its own permission and SIM checks; another host (the
     * manager's lead allocation list) dials the number directly.
     */
    private void callPhone(String phoneNum, String leadUniqueId) {
        if (activity instanceof FollowClueActivity) {
            ((FollowClueActivity) activity).callPhone(phoneNum, leadUniqueId);
        } else {
            Tools.callPhone(activity, phoneNum);
        }
    }

    private void sendSms(String phoneNum, String name, String id) {
        // The lead id is stored in shared preferences under "leadUniqueId" rather than passed to
        // the launch call with the name and phone number.
        MySharedPreference.save("leadUniqueId", id);
        SendSmsActivity.startActivity(activity, name, phoneNum, 1);
    }

    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    /**
     * Views are looked up with findViewById; a header view passed to onCreateHead needs all these
     * ids or onBind hits a null field.
     */
    public class ActiveView extends RecyclerView.ViewHolder {
        TextView tv_name, tvIntentionCar, tvIntentionTime, tv_phone, tv_time, tv_huishou;

        ImageView iv_level, ivSms, ivPhone;
        LinearLayout llItem;
        LinearLayout llClueReturn;
        TextView tvClueDistribution;
        LinearLayout llTagContainer;

        public ActiveView(View itemView) {
            super(itemView);
            llClueReturn = (LinearLayout) itemView.findViewById(R.id.ll_clue_return);
            tvClueDistribution = (TextView) itemView.findViewById(R.id.tv_clue_distribution);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvIntentionCar = (TextView) itemView.findViewById(R.id.tv_intention_type);
            tvIntentionTime = (TextView) itemView.findViewById(R.id.tv_intention_time);
            iv_level = (ImageView) itemView.findViewById(R.id.iv_level);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ivSms = (ImageView) itemView.findViewById(R.id.iv_sms);
            ivPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            tv_huishou = (TextView) itemView.findViewById(R.id.tv_huishou);
            llTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_tag_container);
            // The row container that takes the tap is the view with id lay.
            llItem = (LinearLayout) itemView.findViewById(R.id.lay);

        }

    }

}
