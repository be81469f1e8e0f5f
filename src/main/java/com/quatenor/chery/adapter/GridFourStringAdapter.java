/*
 * Shows selectable status options in a grid and keeps their selection state in the beans
 * themselves. A tap updates isSelect on one or more items of mDatas and redraws the whole list.
 * onBind draws each item's text, selected background and tick from that flag. statusNum chooses
 * the rule: 2 makes the first two options mutually exclusive and lets the rest combine freely; any
 * other value allows a single selection.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.StatusSelectBean;

/**
 * 状态选择的网格adapter
 */
public class GridFourStringAdapter extends BaseRecyclerAdapter<StatusSelectBean, GridFourStringAdapter.MyViewHolder> {
    private int statusNum;

    public GridFourStringAdapter(Context con,int statusNum) {
        super(con);
        this.statusNum = statusNum;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_btn_back_gray_grid, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, final int realPosition, StatusSelectBean bean) {

        holder.tvText.setText(bean.getStatus());
        holder.tvText.setSelected(bean.isSelect());
        holder.clContains.setSelected(bean.isSelect());
        if (bean.isSelect()) holder.ivYes.setVisibility(View.VISIBLE);
        else holder.ivYes.setVisibility(View.GONE);
        holder.clContains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected option only deselects it, in either mode, so ending with no
                // selection is possible.
                if(mDatas.get(realPosition).isSelect()){
                    mDatas.get(realPosition).setSelect(false);
                }else {
                    //前两项互斥，其余可多选
                    if (statusNum==2){
                        // && binds tighter than ||, so this is true when option 0 is selected and
                        // option 1 is tapped, or the reverse. With 0 selected, tapping 1 selects 1
                        // and clears 0, while tapping 2 simply adds 2.
                        if (mDatas.get(0).isSelect()&&realPosition==1||mDatas.get(1).isSelect()&&realPosition==0){
                            if(realPosition==1){
                                mDatas.get(realPosition).setSelect(true);
                                mDatas.get(0).setSelect(false);
                            }
                            if(realPosition==0){
                                mDatas.get(realPosition).setSelect(true);
                                mDatas.get(1).setSelect(false);
                            }
                        }else {
                            mDatas.get(realPosition).setSelect(true);
                        }

                    }else {
                        //单选
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).setSelect(false);
                        }
                        mDatas.get(realPosition).setSelect(true);
                    }
                }
                // Other items may have changed as well, so every row is rebound.
                notifyDataSetChanged();
            }
        });


    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        ImageView ivYes;
        ConstraintLayout clContains;

        public MyViewHolder(View convertView) {
            super(convertView);
            tvText = convertView.findViewById(R.id.tv_text);

            ivYes = convertView.findViewById(R.id.iv_yes);
            clContains = convertView.findViewById(R.id.cl_contains);

        }
    }
}
