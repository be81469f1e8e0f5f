/*
 * Feeds report-form rows into a RecyclerView through BaseRecyclerAdapter. onCreateHolder inflates
 * item_report_form for body rows and onCreateHead wraps a supplied header view; both build an
 * ActiveView, whose constructor binds its three views with ButterKnife. onBind then fills each row
 * by its position, so the order of the result list decides which count each row shows.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.ReportFormBean;
import com.quatenor.chery.util.StringUtils;

public class ReportFormAdapter extends BaseRecyclerAdapter<ReportFormBean.ResultBean, ReportFormAdapter.ActiveView> {

    Activity activity;
    LayoutInflater inflater;

    public ReportFormAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup parent, int pos) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching it to the RecyclerView.
        return new ActiveView(inflater.inflate(R.layout.item_report_form, parent, false));
    }

    @Override
    public ActiveView onCreateHead(View view) {
        // The header view is not inflated here, so it must itself contain form_tv_num,
        // form_tv_title and shape_customer_form, or the ButterKnife bind in ActiveView throws.
        return new ActiveView(view);
    }
    @Override
    public void onBind(ActiveView holder, int position, ReportFormBean.ResultBean d) {
        final ReportFormBean.ResultBean data = d;
        holder.config(position, data);
        if (!StringUtils.isNull(data.getName())) {
            holder.formTvTitle.setText(data.getName());
        }

        // Rows 0 to 3 each pick a background and one count field: 0 reception, 1 follow, 2 deal, 3
        // defeat. A blank count shows "0", so row 2 with a null deal reads "0" on the deal
        // background. Rows from 4 up set only the title.
        if (position == 0) {
            holder.shapeCustomerForm.setBackground(activity.getResources().getDrawable(R.drawable.report_bg_customer));
            if (!StringUtils.isNull(data.getReception())) {
                holder.formTvNum.setText(data.getReception());
            } else {
                holder.formTvNum.setText("0");
            }
        } else if (position == 1) {
            holder.shapeCustomerForm.setBackground(activity.getResources().getDrawable(R.drawable.report_bg_follow));
            if (!StringUtils.isNull(data.getFollow())) {
                holder.formTvNum.setText(data.getFollow());
            } else {
                holder.formTvNum.setText("0");
            }
        } else if (position == 2) {
            holder.shapeCustomerForm.setBackground(activity.getResources().getDrawable(R.drawable.report_bg_deal));
            if (!StringUtils.isNull(data.getDeal())) {
                holder.formTvNum.setText(data.getDeal());
            } else {
                holder.formTvNum.setText("0");
            }
        } else if (position == 3) {
            holder.shapeCustomerForm.setBackground(activity.getResources().getDrawable(R.drawable.report_bg_defeat));
            if (!StringUtils.isNull(data.getDefeat())) {
                holder.formTvNum.setText(data.getDefeat());
            } else {
                holder.formTvNum.setText("0");
            }
        }
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; its three fields
     * are filled by ReportFormAdapter$ActiveView_ViewBinding during ButterKnife.bind.
     */
    public class ActiveView extends RecyclerView.ViewHolder {

        @BindView(R.id.form_tv_num)
        TextView formTvNum;
        @BindView(R.id.form_tv_title)
        TextView formTvTitle;
        @BindView(R.id.shape_customer_form)
        RelativeLayout shapeCustomerForm;

        public ActiveView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void config(int pos, ReportFormBean.ResultBean data){

        }

    }
}
