/*
 * Lists test-drive routes so the user can pick one. Each row shows the route's start and end
 * addresses. Tapping a row puts the route's id, dealer id, addresses and route data into a result
 * intent, sets RESULT_OK on the hosting activity and finishes it. The host therefore has to be an
 * activity started for a result that reads these extras.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.DriveRouteBean;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteAdapter extends BaseRecyclerAdapter<DriveRouteBean, DriveRouteAdapter.ActiveView> {
    Activity activity;
    LayoutInflater inflater;
    List<String> list = new ArrayList<>();

    public DriveRouteAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public ActiveView onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Rows use the drive_routes layout, which must provide the lay, tv_start and tv_end ids
        // used by the holder.
        return new ActiveView(inflater.inflate(R.layout.drive_routes, viewGroup, false));
    }

    @Override
    public void onBind(ActiveView holder, int position, DriveRouteBean item) {
        // The click listener is re-registered on every bind, so the closure captures the item now
        // shown rather than the one a recycled holder showed before.
        holder.config(position,item);
        holder.tv_end.setText(item.getEndAddr());
        holder.tv_start.setText(item.getStartAddr());
    }

    @Override
    public ActiveView onCreateHead(View view) {
        return new ActiveView(view);
    }

    public class ActiveView extends RecyclerView.ViewHolder {
        LinearLayout lay;
        TextView tv_ren;
        TextView tv_start,tv_end;


        /**
         * Views are looked up with plain findViewById; a layout or header view without these ids
         * leaves a field null and fails later in onBind or config.
         */
        public ActiveView(View itemView) {
            super(itemView);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_end = itemView.findViewById(R.id.tv_end);

        }

        /**
         * Replaces any earlier listener on the row container. The captured DriveRouteBean is read
         * only when the user taps, so the extras reflect its values at that moment.
         */
        public void config(int position, DriveRouteBean data) {
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // These extra keys are the contract with whichever screen receives the result;
                    // renaming one breaks that screen's read.
                    intent.putExtra("id", data.getId());
                    intent.putExtra("dealerId", data.getDealerId());
                    intent.putExtra("start", data.getStartAddr());
                    intent.putExtra("end", data.getEndAddr());
                    intent.putExtra("data", data.getDriveRoute());

                    // The result is set before finish, so it is in place when the activity closes
                    // and the caller receives it.
                    activity.setResult(activity.RESULT_OK, intent);
                    activity.finish();

                }
            });

        }

    }
}
