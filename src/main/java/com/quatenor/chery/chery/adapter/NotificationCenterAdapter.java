/*
 * Lists notification topics, each row showing the topic name, the content and time of its message,
 * an icon, and a red dot while unread messages exist. Tapping a row opens
 * NotificationCenterDetailActivity for that topic. onCreateHolder and onCreateEmpty both pass the
 * view type into MyViewHolder, which binds views only for types other than 3. onBind sets, clears
 * or hides every view on each call, so a recycled row shows nothing left from an earlier item.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.activity.NotificationCenterDetailActivity;
import com.quatenor.chery.chery.bean.NotificationCenterGetTypeListBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

/**
 * 通知中心适配器
 */
public class NotificationCenterAdapter extends BaseRecyclerAdapter<NotificationCenterGetTypeListBean.DataBean, NotificationCenterAdapter.MyViewHolder> {

    private Activity activity;

    public NotificationCenterAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view type is passed on so that the holder knows whether to bind; a holder built with
        // type 3 keeps null fields.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_notification_center,
                parent, false), viewType);
    }


    @Override
    public void onBind(MyViewHolder holder, int position, NotificationCenterGetTypeListBean.DataBean bean) {
        //消息类型
        if (!StringUtils.isNull(bean.getTopicName())) {
            holder.notificationCenterTvTitle.setText(bean.getTopicName());
        } else {
            holder.notificationCenterTvTitle.setText("");
        }
        //消息内容
        if (bean.getMessageBeanDto() != null && !StringUtils.isNull(bean.getMessageBeanDto().getContent())) {
            holder.notificationCenterTvContent.setText(bean.getMessageBeanDto().getContent());
        } else {
            holder.notificationCenterTvContent.setText("");
        }
        //消息图标
        Glide.with(activity).load(bean.getImageUrl()).
                placeholder(R.drawable.icon_notification_center_platform).
                error(R.drawable.icon_notification_center_platform).
                into(holder.notificationCenterIvIcon);
        //到达时间
        if (bean.getMessageBeanDto() != null && bean.getMessageBeanDto().getCreatedAt() != 0) {
            // A createdAt of 0 counts as no time; any other value is passed to
            // TimeUtils.notifyTimeRule for display.
            holder.notificationCenterTvTime.setText(TimeUtils.notifyTimeRule(bean.getMessageBeanDto().getCreatedAt()));
        } else {
            holder.notificationCenterTvTime.setText("");
        }
        //未读消息红点
        if (bean.getUnread() > 0) {
            holder.notificationCenterTvRed.setVisibility(View.VISIBLE);
        } else {
            holder.notificationCenterTvRed.setVisibility(View.GONE);
        }
        //消息详情
        holder.itemView.setOnClickListener(view -> {
            NotificationCenterDetailActivity.startActivity(activity, bean.getTopicName(), bean.getTopicId());
        });
    }

    /**
     * Wraps a given view in a holder; with viewType 3 its view fields are left unbound.
     */
    @Override
    public MyViewHolder onCreateEmpty(View parent, int viewType) {
        return new MyViewHolder(parent, viewType);
    }

    /**
     * Serves both rows and the empty view; its fields are filled only when the view type is not 3,
     * so onBind needs holders of other types.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_center_iv_icon)
        ImageView notificationCenterIvIcon;
        @BindView(R.id.notification_center_tv_red)
        TextView notificationCenterTvRed;
        @BindView(R.id.notification_center_tv_title)
        TextView notificationCenterTvTitle;
        @BindView(R.id.notification_center_tv_content)
        TextView notificationCenterTvContent;
        @BindView(R.id.notification_center_tv_time)
        TextView notificationCenterTvTime;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // the empty view type has no views to bind
            if (viewType == 3) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }
}
