/*
 * Shows ItemData items as rows with the item's value as text, marking selected items with a check
 * image and a different text color. BaseRecyclerAdapter calls onCreateHolder to inflate each row
 * and onBind to fill it, and ButterKnife wires the holder's widgets. A tap on a row goes to the
 * listener given to setOnItemClickListener, if one is set.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.ItemData;

public class ItemListAdapter extends BaseRecyclerAdapter<ItemData, ItemListAdapter.MyViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    ItemClick itemClick;

    public ItemListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_pop_list, viewGroup, false));
    }

    @Override
    public void onBind(final MyViewHolder viewHolder, final int realPosition, final ItemData data) {
        viewHolder.tvText.setText(data.getValue());
        // Both branches set the image visibility and the text color because holders are reused;
        // without the else branch a recycled row would keep the previous item's check mark and
        // blue text.
        if (data.isSelect()) {
            viewHolder.ivTrue.setVisibility(View.VISIBLE);
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.dialev_btn_blue));
        } else {
            viewHolder.ivTrue.setVisibility(View.GONE);
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.text_green_black));
        }

        viewHolder.conItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    // The check image is shown before the callback runs, but isSelect is not
                    // changed here, so a later rebind shows whatever the data says.
                    viewHolder.ivTrue.setVisibility(View.VISIBLE);
                    itemClick.onClick(realPosition, data);
                }
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.con_item)
        RelativeLayout conItem;
        @BindView(R.id.iv_true)
        ImageView ivTrue;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    public interface ItemClick {
        void onClick(int position, ItemData data);
    }
}
