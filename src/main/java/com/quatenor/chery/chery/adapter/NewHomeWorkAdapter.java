/*
 * Shows work entries as tiles, each a quarter of the screen wide, with an icon and a name. Tapping
 * a tile opens either the address book screen or the entry's URL in X5HybridActivity.
 * onCreateHolder inflates and sizes each tile, and onBind fills it from a HomeWorkBean.DataBean.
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
import com.quatenor.chery.chery.activity.AddressBookActivity;
import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;

public class NewHomeWorkAdapter extends BaseRecyclerAdapter<HomeWorkBean.DataBean,
        NewHomeWorkAdapter.MyViewHolder> {
    private Activity activity;
    private OnItemClick onItemClick;

    public NewHomeWorkAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public NewHomeWorkAdapter.MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_new_home_work, parent, false);
        // The width comes from the whole display, not from the parent list. On a 1080-pixel-wide
        // screen each tile is 1080 / 4 = 270 pixels wide, whatever the list's padding.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // getLayoutParams() is non-null here because the parent was passed to inflate; with a null
        // parent it would return null.
        view.getLayoutParams().width = width / 4;
        return new NewHomeWorkAdapter.MyViewHolder(view);
    }

    @Override
    public void onBind(NewHomeWorkAdapter.MyViewHolder holder, int position, HomeWorkBean.DataBean data) {
        // Without an image or a name the row is cleared, so a recycled row does not keep the
        // earlier icon or text.
        if (!StringUtils.isNull(data.getAppImage())) {
            Glide.with(activity).load(data.getAppImage()).into(holder.workIcon);
        } else {
            // clear cancels any pending Glide load for this view, so an earlier request cannot put
            // an image back after the view is emptied.
            Glide.with(activity).clear(holder.workIcon);
            holder.workIcon.setImageDrawable(null);
        }
        if (!StringUtils.isNull(data.getAppName())) {
            holder.workName.setText(data.getAppName());
        } else {
            holder.workName.setText("");
        }
        // With no URL the listener is removed, so a recycled row does not keep its earlier listener.
        if (!StringUtils.isNull(data.getAppUrl())) {
            holder.itemView.setOnClickListener(view -> {
                // The value "workbench_address_book" opens AddressBookActivity; any other value is
                // passed to X5HybridActivity as a URL. The lambda reads the captured item's URL at
                // tap time.
                if ("workbench_address_book".equals(data.getAppUrl())) {
                    AddressBookActivity.startActivity(activity);
                } else {
                    X5HybridActivity.startActivity(activity, data.getAppUrl());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.work_icon)
        ImageView workIcon;
        @BindView(R.id.work_name)
        TextView workName;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback taking a list of URL strings; setOnItemClick stores it in the onItemClick field.
     */
    public interface OnItemClick {
        public void onItemClick(ArrayList<String> urlList);
    }
}
