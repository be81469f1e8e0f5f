/*
 * Lists follow-up customers, turning each FollowTaskBean.ResultBean.DataBean into an
 * item_customer_list_new row. A row shows display time, a level image, name, phone, intended
 * model, description, consultant and a row of tag labels. MyViewHolder's fields are filled through
 * ButterKnife, and onBind writes every field on each call, using empty text for missing values so
 * recycled rows show nothing stale. Tapping a row's container goes through toJump, which sets
 * shared follow-up values in Config and then opens CustomerDetailActivity for that row's client.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.FollowTaskBean;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class CustomerListAdapter extends BaseRecyclerAdapter<FollowTaskBean.ResultBean.DataBean, CustomerListAdapter.MyViewHolder> {
    private String type = "";
    private Activity mActivity;

    public CustomerListAdapter(Context context,Activity activity, String tag) {
        super(context);
        this.type = tag;
        mActivity = activity;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_customer_list_new, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int realPosition, final FollowTaskBean.ResultBean.DataBean data) {
        // The display time holds a number as text, which is turned into a long and formatted as
        // yyyy-MM-dd HH:mm. A missing value leaves the time empty, and a value that is not a
        // number makes Long.valueOf throw.
        String displayTimestr = "";
        if (!StringUtils.isNull(data.getDisplayTime()))
            displayTimestr = DateUtils.getDateToString(Long.valueOf(data.getDisplayTime()), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(displayTimestr);
        holder.ivLevel.setImageBitmap(Tools.getLevel(data.getLevel(), mActivity));
        // Name, phone and adviser are cleared when missing, so a recycled holder does not keep the
        // earlier row's text.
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
        // The model name joins the intent series and the car intent with no separator, each
        // reduced to its second colon-separated part: "3:AB" and "9:CD" give "ABCD". A series of
        // "3:" adds nothing, while a car intent of "9:" is added whole.
        StringBuilder carNameStr = new StringBuilder();
        if (!StringUtils.isNull(data.getIntentSeries())) {
            String carIntent = data.getIntentSeries();
            if (carIntent.contains(":")) {
                if (carIntent.split(":").length > 1) {
                    carNameStr.append(carIntent.split(":")[1]);
                }
            } else {
                carNameStr.append(carIntent);
            }
        }
        if (!StringUtils.isNull(data.getCarIntent())) {
            String carIntent = data.getCarIntent();
            if (carIntent.contains(":")) {
                String string[] = carIntent.split(":");
                if (string.length > 1) {
                    carNameStr.append(string[1]);
                } else {
                    carNameStr.append(carIntent);
                }
            } else {
                carNameStr.append(carIntent);
            }
        }
        if (!StringUtils.isNull(carNameStr.toString())) {
            holder.tvIntentionType.setText("意向车型: " + carNameStr.toString());
        } else {
            holder.tvIntentionType.setText("意向车型: " + "");
        }
        if (!StringUtils.isNull(data.getDescription())) {
            holder.tvServiceAttitude.setText("客户描述: " + data.getDescription());
        } else {
            holder.tvServiceAttitude.setText("客户描述: ");
        }
        if (!StringUtils.isNull(data.getConsultantName())) {
            holder.tvAdviser.setText("顾问：" + data.getConsultantName());
        } else {
            holder.tvAdviser.setText("顾问：");
        }

        // Old tag views are removed first, because the holder may come from another row and
        // addView would otherwise stack that row's tags in front of the new ones.
        holder.llTagContainer.removeAllViews();
        if (!StringUtils.isNull(data.getMarkName())){
            String[] labels;
            // Mark names are comma-separated, so "A,B" becomes two tags. split drops trailing
            // empty parts, so "A," gives one tag.
            if (data.getMarkName().contains(",")) {
                labels = data.getMarkName().split(",");
            } else {
                labels = new String[1];
                labels[0] = data.getMarkName();
            }
            for (String label : labels) {
                TextView textView = new TextView(context);
                textView.setText(label);
                textView.setTextSize(10);
                textView.setPadding(10, 5, 10, 5);
                // Each tag gets 20 px of right margin to space it from the next. Its padding is in
                // pixels and its text size of 10 is in sp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 20;
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(Color.parseColor("#0080C3"));
                textView.setBackgroundResource(R.drawable.stoke_blue);
                holder.llTagContainer.addView(textView);
            }
        }
        holder.conItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onClick...", "onClick: " + realPosition);
                toJump(data);
            }
        });
    }


    /**
     * Writes the shared static Config follow-up values first, then opens the detail screen with
     * the client id turned into a string and a mode of 0.
     */
    private void toJump(FollowTaskBean.ResultBean.DataBean resultBean) {
        Config.followFrom = 0;
        Config.followType = "1";
        Config.followStatus = "0";
        Config.followWay = "3";
        CustomerDetailActivity.startActivity(mActivity, resultBean.getClientId() + "", 0);

    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_intention_type)
        TextView tvIntentionType;
        @BindView(R.id.tv_service_attitude)
        TextView tvServiceAttitude;
        @BindView(R.id.ll_tag_container)
        LinearLayout llTagContainer;
        @BindView(R.id.con_item)
        ConstraintLayout conItem;
        @BindView(R.id.tv_adviser)
        TextView tvAdviser;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // CustomerListAdapter$MyViewHolder_ViewBinding, so field names and ids here must stay
            // matched with that class.
            ButterKnife.bind(this, itemView);
        }
    }
}
