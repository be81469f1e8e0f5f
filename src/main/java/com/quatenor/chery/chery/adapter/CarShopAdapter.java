/*
 * Lists car shop names in a RecyclerView, one String per row. onCreateHolder inflates
 * item_car_shop for every view type, and MyViewHolder binds its name and select views right away.
 * onBind then writes the row's name into the name view.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;

public class CarShopAdapter extends BaseRecyclerAdapter<String, CarShopAdapter.MyViewHolder> {
    private OnItemClick onItemClick;

    public CarShopAdapter(Context context) {
        super(context);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public CarShopAdapter.MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CarShopAdapter.MyViewHolder(layoutInflater.inflate(R.layout.item_car_shop, parent, false));
    }

    @Override
    public void onBind(CarShopAdapter.MyViewHolder holder, final int position, final String data) {
        // With a null or blank name the text view is not written and keeps whatever it showed
        // before.
        if (!StringUtils.isNull(data)) {
            holder.itemShopName.setText(data);
        }

        holder.itemShopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public interface OnItemClick {
        void onItemClick(ArrayList<String> data);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_name)
        TextView itemShopName;
        @BindView(R.id.item_shop_select)
        ImageView itemShopSelect;

        /**
         * Unlike the holders in the other adapters, this one binds unconditionally, with no check
         * for an empty-layout view type.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
