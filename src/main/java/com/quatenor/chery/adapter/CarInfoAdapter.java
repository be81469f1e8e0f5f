/*
 * Lists car attributes as rows the user fills in one at a time. Tapping a row hands its series
 * text view and position to the OnItemClick callback, which sets the text. setPositionChanged
 * records the position reached and rebinds every row. Rows after that position have their series
 * text cleared, while earlier rows keep what was set.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.GetCarInfoBean;
import com.quatenor.chery.util.StringUtils;

public class CarInfoAdapter extends BaseRecyclerAdapter<GetCarInfoBean.DataBean.CarAttributesBean.CarAttributeListBean, CarInfoAdapter.MyViewHolder> {

    /**
     * Highest position whose series text survives a rebind; at 0, a full rebind clears every row
     * but the first.
     */
    private int myPosition = 0;
    private OnItemClick onItemClick;

    public CarInfoAdapter(Context context) {
        super(context);
        // Rows are known by position, so a rebind gives each row back its own holder and the
        // series text that the caller set on it.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names the same item only while rows keep their
        // order.
        return position;
    }

    public void setPositionChanged(int position) {
        this.myPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_order_car, viewGroup, false));
    }

    @Override
    public void onBind(MyViewHolder viewHolder, int realPosition, GetCarInfoBean.DataBean.CarAttributesBean.CarAttributeListBean item) {
        viewHolder.tvCarAttr.setText(StringUtils.getNotNullString(item.getAttrKey()));
        // This only clears text and never fills it: rows at or before myPosition keep whatever
        // text their holder already shows.
        if (realPosition > myPosition) {
            viewHolder.tvCarSeries.setText("");
        }
        // Only the last row hides its divider; every other row shows it again, since holders are
        // recycled.
        if (realPosition == mDatas.size() - 1) {
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        // A fresh listener on each bind hands the callback this holder's text view and the
        // position from this bind.
        viewHolder.llCarSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(viewHolder.tvCarSeries, realPosition);
                }
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_car_series)
        LinearLayout llCarSeries;
        @BindView(R.id.tv_car_attr)
        TextView tvCarAttr;
        @BindView(R.id.tv_car_series)
        TextView tvCarSeries;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(TextView tvCarSeries, int position);
    }
}
