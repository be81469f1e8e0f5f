/*
 * Binds PerfectDataBean.DataBean records to RecyclerView rows through BaseRecyclerAdapter's
 * onCreateHolder, onBind and onCreateHead hooks. Each row shows a level icon, a name, a visit-mark
 * badge, a party-size label, in-store and out-of-store times and a remark. A date header shows
 * only when the row's in-store day differs from the row above it in mDatas, so a day shows a
 * single header only if its rows are adjacent. Tapping a row opens ReceptionLogActivity for that
 * record, using the Activity passed to the constructor.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.PerfectDataBean;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

public class PerfectDataAdapter extends BaseRecyclerAdapter<PerfectDataBean.DataBean, PerfectDataAdapter.PerfectHolder> {

    LayoutInflater inflater;
    /**
     * Used to build level bitmaps, to read string resources and, from the holder's click listener,
     * to launch ReceptionLogActivity.
     */
    Activity activity;



    public PerfectDataAdapter(Context context, Activity activity) {
        super(context);
        this.activity= activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PerfectHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item root's layout params while
        // leaving it to the RecyclerView to add the view.
        return new PerfectHolder(inflater.inflate(R.layout.item_to_be_perfect, parent, false));
    }

    @Override
    public void onBind(PerfectHolder viewHolder, int RealPosition, final PerfectDataBean.DataBean dataBean) {
        // The listener captures this dataBean, so rebinding a recycled holder replaces the
        // listener left by its previous row.
        viewHolder.config(RealPosition, dataBean);
        long creat = dataBean.getInStoreTime();
        long outStoreTime = dataBean.getOutStoreTime();
        Log.d("onBind", "onBind: "+TimeUtils.timeToString(creat,2));
        // Row 0 always shows the header with its date; the blocks below only run for positions
        // above 0, so nothing hides it again.
        if (RealPosition == 0) {
            viewHolder.rlTitleTime.setVisibility(View.VISIBLE);
            viewHolder.tvPerfectTitleTime.setText(TimeUtils.timeToString(creat, 2));
        }
        // Hide the date header when the previous item was on the same day
        if (creat!=0 && RealPosition > 0) {
            // Worked case: if this row and the previous one format to the same day string with
            // pattern 2, the header is hidden. A different day, or a previous row whose in-store
            // time is 0, shows this row's date.
            long creatyestday = mDatas.get(RealPosition - 1).getInStoreTime();
            if(creatyestday!=0){
                if (TimeUtils.timeToString(creat, 2).equals(TimeUtils.timeToString(creatyestday, 2))) {
                    viewHolder.rlTitleTime.setVisibility(View.GONE);
                } else {
                    viewHolder.rlTitleTime.setVisibility(View.VISIBLE);
                    viewHolder.tvPerfectTitleTime.setText(TimeUtils.timeToString(creat, 2));
                }
            } else {
                viewHolder.rlTitleTime.setVisibility(View.VISIBLE);
                viewHolder.tvPerfectTitleTime.setText(TimeUtils.timeToString(creat, 2));
            }



        } else if (RealPosition > 0) {
            viewHolder.rlTitleTime.setVisibility(View.GONE);
        }

        // An empty level falls back to level "0", so the icon of a recycled row is always
        // replaced.
        if (!TextUtils.isEmpty(dataBean.getLevel())) {
            viewHolder.imgPerfectIcon.setImageBitmap(Tools.getLevel(dataBean.getLevel(),activity));
        }else {
            viewHolder.imgPerfectIcon.setImageBitmap(Tools.getLevel("0",activity));
        }
        if (!TextUtils.isEmpty(dataBean.getName())) {
            viewHolder.tvPerfectName.setText(dataBean.getName());
        }else {
            viewHolder.tvPerfectName.setText("");
        }
        // Mark 0 hides the badge and 1 shows the come_one text. Any other value, such as 2 or -1,
        // shows the come_two text.
        if(dataBean.getMark() == 1){
            viewHolder.tvPerfectComeNum.setVisibility(View.VISIBLE);
            viewHolder.tvPerfectComeNum.setText(activity.getString(R.string.perfect_data_adapter_come_one));
        }else if(dataBean.getMark() == 0){
            viewHolder.tvPerfectComeNum.setVisibility(View.GONE);
        }else{
            viewHolder.tvPerfectComeNum.setVisibility(View.VISIBLE);
            viewHolder.tvPerfectComeNum.setText(activity.getString(R.string.perfect_data_adapter_come_two));
        }
        // setPadding takes raw pixels, not dp, so the badge's padding changes size with screen
        // density.
        viewHolder.tvPerfectComeNum.setPadding(10, 5,10,5);

        // Counts above 5 are capped: 7 shows "5+" followed by the person string, and 3 shows "3".
        // A count of 0 hides the label, while a negative count is shown as is.
        if (dataBean.getNumber() != 0){
            viewHolder.tvPerfectNum.setVisibility(View.VISIBLE);
            String num = "";
            if (dataBean.getNumber() > 5){
                num = "5+";
            }else {
                num = dataBean.getNumber()+"";
            }
            viewHolder.tvPerfectNum.setText(num+activity.getString(R.string.perfect_data_adapter_person));
        } else {
            viewHolder.tvPerfectNum.setVisibility(View.GONE);
        }
        viewHolder.tvPerfectNum.setPadding(10, 5,10,5);

        // A zero timestamp means no time, and the text is cleared rather than left over from the
        // recycled row.
        if (creat != 0) {
            viewHolder.tvPerfectComeTime.setText(TimeUtils.timeToString(creat,3));
        } else {
            viewHolder.tvPerfectComeTime.setText("");
        }
        if(outStoreTime != 0){
            viewHolder.tvPerfectGoTime.setText(TimeUtils.timeToString(outStoreTime,3));
        } else {
            viewHolder.tvPerfectGoTime.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getDescription())) {
            viewHolder.tvPerfectRemark.setText(dataBean.getDescription());
        }else {
            viewHolder.tvPerfectRemark.setText("");
        }
    }

    /**
     * Header views from BaseRecyclerAdapter are wrapped in the same holder type. A header layout
     * must therefore contain every id PerfectHolder binds, or the required-view lookup fails.
     */
    @Override
    public PerfectHolder onCreateHead(View view) {
        return new PerfectHolder(view);
    }



    /**
     * Non-static inner class so that the click listener in config can reach the adapter's activity
     * field.
     */
    public class PerfectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_perfect_title_time)
        TextView tvPerfectTitleTime;
        @BindView(R.id.img_perfect_icon)
        ImageView imgPerfectIcon;
        @BindView(R.id.tv_perfect_name)
        TextView tvPerfectName;
        @BindView(R.id.tv_perfect_come_time)
        TextView tvPerfectComeTime;
        @BindView(R.id.tv_perfect_go_time)
        TextView tvPerfectGoTime;
        @BindView(R.id.tv_perfect_remark)
        TextView tvPerfectRemark;

        @BindView(R.id.ll_perfect_item)
        LinearLayout llPerfectItem;
        @BindView(R.id.tv_perfect_num)
        TextView tvPerfectNum;
        @BindView(R.id.tv_perfect_come_num)
        TextView tvPerfectComeNum;
        @BindView(R.id.rl_title_time)
        RelativeLayout rlTitleTime;

        public PerfectHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through PerfectDataAdapter$PerfectHolder_ViewBinding; the
            // fields are usable only after this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener captures data, so a tap reports the record this holder was last configured
         * with. This adapter always passes false as the last argument to startActivity.
         */
        public void config(int realPosition, final PerfectDataBean.DataBean data) {
            llPerfectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceptionLogActivity.startActivity(activity,data.getId(),
                            data.getName(),data.getCellphone(),data.getDescription(),false);
                }
            });
        }
    }
}
