/*
 * Fills a RecyclerView list of test drive cars from GetDriveCarBean.ResultBean items and passes
 * row taps to one registered callback. BaseRecyclerAdapter builds rows through onCreateHolder or
 * onCreateHead and hands each item to onBind. onBind first wires the tap through config, then sets
 * the plate, model and status according to the from mode fixed at construction.
 */
package com.quatenor.chery.adapter.dao;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.GetDriveCarBean;

public class ApplyDriveAdapter extends BaseRecyclerAdapter<GetDriveCarBean.ResultBean, ApplyDriveAdapter.ApplyDriveHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Display mode: 1 shows the model and an availability status, 2 hides the model view and puts
     * the model text in the status view, and any other value sets only the plate.
     */
    private int from;

    public ApplyDriveAdapter(Context context, int from, Activity activity) {
        super(context);
        this.activity = activity;
        this.from = from;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Null until buttonSetOnclick is called. config's listener reads it at click time, so taps
     * before then are ignored and a callback set later also applies to rows already bound.
     */
    private ButtonInterface buttonInterface;

    // 创建一个回调接口
    public interface ButtonInterface {
        void onclick(View view, int realPosition, GetDriveCarBean.ResultBean data);
    }

    public void buttonSetOnclick(ButtonInterface callback) {
        this.buttonInterface = callback;
    }

    @Override
    public ApplyDriveHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new ApplyDriveHolder(inflater.inflate(R.layout.item_adapter_apply_drive, viewGroup, false));
    }

    @Override
    public void onBind(ApplyDriveHolder holder, int position, GetDriveCarBean.ResultBean sub) {
        holder.config(position, sub);
        // A null or empty plate leaves the view's existing text unchanged.
        if (!TextUtils.isEmpty(sub.getVehicleLicense())) {
            holder.itemTvPlate.setText(sub.getVehicleLicense());
        }

        if (from == 1) {
            holder.itemTvCarType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sub.getCarModels())) {
                holder.itemTvCarType.setText(sub.getCarModels());
            }
            // The literal comes first, so a null status matches neither branch and leaves the
            // row's enabled state, colours and status text as they were.
            if ("AVAILABLE".equals(sub.getTestDriveStatus())) {
                holder.itemLlDriveCar.setEnabled(true);
                holder.itemTvStatus.setText("可用");
            } else if ("DISABLE".equals(sub.getTestDriveStatus())) {
                holder.itemTvCarType.setTextColor(activity.getResources().getColor(R.color.gray_3));
                holder.itemTvPlate.setTextColor(activity.getResources().getColor(R.color.gray_3));
                holder.itemTvStatus.setTextColor(activity.getResources().getColor(R.color.gray_3));
                holder.itemLlDriveCar.setEnabled(false);
                holder.itemTvStatus.setText("使用中");
            }
        } else if (from == 2) {
            holder.itemTvCarType.setVisibility(View.GONE);
            holder.itemTvStatus.setText(sub.getCarModels());

        }
    }

    @Override
    public ApplyDriveHolder onCreateHead(View view) {
        // Headers use the same holder, whose constructor binds the four required ids, so a header
        // layout lacking any of them makes ButterKnife throw.
        return new ApplyDriveHolder(view);
    }


    public class ApplyDriveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_plate)
        TextView itemTvPlate;
        @BindView(R.id.item_tv_car_type)
        TextView itemTvCarType;
        @BindView(R.id.item_tv_status)
        TextView itemTvStatus;
        @BindView(R.id.item_ll_drive_car)
        LinearLayout itemLlDriveCar;

        public ApplyDriveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets a new listener on every bind, replacing the previous one, so the callback receives
         * the position and item from the latest bind.
         */
        public void config(final int realPosition, final GetDriveCarBean.ResultBean data) {
            itemLlDriveCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //所以在点击事件时调用onclick()
                        buttonInterface.onclick(v, realPosition, data);
                    }
                }
            });
        }

    }
}
