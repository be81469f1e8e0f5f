/*
 * Renders follow-up records grouped by day as a timeline. Each row shows the day and a head count,
 * and its layItem holds one inflated sub-view per follow-up entry of that day. onBind picks which
 * connector lines to show from the row's position in mDatas, then addItem rebuilds the nested
 * entries. Tapping an entry opens CustomerDetailActivity for that client, and the Activity kept by
 * the constructor inflates the nested views and starts that screen.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.managerbean.ManagerFollowBean;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

public class ManagerFollowAdapter extends BaseRecyclerAdapter<ManagerFollowBean.ResultBean.DataBean,ManagerFollowAdapter.MyViewHolder> {
    /**
     * The same object passed to super, kept as an Activity so it can start CustomerDetailActivity
     * and build the nested views.
     */
    Activity activity;
    public ManagerFollowAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_work_record,viewGroup,false));
    }

    @Override
    public void onBind(MyViewHolder myViewHolder, int i, ManagerFollowBean.ResultBean.DataBean dataBean) {

        // With one row both lines are hidden. With three rows, row 0 shows only secondLine, row 1
        // shows both and row 2 shows only fistLine, so the lines join neighbouring days without
        // loose ends.
        if (mDatas.size() == 1) {
            myViewHolder.fistLine.setVisibility(View.GONE);
            myViewHolder.secondLine.setVisibility(View.GONE);
        } else {
            if (i == mDatas.size() - 1) {
                myViewHolder.fistLine.setVisibility(View.VISIBLE);
                myViewHolder.secondLine.setVisibility(View.GONE);
            } else if (i == 0) {
                myViewHolder.fistLine.setVisibility(View.GONE);
                myViewHolder.secondLine.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.fistLine.setVisibility(View.VISIBLE);
                myViewHolder.secondLine.setVisibility(View.VISIBLE);
            }
        }

        myViewHolder.tvNum.setText(dataBean.getRecordNum() + "人");
        myViewHolder.tvTime.setText(DateUtils.getDateToString(dataBean.getTime(),"yyyy年MM月dd日"));
        addItem(myViewHolder,i);
    }

    private void addItem(MyViewHolder myViewHolder, int i) {
        // Cleared first because the holder may be recycled from another day; without this, entries
        // from the earlier binding would remain above the new ones.
        myViewHolder.layItem.removeAllViews();
        // Reads the entries from mDatas by position rather than from the bound dataBean, so i must
        // index mDatas directly.
        List<ManagerFollowBean.ResultBean.DataBean.ListBean> list = mDatas.get(i).getList();
        for (int j = 0; j < list.size(); j++) {
            final ManagerFollowBean.ResultBean.DataBean.ListBean bean = list.get(j);
            // Inflated with no parent, so the layout root's own params are dropped and layItem
            // gives the view its default params when it is added.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_follow_history_one, null);
            TextView tvText= (TextView) view.findViewById(R.id.tv_time);
            if (!StringUtils.isNull(bean.getShopTime())) {
                // The shop time string is parsed with Long.valueOf, so a non-empty value that is
                // not a number throws NumberFormatException; only hour and minute are shown.
                tvText.setText("到店时间："+DateUtils.getDateToString(Long.valueOf(bean.getShopTime()),"HH:mm"));
            } else {
                tvText.setText("到店时间：");
            }

            TextView tvText1= (TextView) view.findViewById(R.id.tv_content);
            if (!StringUtils.isNull(bean.getContent())) {
                tvText1.setText("跟进结果："+bean.getContent());
            } else {
                tvText1.setText("跟进结果：无");
            }

            TextView tvText2= (TextView) view.findViewById(R.id.tv_next);
            if (!StringUtils.isNull(bean.getNextTime())) {
                // Parsed the same way as the shop time, but only the date part is shown.
                tvText2.setText("下次跟进时间："+DateUtils.getDateToString(Long.valueOf(bean.getNextTime()),"yyyy-MM-dd"));
            } else {
                tvText2.setText("下次跟进时间：");
            }

            TextView tvText3= (TextView) view.findViewById(R.id.tv_phone);
            if (!StringUtils.isNull(bean.getCellphone())) {
                tvText3.setText("联系方式："+bean.getCellphone());
            } else {
                tvText3.setText("联系方式：");
            }

            TextView tvText4= (TextView) view.findViewById(R.id.tv_name);
            // An empty name leaves tv_name as the freshly inflated layout defines it.
            if (!StringUtils.isNull(bean.getName())) {
                tvText4.setText(bean.getName());
            }

            LinearLayout itemFollowLlContains = (LinearLayout) view.findViewById(R.id.item_follow_ll_contains);
            // Each mark name becomes a small tag TextView with blue text and the stoke_blue
            // background; padding and the 20 right margin are raw pixels.
            itemFollowLlContains.removeAllViews();
            // With null or empty marks the container's visibility is left as the layout defines
            // it.
            if (bean.getMarkName() != null && bean.getMarkName().size() > 0) {
                itemFollowLlContains.setVisibility(View.VISIBLE);
                for (String item : bean.getMarkName()) {
                    TextView view1 = new TextView(activity);
                    view1.setText(item);
                    view1.setTextSize(10f);
                    view1.setPadding(10, 5, 10, 5);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.rightMargin = 20;
                    view1.setLayoutParams(param);
                    view1.setTextColor(Color.parseColor("#0080C3"));
                    view1.setBackgroundResource(R.drawable.stoke_blue);
                    itemFollowLlContains.addView(view1);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is final, so each listener captures its own entry's client id, which is
                    // passed as a string.
                    CustomerDetailActivity.startActivity(activity, bean.getClientId() + "", 1);
                }
            });
            myViewHolder.layItem.addView(view);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fist_line)
        View fistLine;
        @BindView(R.id.second_line)
        View secondLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lay_item)
        LinearLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
