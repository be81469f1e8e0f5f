/*
 * Lists orders as tappable cards showing creation time, a status label, a car image, payment
 * method, customer name, mobile and adviser. onBind maps the numeric status and the purchase-way
 * code to Chinese labels, and it loads the image through Tools or clears it with Glide. Tapping a
 * card opens OrderDetailActivity with the order id, using the Activity kept by the constructor.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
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

public class ManagerOrderAdapter extends BaseRecyclerAdapter<CustomerDetailOrderListBean.ResultBean.DataBean, ManagerOrderAdapter.MyViewHolder> {
    Activity activity;

    public ManagerOrderAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.new_item_order_item, viewGroup, false));
    }

    @Override
    public void onBind(MyViewHolder myViewHolder, int i, final CustomerDetailOrderListBean.ResultBean.DataBean dataBean) {
        // A create time of 0 is treated as absent and tvTime is not written.
        if (dataBean.getCreateTime() != 0) {
            myViewHolder.tvTime.setText(TimeUtils.timeToString(dataBean.getCreateTime(), 1));
        }
        // Codes 0, 1, 2 and 5 each get their own label, -2 means refunded and both -4 and -5 mean
        // cancelled. Any other code, such as 3, gets empty text.
        int status = dataBean.getStatus();
        if (status == 0) {
            myViewHolder.tvStatus.setText("待支付");
        } else if (status == 1) {
            myViewHolder.tvStatus.setText("预付完成");
        } else if (status == 2) {
            myViewHolder.tvStatus.setText("等待交车");
        } else if (status == 5) {
            myViewHolder.tvStatus.setText("交车完成");
        } else if (status == -2) {
            myViewHolder.tvStatus.setText("已退款");
        } else if (status == -4 || status == -5) {
            myViewHolder.tvStatus.setText("已取消");
        } else {
            myViewHolder.tvStatus.setText("");
        }
        // An empty image URL skips loading and clears ivLevel.
        if (!StringUtils.isNull(dataBean.getCarImage())) {
            Tools.ImageLoaderShow(activity, dataBean.getCarImage(), myViewHolder.ivLevel);
        } else {
            Glide.with(activity).clear(myViewHolder.ivLevel);
        }
        // Codes "0", "1" and "2" mean full payment, deposit and installments. An empty value or
        // any other code does not write tvType.
        if (!StringUtils.isNull(dataBean.getPurchaseWay())) {
            if ("0".equals(dataBean.getPurchaseWay())) {
                myViewHolder.tvType.setText("付款方式：全款");
            } else if ("1".equals(dataBean.getPurchaseWay())) {
                myViewHolder.tvType.setText("付款方式：订金");
            } else if ("2".equals(dataBean.getPurchaseWay())) {
                myViewHolder.tvType.setText("付款方式：分期付款");
            }
        }
        // Name, mobile and adviser are written only when non-empty; empty values blank those views.
        if (!StringUtils.isNull(dataBean.getName())) {
            myViewHolder.tvName.setText(dataBean.getName());
        } else {
            myViewHolder.tvName.setText("");
        }
        if (!StringUtils.isNull(dataBean.getMobile())) {
            myViewHolder.tvPhone.setText(dataBean.getMobile());
        } else {
            myViewHolder.tvPhone.setText("");
        }
        if (!StringUtils.isNull(dataBean.getConsultantName())) {
            myViewHolder.tvAdviserName.setText("顾问：" + dataBean.getConsultantName());
        } else {
            myViewHolder.tvAdviserName.setText("");
        }
        // dataBean is final, so each card opens its own order; the listener is replaced on every
        // bind.
        myViewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailActivity.startActivity(activity, dataBean.getOrderId());
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
