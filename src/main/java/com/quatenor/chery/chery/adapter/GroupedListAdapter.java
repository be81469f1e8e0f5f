/*
 * Drives a collapsible, grouped address-book list through GroupedRecyclerViewAdapter. Each
 * AddressBookGroupsBean.ResultBean is a group with a header row and its people as child rows, and
 * there are no footers. The expanded flag lives on each group bean, so getChildrenCount and the
 * header binder read the same state. Tapping a header flips that flag and refreshes the list, and
 * tapping a child's call area passes its mobile number to the registered OnItemClick. Groups
 * passed to setmGroups bring their own expanded flags.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.AddressBookGroupsBean;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    private List<AddressBookGroupsBean.ResultBean> mGroups;
    private Activity activity;

    /**
     * Optional; when unset, taps on the call area do nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public GroupedListAdapter(Activity activity, List<AddressBookGroupsBean.ResultBean> groups) {
        super(activity);
        this.activity = activity;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list rather than failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports 0 here even when its list is non-empty. For example, a group
        // of 5 people shows only its header row until it is expanded.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<AddressBookGroupsBean.ResultBean.ListBean> itemList = mGroups.get(groupPosition).getList();
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_address_book_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Not consulted in practice, since hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_address_book_content;
    }

    public void setmGroups(List<AddressBookGroupsBean.ResultBean> mGroups) {
        this.mGroups = mGroups;
        // Refreshes all rows so that counts and headers follow the new list.
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        String group = mGroups.get(groupPosition).getOrgName();
        if (!StringUtils.isNull(group)) {
            holder.setText(R.id.item_address_book_header_tv_name, group);
        } else {
            holder.setText(R.id.item_address_book_header_tv_name, "");
        }
        // The arrow icon and the divider under the header follow the expanded flag. An expanded
        // group gets the open icon and the divider, and a collapsed one gets the closed icon and
        // no divider.
        if (isExpand(groupPosition)) {
            holder.setImageResource(R.id.item_address_book_header_iv_right, R.drawable.address_book_item_header_right_open);
            holder.setVisible(R.id.item_address_book_header_v_line, true);
        } else {
            holder.setImageResource(R.id.item_address_book_header_iv_right, R.drawable.address_book_item_header_right_close);
            holder.setVisible(R.id.item_address_book_header_v_line, false);
        }

        // The listener reads the expanded flag at tap time, not at bind time, so it toggles
        // whichever way the group currently stands.
        holder.itemView.setOnClickListener(view -> {
            if (isExpand(groupPosition)) {
                collapseGroup(groupPosition);
            } else {
                expandGroup(groupPosition);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AddressBookGroupsBean.ResultBean.ListBean listBean = mGroups.get(groupPosition).getList().get(childPosition);

        if (!StringUtils.isNull(listBean.getName())) {
            holder.setText(R.id.item_address_book_content_tv_name, listBean.getName());
        } else {
            holder.setText(R.id.item_address_book_content_tv_name, "");
        }
        if (!StringUtils.isNull(listBean.getPositionName())) {
            holder.setText(R.id.item_address_book_content_tv_post, listBean.getPositionName());
            holder.setVisible(R.id.item_address_book_content_tv_post, true);
        } else {
            holder.setVisible(R.id.item_address_book_content_tv_post, false);
        }

        if (!StringUtils.isNull(listBean.getPositionDesc())) {
            holder.setText(R.id.item_address_book_content_tv_post_description, String.format(activity.getString(R.string.address_book_detail_post_description_tag), listBean.getPositionDesc()));
        } else {
            // With no position description, the same label is shown with a fallback string
            // resource in place of the value.
            holder.setText(R.id.item_address_book_content_tv_post_description, String.format(activity.getString(R.string.address_book_detail_post_description_tag), activity.getString(R.string.address_book_detail_phone_empty)));
        }

        RelativeLayout itemAddressBookContentRlCall = holder.get(R.id.item_address_book_content_rl_call);
        // The mobile number is read when the area is tapped, and null or empty numbers are
        // ignored.
        itemAddressBookContentRlCall.setOnClickListener(view -> {
            String mobile = listBean.getMobile();
            if (!StringUtils.isNull(mobile)) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(mobile);
                }
            }
        });

        // The divider is hidden only under the last child of a group. In a group of 3, the child
        // at position 2 has none.
        if (childPosition == mGroups.get(groupPosition).getList().size() - 1) {
            holder.setVisible(R.id.item_address_book_content_v_line, false);
        } else {
            holder.setVisible(R.id.item_address_book_content_v_line, true);
        }
    }

    private boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    private void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);

    }

    /**
     * animate chooses between notifying only this group's inserted children and a full refresh.
     * The one-argument form always passes false.
     */
    private void expandGroup(int groupPosition, boolean animate) {
        AddressBookGroupsBean.ResultBean expandGroup = mGroups.get(groupPosition);
        expandGroup.setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);

        } else {
            notifyDataChanged();
        }
    }

    private void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);

    }

    private void collapseGroup(int groupPosition, boolean animate) {
        AddressBookGroupsBean.ResultBean collapseGroup = mGroups.get(groupPosition);
        collapseGroup.setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);

        } else {
            notifyDataChanged();
        }
    }

    public interface OnItemClick {
        /**
         * Receives the mobile string of the tapped person.
         */
        void onItemClick(String id);
    }
}
