/*
 * Shows address book contacts in a RecyclerView, one row per AddressBookNormalBean.ResultBean.
 * BaseRecyclerAdapter calls onCreateHolder, which inflates item_address_book_content, or
 * onCreateEmpty, which wraps a view it is given. onBind then fills the name, post and post
 * description. Tapping the call area hands the contact's mobile to the OnItemClick set through
 * setOnItemClick, and tapping the row packs the contact into a Bundle and opens
 * AddressBookDetailActivity.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.activity.AddressBookDetailActivity;
import com.quatenor.chery.chery.bean.AddressBookNormalBean;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

public class AddressBookNormalAdapter extends BaseRecyclerAdapter<AddressBookNormalBean.ResultBean,AddressBookNormalAdapter.MyViewHolder> {
    /**
     * Kept as an Activity, not only the base class context, because it serves both for string
     * lookups and as the caller passed to AddressBookDetailActivity.startActivity.
     */
    private Activity activity;
    private OnItemClick onItemClick;

    public AddressBookNormalAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public AddressBookNormalAdapter.MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AddressBookNormalAdapter.MyViewHolder(layoutInflater.inflate(R.layout.item_address_book_content,parent,false),viewType);
    }

    @Override
    public AddressBookNormalAdapter.MyViewHolder onCreateEmpty(View parent, int viewType) {
        return new AddressBookNormalAdapter.MyViewHolder(parent,viewType);
    }

    @Override
    public void onBind(AddressBookNormalAdapter.MyViewHolder holder, int position, AddressBookNormalBean.ResultBean data) {
        // The name is set to empty rather than skipped, so a recycled holder does not keep showing
        // the previous contact's name.
        if (!StringUtils.isNull(data.getName())){
            holder.itemAddressBookContentTvName.setText(data.getName());
        }else{
            holder.itemAddressBookContentTvName.setText("");
        }

        // The post view is hidden when there is no post, so the other branch sets VISIBLE again in
        // case a recycled holder was hidden.
        if (!StringUtils.isNull(data.getPositionName())){
            holder.itemAddressBookContentTvPost.setText(data.getPositionName());
            holder.itemAddressBookContentTvPost.setVisibility(View.VISIBLE);
        }else{
            holder.itemAddressBookContentTvPost.setVisibility(View.GONE);
        }

        // The description line always shows. When there is no description, the
        // address_book_detail_post_description_tag template is filled with the
        // address_book_detail_phone_empty text instead.
        if (!StringUtils.isNull(data.getPositionDesc())){
            holder.itemAddressBookContentTvPostDescription.setText(String.format(activity.getString(R.string.address_book_detail_post_description_tag), data.getPositionDesc()));
        }else{
            holder.itemAddressBookContentTvPostDescription.setText(String.format(activity.getString(R.string.address_book_detail_post_description_tag), activity.getString(R.string.address_book_detail_phone_empty)));
        }

        // The listener is set on every bind so it captures this row's data. Nothing happens when
        // the mobile is null or blank or when no OnItemClick is set.
        holder.itemAddressBookContentRlCall.setOnClickListener(view -> {
            String mobile = data.getMobile();
            if (!StringUtils.isNull(mobile)&&onItemClick!=null){
                onItemClick.onItemClick(mobile);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            List<String> addressBean = data.getAddress();
            StringBuilder address_str = new StringBuilder();
            // Joins the addresses with "、", so ["A","B","C"] becomes "A、B、C", one entry gives just
            // "A", and a null or empty list gives "".
            if (addressBean!=null&&addressBean.size()>0){
                int num = addressBean.size();
                for (int i = 0; i < num; i++) {
                    if (i!=num-1){
                        address_str.append(addressBean.get(i));
                        address_str.append("、");
                    }else{
                        address_str.append(addressBean.get(i));
                    }
                }
            }

            //当前条目
            Bundle bundle = new Bundle();
            // The org value is always the fixed address_book_chery string and is not taken from
            // the bean.
            bundle.putString("org",activity.getString(R.string.address_book_chery));
            bundle.putString("name",data.getName());
            bundle.putString("post",data.getPositionName());
            bundle.putString("address", address_str.toString());
            bundle.putString("postDescription", data.getPositionDesc());
            bundle.putString("mobile",data.getMobile());

            AddressBookDetailActivity.startActivity(activity,bundle);
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_address_book_content_tv_name)
        TextView itemAddressBookContentTvName;
        @BindView(R.id.item_address_book_content_tv_post)
        TextView itemAddressBookContentTvPost;
        @BindView(R.id.item_address_book_content_tv_post_description)
        TextView itemAddressBookContentTvPostDescription;
        @BindView(R.id.item_address_book_content_rl_call)
        RelativeLayout itemAddressBookContentRlCall;
        @BindView(R.id.item_address_book_content_v_line)
        View itemAddressBookContentVLine;


        public MyViewHolder(View view,int type) {
            super(view);
            //空布局不绑定控件
            if (type == 3){
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called only when StringUtils.isNull reports the contact's mobile as present.
     */
    public interface OnItemClick{
        void onItemClick(String phoneNumber);
    }
}
