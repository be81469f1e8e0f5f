/*
 * Lists insurance plans as toggleable rows and keeps the user's choice in selectList. Plans whose
 * ids appear in the constructor's dataLists start selected: the first time such a plan is bound,
 * it is added to selectList and its id is recorded in seededIds. Later rebinds therefore neither
 * add it again nor force it back on. Each tap flips the row icon, adds or removes the plan, and
 * hands the whole selectList to the registered ItemClick.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.InsuranceBean;
import com.quatenor.chery.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsurancePlanAdapter extends BaseRecyclerAdapter<InsuranceBean, InsurancePlanAdapter.MyViewHolder> {
    /**
     * Current selection, shared by onBind and every row's click handler, and passed as the same
     * list object to the listener.
     */
    private List<InsuranceBean> selectList = new ArrayList<>();
    /**
     * Preselected plans; only their ids are compared, and entries whose id StringUtils.isNull
     * rejects are skipped.
     */
    private List<InsuranceBean> dataLists;
    // Ids of preselected plans that have already joined the selection once.
    private Set<String> seededIds = new HashSet<>();
    private ItemClick itemClick;

    public InsurancePlanAdapter(Context context, List<InsuranceBean> dataLists) {
        super(context);
        this.dataLists = dataLists;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_insurance_plan, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int position, InsuranceBean data) {
        boolean isSelect = false;
        // isSelect becomes true when this row's id matches any preselected id.
        if (dataLists != null && dataLists.size() > 0) {
            for (int i = 0; i < dataLists.size(); i++) {
                if (!StringUtils.isNull(dataLists.get(i).getId())) {
                    if (dataLists.get(i).getId().equals(data.getId())) {
                        isSelect = true;
                    }
                }
            }
        }
        boolean isAdd = false;
        // isAdd becomes true when the plan is already selected, matched by id rather than by
        // object identity.
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isNull(selectList.get(i).getId())) {
                    if (selectList.get(i).getId().equals(data.getId())) {
                        isAdd = true;
                    }
                }
            }
        }
        // add returns false when the id was already recorded, so preselection counts only on the
        // first bind. For example, if the user deselects a preselected plan, a later rebind after
        // scrolling leaves it unselected.
        if (isSelect && !seededIds.add(data.getId())) {
            isSelect = false;
        }
        if (!isSelect && !isAdd) {
            holder.itemPlanIvIcon.setSelected(false);
        } else {
            holder.itemPlanIvIcon.setSelected(true);
            // preselected items join the selection the first time they are shown
            if (isSelect & !isAdd) {
                selectList.add(data);
            }
        }
        if (!StringUtils.isNull(data.getInsuranceCompanyName()))
            holder.itemPlanTvCompanyName.setText(data.getInsuranceCompanyName());
        else
            holder.itemPlanTvCompanyName.setText("");
        if (!StringUtils.isNull(data.getName()))
            holder.itemPlanTvName.setText(data.getName());
        else
            holder.itemPlanTvName.setText("");
        // getInsuranceMoney is a whole number of hundredths, so "12345" shows as 123.45.
        // Long.valueOf throws NumberFormatException on non-numeric text.
        if (!StringUtils.isNull(data.getInsuranceMoney()))
            holder.itemPlanTvPrice.setText(new DecimalFormat("0.00").format(Long.valueOf(data.getInsuranceMoney()) * 1.0 / 100));
        else
            holder.itemPlanTvPrice.setText("");
        if (!StringUtils.isNull(data.getPackageAbstract()))
            holder.itemPlanTvDescription.setText(data.getPackageAbstract());
        else
            holder.itemPlanTvDescription.setText("");
        // A new listener is set on every bind, capturing this row's data, so a recycled holder
        // acts on the plan it currently shows.
        holder.itemPlanLlContains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state, not selectList, decides whether a tap adds or
                // removes; with an empty selection a tap always adds.
                if (selectList.size() > 0) {
                    if (holder.itemPlanIvIcon.isSelected()) {
                        holder.itemPlanIvIcon.setSelected(false);
                        selectList.remove(data);
                    } else {
                        holder.itemPlanIvIcon.setSelected(true);
                        selectList.add(data);
                    }
                } else {
                    holder.itemPlanIvIcon.setSelected(true);
                    selectList.add(data);
                }
                if (itemClick != null) {
                    itemClick.onClick(selectList);
                }
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_plan_ll_contains)
        LinearLayout itemPlanLlContains;
        @BindView(R.id.item_plan_iv_icon)
        ImageView itemPlanIvIcon;
        @BindView(R.id.item_plan_tv_company_name)
        TextView itemPlanTvCompanyName;
        @BindView(R.id.item_plan_tv_description)
        TextView itemPlanTvDescription;
        @BindView(R.id.item_plan_tv_name)
        TextView itemPlanTvName;
        @BindView(R.id.item_plan_tv_price)
        TextView itemPlanTvPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the full current selection after each tap.
     */
    public interface ItemClick {
        void onClick(List<InsuranceBean> selectAdapter);
    }

    public void setOnItemClickListener(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
