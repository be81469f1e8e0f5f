/*
 * Shows stock rows in a list. Position 0 is a header that displays only a total count, and every
 * later position shows one car's series and configuration, power, exterior colour, code and
 * quantity. getItemViewType returns a layout resource, which onCreateHolder inflates directly, and
 * each holder binds its views with ButterKnife.
 */
package com.quatenor.chery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.managerbean.StockBoardBean;
import com.quatenor.chery.util.StringUtils;

public class StockQueryAdapter extends BaseRecyclerAdapter<StockBoardBean, StockQueryAdapter.MyViewHolder> {
    private Activity activity;

    public StockQueryAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The viewType is the layout id chosen in getItemViewType, so header and item rows get
     * different layouts but share the same holder class.
     */
    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(viewType, parent, false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBind(MyViewHolder holder, final int position, final StockBoardBean data) {
        if (position == 0) {
            holder.tvCarNum.setText(data.getTotal());
        } else {
            // Series and configuration are joined with no separator, only when both are present;
            // for example "X" and "Y" give "XY".
            if (!StringUtils.isNull(data.getCarSeries()) && !StringUtils.isNull(data.getCarConfig())) {
                holder.tvCarConfiguration.setText(data.getCarSeries() + data.getCarConfig());
            }
            if (!StringUtils.isNull(data.getCarPower())) {
                holder.tvCarPower.setText(data.getCarPower());
            }
            if (!StringUtils.isNull(data.getCarOutside())) {
                holder.tvCarColor.setText(data.getCarOutside());
            }
            if (!StringUtils.isNull(data.getPno18())) {
                holder.tvCarCode.setText(data.getPno18());
            }
            // Appending an empty string turns the number into text, so setText receives a string
            // rather than an int.
            holder.tvCarNum.setText(data.getNumber() + "");
            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int layoutRes;
        if (position == 0) {
            layoutRes = R.layout.item_stockquery_header;
        } else {
            layoutRes = R.layout.item_stockquery;
        }
        return layoutRes;
    }

    /**
     * This holder binds all six views for both layouts, so the header layout must contain every id
     * as well, or ButterKnife throws during bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_configuration)
        TextView tvCarConfiguration;
        @BindView(R.id.tv_car_power)
        TextView tvCarPower;
        @BindView(R.id.tv_car_color)
        TextView tvCarColor;
        @BindView(R.id.tv_car_code)
        TextView tvCarCode;
        @BindView(R.id.tv_car_num)
        TextView tvCarNum;
        @BindView(R.id.lay_item)
        LinearLayout layItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
