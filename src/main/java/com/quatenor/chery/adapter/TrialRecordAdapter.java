/*
 * Lists saved car financing calculations, and each row shows the update time, a car description,
 * the total price, the down payment, the monthly payment and a status icon. onCreateHolder
 * inflates the row layout, and onCreateHead wraps a supplied header view in the same holder.
 * onBind first lets the holder attach a click handler, which opens OfferTrialActivity for that
 * record's calculation and client ids.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.TrialRecordBean;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

import java.text.DecimalFormat;

public class TrialRecordAdapter extends BaseRecyclerAdapter<TrialRecordBean.ResultBean.CarCalculationRecordsBean, TrialRecordAdapter.TrialRecordHolder> {
    private Activity activity;
    LayoutInflater inflater;

    public TrialRecordAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public TrialRecordHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new TrialRecordHolder(inflater.inflate(R.layout.item_trial_record, parent, false));
    }

    @Override
    public void onBind(TrialRecordHolder holder, int position, final TrialRecordBean.ResultBean.CarCalculationRecordsBean data) {

        // config runs on every bind, so the click handler always captures the record now shown and
        // not one from before the holder was recycled.
        holder.config(position, data);
        // The description is built only when StringUtils.isNull reports none of the five parts as
        // null; otherwise this view is not set.
        if (!StringUtils.isNull(data.getCarSeries()) && !StringUtils.isNull(data.getCarIntent()) && !StringUtils.isNull(data.getCarConfig())
                && !StringUtils.isNull(data.getCarOutside()) && !StringUtils.isNull(data.getCarTrim())) {
            // Each part that contains a colon contributes only its text after the first colon, so
            // "01:Sedan" gives "Sedan" and "a:b:c" gives "b". The parts are joined with no
            // separator.
            holder.itemTrialTvCarType.setText((data.getCarSeries().contains(":") ? data.getCarSeries().split(":")[1] : data.getCarSeries()) +
                    (data.getCarIntent().contains(":") ? data.getCarIntent().split(":")[1] : data.getCarIntent()) +
                    (data.getCarConfig().contains(":") ? data.getCarConfig().split(":")[1] : data.getCarConfig()) +
                    (data.getCarOutside().contains(":") ? data.getCarOutside().split(":")[1] : data.getCarOutside()) +
                    (data.getCarTrim().contains(":") ? data.getCarTrim().split(":")[1] : data.getCarTrim()));
        }

        holder.itemTrialTvTime.setText(TimeUtils.timeToString(data.getUpdateAt(), 3));
        // The "0.00" pattern always prints two decimals, so 1234.5 becomes "1234.50" and 0 becomes
        // "0.00". The labels read total price, down payment and monthly payment.
        holder.itemTrialTvAllPay.setText("整车款：" + new DecimalFormat("0.00").format(data.getTotalAmount()));
        holder.itemTrialTvStartPay.setText("首付：" + new DecimalFormat("0.00").format(data.getDownPayment()));
        holder.itemTrialTvMonthPay.setText("月供：" + new DecimalFormat("0.00").format(data.getMonthPayment()));

        // Status 0 shows the gray icon and 1 shows the green one; any other status leaves the icon
        // untouched.
        if (data.getStatus() == 0) {
            holder.itemTrialIvSubmit.setImageResource(R.drawable.return_record_or_gray);
        } else if (data.getStatus() == 1) {
            holder.itemTrialIvSubmit.setImageResource(R.drawable.return_record_or_green);
        }
    }

    @Override
    public TrialRecordHolder onCreateHead(View headerView) {
        return new TrialRecordHolder(headerView);
    }

    /**
     * The holder is an inner class so that config can pass the adapter's activity when starting
     * OfferTrialActivity.
     */
    public class TrialRecordHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_trial_tv_time)
        TextView itemTrialTvTime;
        @BindView(R.id.item_trial_tv_car_type)
        TextView itemTrialTvCarType;
        @BindView(R.id.item_trial_tv_all_pay)
        TextView itemTrialTvAllPay;
        @BindView(R.id.item_trial_tv_start_pay)
        TextView itemTrialTvStartPay;
        @BindView(R.id.item_trial_tv_month_pay)
        TextView itemTrialTvMonthPay;
        @BindView(R.id.item_trial_iv_submit)
        ImageView itemTrialIvSubmit;


        public TrialRecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


        public void config(int position, final TrialRecordBean.ResultBean.CarCalculationRecordsBean data) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OfferTrialActivity.startActivity(activity, data.getCarCalculationId(), "", data.getClientId());
                }
            });

        }
    }

}
