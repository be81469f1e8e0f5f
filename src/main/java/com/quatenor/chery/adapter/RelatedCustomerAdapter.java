/*
 * Shows RelatedBean.ResultBean.DataBean customers in a RecyclerView, one row per record with a
 * level icon, a name, the first phone number and a line naming the intended car model.
 * BaseRecyclerAdapter builds the rows by calling onCreateHolder and onBind. Taps on a row's
 * tvGuanlian text go to the caller's OnMyClick listener, set through setOnClickMyTextView, with
 * the record's client id.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.RelatedBean;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class RelatedCustomerAdapter extends BaseRecyclerAdapter<RelatedBean.ResultBean.DataBean, RelatedCustomerAdapter.MyViewHolder> {
    /**
     * May stay null, in which case taps on tvGuanlian do nothing.
     */
    private OnMyClick onMyClick;
    private Activity mActivity;

    public void setOnClickMyTextView(OnMyClick onMyClick) {
        this.onMyClick = onMyClick;
    }

    public RelatedCustomerAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.new_custome_item,parent,false));
    }

    @Override
    public void onBind(MyViewHolder viewHolder, int RealPosition , final RelatedBean.ResultBean.DataBean dataBean) {
        // A level that StringUtils.isNull treats as blank falls back to level "0", so recycled
        // rows never keep an old icon.
        if (!StringUtils.isNull(dataBean.getLevel())) {
            viewHolder.ivLevel.setImageBitmap(Tools.getLevel(dataBean.getLevel(),mActivity));
        }else {
            viewHolder.ivLevel.setImageBitmap(Tools.getLevel("0",mActivity));
        }
        if (!StringUtils.isNull(dataBean.getName())) {
            viewHolder.tvName.setText(dataBean.getName());
        }else {
            viewHolder.tvName.setText("");
        }

        if (!StringUtils.isNull(dataBean.getCellphone1())) {
            viewHolder.tvPhone.setText(dataBean.getCellphone1());
        }else {
            viewHolder.tvPhone.setText("");
        }

        // The label is followed by the segment after the first colon of intentSeries, then the
        // same segment of carIntent. For example, "12:A" and "3:B" give the label plus "AB", and
        // "1:A:C" contributes only "A". A value without a colon adds nothing.
        StringBuilder builder = new StringBuilder();
        builder.append("意向车型：");
        if (!StringUtils.isNull(dataBean.getIntentSeries()) && dataBean.getIntentSeries().contains(":")) {
            String[] split = dataBean.getIntentSeries().split(":");
            if (split.length > 1) {
                builder.append(split[1]);
            }
        }
        if (!StringUtils.isNull(dataBean.getCarIntent()) && dataBean.getCarIntent().contains(":")) {
            String[] split = dataBean.getCarIntent().split(":");
            if (split.length > 1) {
                builder.append(split[1]);
            }
        }
        viewHolder.tvContent.setText(builder.toString());
        // onMyClick is read at tap time, so a listener set after binding still receives the tap.
        viewHolder.tvGuanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( onMyClick != null) {
                    onMyClick.myClick(dataBean.getClientId());
                }
            }
        });
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_guanlian)
        TextView tvGuanlian;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the client id of the row whose tvGuanlian text was tapped.
     */
    public interface OnMyClick {
        void myClick(String clientId);
    }
}
