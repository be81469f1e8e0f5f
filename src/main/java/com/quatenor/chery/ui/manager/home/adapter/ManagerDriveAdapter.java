/*
 * Shows DriveRecordBean items in a RecyclerView using the item_drive_list row layout, and wraps
 * any header view in the same holder class. The adapter also keeps an int type, set in the
 * constructor and by setType, which the row binding shown here does not read.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.DriveRecordBean;

public class ManagerDriveAdapter extends BaseRecyclerAdapter<DriveRecordBean, ManagerDriveAdapter.ActiveView> {
    LayoutInflater inflater;
    int type = 0;
    Activity activity;

    /**
     * The Context is passed to the base adapter and builds the inflater. The Activity and type are
     * only stored here.
     */
    public ManagerDriveAdapter(Context context, Activity activity, int type) {
        super(context);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.type = type;

    }

    /**
     * notifyDataSetChanged makes every visible row rebind after the type changes, so rows that are
     * already on screen also pick up the new value.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public ManagerDriveAdapter.ActiveView onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the view to the RecyclerView.
        return new ManagerDriveAdapter.ActiveView(inflater.inflate(R.layout.item_drive_list, parent, false));
    }

    @Override
    public void onBind(ManagerDriveAdapter.ActiveView holder, int RealPosition, DriveRecordBean data) {
    }

    @Override
    public ManagerDriveAdapter.ActiveView onCreateHead(View view) {
        return new ManagerDriveAdapter.ActiveView(view);
    }

    public class ActiveView extends RecyclerView.ViewHolder {
        LinearLayout lay;

        public ActiveView(View itemView) {
            super(itemView);

        }

        public void config(final int position, DriveRecordBean data) {

        }
    }
}
