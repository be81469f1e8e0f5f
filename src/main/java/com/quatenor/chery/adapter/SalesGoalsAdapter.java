/*
 * Fills an AdapterView list from a List<SaleTargetListBean>, one row per element, showing the
 * account name, an avatar loaded with Tools.ImageLoaderShow and this month's sales target text.
 * getView reuses row views through a HoldView kept in each view's tag. Tapping a row opens
 * GoalsSet with the row's id, target, account id, name and busy flag. It uses
 * startActivityForResult with request code 1, so any result comes back to the hosting Activity
 * under that code.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.SaleTargetListBean;
import com.quatenor.chery.ui.manager.three.GoalsSet;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.Tools;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class SalesGoalsAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes the caller makes to this list show on the next getView or tap.
     */
    List<SaleTargetListBean> list;
    Activity activity;

    public SalesGoalsAdapter(Activity activity, List<SaleTargetListBean> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so getItem yields an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final HoldView holdView;
        // Views are inflated and looked up only for a new row; a recycled view already carries its
        // HoldView in its tag.
        if (view == null) {
             holdView = new HoldView();
            // Inflated with a null parent, so the item root's layout params from the XML are not
            // applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_sales_goal, null);
            holdView.iv_logo = (RoundImageView) view.findViewById(R.id.iv_logo);
            holdView.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holdView.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holdView.tv_set = (TextView) view.findViewById(R.id.tv_set);
            holdView.tv_type = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(holdView);
        } else {
            holdView = (HoldView) view.getTag();
        }

        holdView.tv_name.setText(list.get(position).getAccountName());

        // A null target or the string "0" shows the no-target text in text_wu. Anything else, such
        // as "12", shows the number followed by 台 in text_tai. Both branches set the color so that
        // a recycled row never keeps the other one.
        if(list.get(position).getSaleTarget() == null|| list.get(position).getSaleTarget().equals("0")){
            holdView.tv_num.setText("本月销售目标 无");
            holdView.tv_num.setTextColor(activity.getResources().getColor(R.color.text_wu));

        }else{
            holdView.tv_num.setText("本月销售目标 "+list.get(position).getSaleTarget()+" 台");
            holdView.tv_num.setTextColor(activity.getResources().getColor(R.color.text_tai));

        }

        Tools.ImageLoaderShow(activity,list.get(position).getImageUrl(),holdView.iv_logo);

        // A new listener is set on every getView, and it reads list at the captured position when
        // tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that ButtonUtils.isFastDoubleClick reports as a repeat, so
                // GoalsSet is not opened twice.
                if (ButtonUtils.isFastDoubleClick(activity)) {
                    return;
                }
                Intent intent = new Intent(activity, GoalsSet.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("num", list.get(position).getSaleTarget());
                intent.putExtra("objectId", list.get(position).getAccountId());
                intent.putExtra("objectName", list.get(position).getAccountName());
                intent.putExtra("isBusy", list.get(position).isBusy());
                activity.startActivityForResult(intent, 1);
            }
        });
        return view;
    }

    class HoldView {
        RoundImageView iv_logo;
        TextView tv_name, tv_type, tv_num, tv_set;
    }


}
