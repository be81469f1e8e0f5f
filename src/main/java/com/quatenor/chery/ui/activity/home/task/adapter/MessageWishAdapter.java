/*
 * Shows a list of plain text entries as striped rows. onBind alternates the background by
 * position, shows an icon only on the first row, and sets the text. Each row's click listener, set
 * through config on every bind, opens MessageDetail for a result with the row's text and a source
 * marker. The hosting activity therefore receives that result with request code 1.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.ui.activity.home.task.MessageDetail;

import java.util.ArrayList;
import java.util.List;

public class MessageWishAdapter extends BaseRecyclerAdapter<String, MessageWishAdapter.ActiveView> {
    Activity activity;
    LayoutInflater inflater;
    List<String> list = new ArrayList<>();

    public MessageWishAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Rows use item_message_wish, which must supply the lay, tv1, iv1 and frame ids looked up
        // by the holder.
        return new ActiveView(inflater.inflate(R.layout.item_message_wish, viewGroup, false));
    }

    @Override
    public void onBind(ActiveView holder, int position, String item) {
        // Called on every bind so the click listener holds this row's string, not one from a
        // recycled holder.
        holder.config(position, item);

        // INVISIBLE rather than GONE keeps the icon's space, so text on later rows lines up with
        // the first row's.
        if (position != 0) {
            holder.iv1.setVisibility(View.INVISIBLE);
        } else {
            holder.iv1.setVisibility(View.VISIBLE);
        }

        // Even positions get bgColor and odd ones white, so rows 0, 2, 4 share one shade. Both
        // branches set a background so recycled rows never keep the wrong stripe.
        if (position % 2 == 0) {
            holder.frame.setBackgroundResource(R.color.bgColor);
        } else {
            holder.frame.setBackgroundResource(R.color.white);
        }
        holder.tv1.setText(item);

    }

    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    public class ActiveView extends RecyclerView.ViewHolder {
        LinearLayout lay;
        ImageView iv1;
        TextView tv1;

        FrameLayout frame;

        public ActiveView(View itemView) {
            super(itemView);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            frame = (FrameLayout) itemView.findViewById(R.id.frame);

        }

        /**
         * The position argument is not read; only the captured string goes into the intent.
         */
        public void config(int position, String data) {
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text travels as "content" and the fixed value 1 as "from", letting
                    // MessageDetail tell which screen opened it.
                    Intent intent = new Intent(activity, MessageDetail.class);
                    intent.putExtra("content",data);
                    intent.putExtra("from",1);
                    // Started for a result with request code 1, so the outcome arrives in the
                    // hosting activity's onActivityResult, not in this adapter.
                    activity.startActivityForResult(intent,1);
                }
            });
        }

    }
}
