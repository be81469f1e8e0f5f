/*
 * Fills test-drive record rows in a list. For each DriveRecordBean, onBind writes the reservation
 * time and a status label looked up from the record's status code, loads the vehicle image, and
 * shows name and phone. It then chooses between a reservation-time line and a test-drive-time line
 * depending on the status label, and builds the adviser and car-type lines. It rebuilds the tag
 * row on every bind. Holders are created either from the row layout or from a header view supplied
 * by the base adapter, and ButterKnife binds their fields in both cases.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.DriveRecordBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;

public class DriveAdapter extends BaseRecyclerAdapter<DriveRecordBean, DriveAdapter.ActiveView> {
    Activity activity;

    public DriveAdapter(Context context, Activity activity){
        super(context);
        this.activity=activity;
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // the row itself.
        return new ActiveView(layoutInflater.inflate(R.layout.item_drive_list,viewGroup,false));
    }

    @Override
    public ActiveView onCreateHead(View view) {
        // The header view is bound like a row, so it must contain every id the ButterKnife binding
        // requires, or construction throws.
        return new ActiveView(view);
    }

    @Override
    public void onBind(ActiveView holder, int position, DriveRecordBean item) {

        holder.tvTime.setText(item.getReservationTime());

        // An empty status code clears the label explicitly; otherwise a recycled holder would keep
        // the previous record's status.
        if (!StringUtils.isNull(item.getTestDriveStatus())){
            holder.tvStatus.setText(Tools.TEST_DRIVER_STATUS.get(item.getTestDriveStatus()));

        }else {
            holder.tvStatus.setText("");
        }

        Glide.with(context).load(item.getVehicleUrl()).into(holder.ivImage);
        holder.tvName.setText(item.getName());
        holder.tvPhone.setText(item.getPhoneNumber());

        // The three labels compared here are the pending-confirmation, pending-test-drive and
        // cancelled-reservation states, which show the reservation time. Every other status,
        // including an unmapped one, shows the actual start time under a test-drive-time prefix.
        if("待确认".equals(Tools.TEST_DRIVER_STATUS.get(item.getTestDriveStatus())) ||
                "待试驾".equals(Tools.TEST_DRIVER_STATUS.get(item.getTestDriveStatus()))||
                "取消预约".equals(Tools.TEST_DRIVER_STATUS.get(item.getTestDriveStatus()))){
            if (!StringUtils.isNull(item.getReservationTime())){
                // The prefix is still written when the time is empty, so the line never carries
                // over text from a recycled row.
                holder.tvAppointmentTime.setText("预约时间："+item.getReservationTime());

            }else {
                holder.tvAppointmentTime.setText("预约时间：");

            }
        }else {
            if (!StringUtils.isNull(item.getStartTime())){
                holder.tvAppointmentTime.setText("试驾时间："+item.getStartTime());

            }else {
                holder.tvAppointmentTime.setText("试驾时间：");

            }
        }
        if (!StringUtils.isNull(item.getSaleAdvisorName())){
            holder.tvAdviser.setText("顾问："+item.getSaleAdvisorName());

        }else {
            holder.tvAdviser.setText("顾问：");

        }
        // Vehicle type is appended only when a series is present, with no separator: series "A"
        // and type "B" give "试驾车型 :AB", while type "B" with no series gives only the bare prefix.
        String carName = "试驾车型 :";

        if (!StringUtils.isNull(item.getVehicleSeries())){
            carName = "试驾车型 :" +item.getVehicleSeries();
            if (!StringUtils.isNull(item.getVehicleType())){
                carName+=item.getVehicleType();
            }
        }
        holder.tvCarType.setText(carName);
        // Always one or two tags: exactly one of the home-visit and in-store tags, plus the
        // online-reservation tag when that flag is set.
        ArrayList<String> list = new ArrayList<>();

        if (item.isVisiting()) {
            list.add("上门试驾");
        } else  {
            list.add("到店试驾");
        }
        if (item.isOnlineReservation()){
            list.add("线上预约");
        }
        // Holders are recycled, so the old tags must be removed first; without this, each rebind
        // would append another set of tags.
        holder.llTagContainer.removeAllViews();
        // 动态添加标签 TextView 到 LinearLayout 中
        for (String tag2 : list) {
            TextView tag = new TextView(context);
            tag.setText(tag2);
            tag.setTextSize(10);
            // Padding and the right margin below are raw pixels, while setTextSize(10) is in
            // scaled points, so tag spacing does not scale with the screen density.
            tag.setPadding(10,5,10,5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin=20;
            tag.setLayoutParams(lp);
            tag.setTextColor(Color.parseColor("#0080C3"));
            tag.setBackgroundResource(R.drawable.stoke_blue);
            holder.llTagContainer.addView(tag);
        }
    }

    /**
     * Row holder whose fields are injected by ButterKnife from the annotated ids when the holder
     * is constructed.
     */
    public class ActiveView extends RecyclerView.ViewHolder{
        @BindView(R.id.con_item)
        ConstraintLayout conItem;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_adviser)
        TextView tvAdviser;
        @BindView(R.id.tv_appointment_time)
        TextView tvAppointmentTime;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.ll_tag_container)
        LinearLayout llTagContainer;

        public ActiveView(View itemView) {
            super(itemView);
            // Runs the generated DriveAdapter$ActiveView_ViewBinding, so every field is non-null
            // after construction or the constructor throws.
            ButterKnife.bind(this,itemView);
        }



    }

}
