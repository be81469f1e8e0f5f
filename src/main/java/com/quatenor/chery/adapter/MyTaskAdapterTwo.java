/*
 * Adapts PerfectDataBean items to rows inflated from item_to_be_perfect, using the single
 * ActiveView holder type for both header views and data rows. BaseRecyclerAdapter calls
 * onCreateHead or onCreateHolder to build holders and onBind to hand each item to
 * ActiveView.config, which sets the row's click listener on lay.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.PerfectDataBean;

import java.util.ArrayList;
import java.util.List;

public class MyTaskAdapterTwo extends BaseRecyclerAdapter<PerfectDataBean, MyTaskAdapterTwo.ActiveView> {
    Activity activity;
    LayoutInflater inflater;
    List<String> list = new ArrayList<>();

    public MyTaskAdapterTwo(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        // A second inflater built from context, used by onCreateHolder instead of the base class's
        // layoutInflater.
        this.inflater = LayoutInflater.from(context);
    }

    public class ActiveView extends RecyclerView.ViewHolder {
        LinearLayout lay;
        TextView tv_num;
        TextView tv_ren;
        TextView tv_time;

        public ActiveView(View view) {
            super(view);
            // findViewById returns null for any id absent from the given view, so a header view
            // without these ids gets null fields.
            this.lay = (LinearLayout) view.findViewById(R.id.lay);
            this.tv_num = (TextView) view.findViewById(R.id.tv_num);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
        }

        public void config(final int i, final PerfectDataBean item) {
            this.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public ActiveView onCreateHead(View view) {
        // A header view arrives already built and is wrapped as it is.
        return new ActiveView(view);
    }

    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int i) {
        // Passing false lets viewGroup supply layout params while RecyclerView attaches the row
        // itself.
        return new ActiveView(inflater.inflate(R.layout.item_to_be_perfect, viewGroup, false));
    }

    @Override
    public void onBind(ActiveView activeView, int i, PerfectDataBean item) {
        activeView.config(i, item);
    }
}
