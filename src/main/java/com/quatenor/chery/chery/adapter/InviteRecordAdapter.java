/*
 * Lists invite records, each row showing the invited account's display name, a type label taken
 * from its category code, the relation's creation time and the current avatar. onCreateHolder
 * inflates the row layout and passes the view type to MyViewHolder, and onCreateEmpty wraps a
 * given view the same way. The holder skips view binding for view type 3. onBind reads the item
 * and its relation without null checks, and it sets or clears every view on each call.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.InviteRecordBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.view.RoundImageView;

public class InviteRecordAdapter extends BaseRecyclerAdapter<InviteRecordBean.ResultBean.DataBean, InviteRecordAdapter.MyViewHolder> {

    public InviteRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The viewType is passed on so that the holder can tell type 3 apart from normal rows.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_invite_record,
                parent, false), viewType);
    }


    @Override
    public void onBind(MyViewHolder holder, int position, InviteRecordBean.ResultBean.DataBean bean) {
        // A null account clears the name and type views, so a recycled row shows no earlier
        // values.
        InviteRecordBean.ResultBean.DataBean.AccountBean accountBean = bean.getAccount();
        if (accountBean != null) {
            //用户名称
            if (!StringUtils.isNull(accountBean.getDisplayName())) {
                holder.itemInviteTvName.setText(accountBean.getDisplayName());
            } else {
                holder.itemInviteTvName.setText("");
            }
            if (!StringUtils.isNull(accountBean.getCategory())) {
                // Only the five listed codes get a label, matched as exact strings, so "804" does
                // not match "0804". Any other code leaves type null, and setText(null) shows empty
                // text.
                String type = null;
                if ("20".equals(accountBean.getCategory()))
                    type = "经纪人";
                else if ("0804".equals(accountBean.getCategory()))
                    type = "认证店";
                else if ("0805".equals(accountBean.getCategory()))
                    type = "城市运营商";
                else if ("09".equals(accountBean.getCategory()))
                    type = "主机厂";
                else if ("0808".equals(accountBean.getCategory()))
                    type = "合作机构";
                holder.itemInviteTvType.setText(type);
            } else {
                holder.itemInviteTvType.setText("");
            }
        } else {
            holder.itemInviteTvName.setText("");
            holder.itemInviteTvType.setText("");
        }
        InviteRecordBean.ResultBean.DataBean.RelationBean relationBean = bean.getRelation();
        //邀请时间（注册时间）
        if (relationBean.getCreatedAt() != 0) {
            holder.itemInviteTvTime.setText(TimeUtils.timeToString(relationBean.getCreatedAt(), 2));
        } else {
            holder.itemInviteTvTime.setText("");
        }
        //用户头像
        if (!StringUtils.isNull(bean.getCurrentAvatar())) {
            Glide.with(context).load(bean.getCurrentAvatar())
                    .placeholder(R.drawable.chery_person_hint_photo).
                    error(R.drawable.chery_person_hint_photo).into(holder.itemInviteRivIcon);
        } else {
            // Loading an empty string still starts a request, which replaces any earlier request
            // on the view and shows the placeholder drawable.
            Glide.with(context).load("")
                    .placeholder(R.drawable.chery_person_hint_photo).
                    error(R.drawable.chery_person_hint_photo).into(holder.itemInviteRivIcon);
        }
    }

    /**
     * Wraps the given view in a holder; with viewType 3 the holder skips ButterKnife binding, so
     * its view fields stay null.
     */
    @Override
    public MyViewHolder onCreateEmpty(View parent, int viewType) {
        return new MyViewHolder(parent, viewType);
    }


    /**
     * Serves both normal rows and the empty view; its fields are filled only when the view type is
     * not 3.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_invite_riv_icon)
        RoundImageView itemInviteRivIcon;
        @BindView(R.id.item_invite_tv_name)
        TextView itemInviteTvName;
        @BindView(R.id.item_invite_tv_type)
        TextView itemInviteTvType;
        @BindView(R.id.item_invite_tv_time)
        TextView itemInviteTvTime;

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
