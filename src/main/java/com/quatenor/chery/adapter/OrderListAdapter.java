/*
 * Lists a customer's orders, each row showing creation time, a status label, the car image, name,
 * mobile, payment method and adviser. onBind first lets ActivityView.config point the row's
 * container at the order detail screen for that order, then fills the fields, mostly falling back
 * to blank or prefix-only text when a value is absent. The constructor keeps the activity for
 * image loading and navigation; type and from are stored, and setType replaces type and refreshes
 * every row.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.ui.activity.OrderDetailActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

public class OrderListAdapter extends BaseRecyclerAdapter<CustomerDetailOrderListBean.ResultBean.DataBean, OrderListAdapter.ActivityView> {

    Activity activity;
    LayoutInflater inflater;
    int type = 0;
    private int from;

    public OrderListAdapter(Activity activity, int type, int from) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.from = from;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public ActivityView onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        return new ActivityView(inflater.inflate(R.layout.new_item_order_item, parent, false));
    }

    @Override
    public void onBind(ActivityView holder, int position, CustomerDetailOrderListBean.ResultBean.DataBean data) {
        // config swaps in a new click listener on every bind, so a recycled holder opens the order
        // it now shows.
        holder.config(position, data);
        // A createTime of 0 counts as missing; any other value goes to TimeUtils.timeToString with
        // 1 as the second argument.
        if (data.getCreateTime() != 0) {
            holder.tvTime.setText(TimeUtils.timeToString(data.getCreateTime(), 1));
        } else {
            holder.tvTime.setText("");
        }
        // Codes map to labels: 0 awaiting payment, 1 prepayment done, 2 awaiting delivery, 5
        // delivery done, -2 refunded, -4 and -5 cancelled; any other code, such as 3, clears the
        // label.
        int status = data.getStatus();
        if (status == 0) {
            holder.tvStatus.setText("待支付");
        } else if (status == 1) {
            holder.tvStatus.setText("预付完成");
        } else if (status == 2) {
            holder.tvStatus.setText("等待交车");
        } else if (status == 5) {
            holder.tvStatus.setText("交车完成");
        } else if (status == -2) {
            holder.tvStatus.setText("已退款");
        } else if (status == -4 || status == -5) {
            holder.tvStatus.setText("已取消");
        } else {
            holder.tvStatus.setText("");
        }


        // With no image URL, ivLevel is cleared.
        if (!StringUtils.isNull(data.getCarImage())) {
            Tools.ImageLoaderShow(activity, data.getCarImage(), holder.ivLevel);
        } else {
            Glide.with(activity).clear(holder.ivLevel);
        }

        // Only "0" (online) and "1" (offline) set a label; when the value is absent just the
        // payment-method prefix is shown.
        if (!StringUtils.isNull(data.getPurchaseWay())) {
            if ("0".equals(data.getPurchaseWay())) {
                holder.tvType.setText("付款方式：线上");
            } else if ("1".equals(data.getPurchaseWay())) {
                holder.tvType.setText("付款方式：线下");
            }
        } else {
            holder.tvType.setText("付款方式：");
        }
        if (!StringUtils.isNull(data.getName())) {
            holder.tvName.setText(data.getName());
        } else {
            holder.tvName.setText("");
        }

        if (!StringUtils.isNull(data.getMobile())) {
            holder.tvPhone.setText(data.getMobile());
        } else {
            holder.tvPhone.setText("");
        }

        // The adviser prefix is always written, with the name appended only when present.
        if (!StringUtils.isNull(data.getConsultantName())) {
            holder.tvAdviserName.setText("顾问：" + data.getConsultantName());
        } else {
            holder.tvAdviserName.setText("顾问：");
        }

    }

    @Override
    public ActivityView onCreateHead(View mHeaderView) {
        return new ActivityView(mHeaderView);
    }

    /**
     * An inner class, so config's listener can use the adapter's activity.
     */
    public class ActivityView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_adviser_name)
        TextView tvAdviserName;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.lay)
        LinearLayout lay;

        public ActivityView(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * data is captured by the listener, so a tap opens the order id from this row's latest
         * bind.
         */
        public void config(int position, CustomerDetailOrderListBean.ResultBean.DataBean data) {
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.startActivity(activity, data.getOrderId());
                }
            });
        }
    }


}
