/*
 * Shows work apps as fixed-width tiles in a RecyclerView on top of BaseRecyclerAdapter, one
 * HomeWorkBean.DataBean per tile. Each bind sizes the tile to a quarter of the screen width, loads
 * the icon through Glide and sets the name. It also makes the tile open its URL in
 * X5HybridActivity.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;

public class HomeWorkAdapter extends BaseRecyclerAdapter<HomeWorkBean.DataBean, HomeWorkAdapter.MyViewHolder> {

    private Activity activity;

    public HomeWorkAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_home_work, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int position, HomeWorkBean.DataBean listBean) {
        // The cast needs item_root's layout params to be LinearLayout.LayoutParams, so its parent
        // in item_home_work must be a LinearLayout, or onBind throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemRoot.getLayoutParams();
        // The width comes from the full screen, not from the list's own width. For example, a
        // 1080-pixel-wide screen gives tiles of 270 pixels.
        int x = getScreenWidth(activity) / 4;
        layoutParams.width = x;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The params object is set again so that the changed size is applied.
        holder.itemRoot.setLayoutParams(layoutParams);

        if (!StringUtils.isNull(listBean.getAppImage())) {
            // The image is loaded only when the item has an image address.
            Glide.with(activity).load(listBean.getAppImage()).into(holder.itemHomeWorkImage);
        }

        if (!StringUtils.isNull(listBean.getAppName())) {
            holder.itemHomeWorkName.setText(listBean.getAppName());
        } else {
            holder.itemHomeWorkName.setText("");
        }

        // Rows without a URL have any earlier click listener cleared by this bind.
        if (!StringUtils.isNull(listBean.getAppUrl())) {
            holder.itemView.setOnClickListener(v -> X5HybridActivity.startActivity(activity, listBean.getAppUrl()));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Reads the default display's metrics through the window service and returns the display width
     * in pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_work_name)
        TextView itemHomeWorkName;
        @BindView(R.id.item_home_work_image)
        ImageView itemHomeWorkImage;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
