/*
 * Lists SelectConfigBean options as toggle rows and keeps the chosen ones in two lists. selectList
 * holds the ids and is what OnItemClick receives; selectValue holds attribute keys and is used to
 * test which keys are chosen. onBind restores each row's state from selectList and then applies
 * rules keyed on carModule. Each click toggles both lists and reports selectList. For the 标准版
 * module, choosing one of 空调 and 增程器 while the other is chosen stores the clicked row in
 * myPosition and rebinds every row, and that rebind clears the other one.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.SelectConfigBean;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;

public class SelectConfigAdapter extends BaseRecyclerAdapter<SelectConfigBean, SelectConfigAdapter.MyViewHolder> {
    private OnItemClick onItemClick;
    /**
     * Ids of chosen options. The listener gets this same list object, so it sees later changes
     * unless it copies it.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Keys of options chosen by click. The 空调 auto-select in onBind adds to selectList only, so 空调
     * can be missing here while its id is chosen.
     */
    private ArrayList<String> selectValue = new ArrayList<>();
    private String carModule = "";
    /**
     * Row exempt from the 标准版 clearing in onBind; as an int field it starts at 0, so row 0 is
     * exempt until a click sets it.
     */
    private int myPosition ;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public SelectConfigAdapter(Context context, String carModule) {
        super(context);
        this.carModule = carModule;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_select_config,parent,false));
    }

    @Override
    public void onBind(final MyViewHolder viewHolder, final int realPosition, final SelectConfigBean data) {
        if (!StringUtils.isNull(data.getAttrKey())) {
            viewHolder.tvSelectConfigKey.setText(data.getAttrKey());
        }
        // Enabled and selected are reset first because holders are recycled; the module rules
        // below may override both.
        viewHolder.tvSelectConfigButton.setEnabled(true);
        viewHolder.tvSelectConfigButton.setSelected(selectList.contains(data.getId()));
        // For these two modules the 空调 row is forced on and disabled, and its id is added only
        // once. The listener is notified each time that row binds.
        if ("豪华版".equals(carModule) || "高速版".equals(carModule)) {
            if ("空调".equals(data.getAttrKey())) {
                viewHolder.tvSelectConfigButton.setSelected(true);
                if (!selectList.contains(data.getId())) {
                    selectList.add(data.getId());
                }
                viewHolder.tvSelectConfigButton.setEnabled(false);
                if (onItemClick != null) {
                    onItemClick.onItemClick(selectList);
                }
            } else {
                viewHolder.tvSelectConfigButton.setEnabled(true);
                viewHolder.tvSelectConfigButton.setSelected(selectList.contains(data.getId()));
            }
        }

        // Worked case: 增程器 at row 2 is clicked while 空调 at row 4 is chosen, so myPosition becomes
        // 2. The rebind then removes row 4 from both lists and notifies the listener, and row 2
        // stays chosen.
        if ("标准版".equals(carModule)) {
            // Relies on the selected state restored from selectList above. Only rows other than
            // myPosition are cleared.
            if (viewHolder.tvSelectConfigButton.isSelected() && ("空调".equals(data.getAttrKey()) || "增程器".equals(data.getAttrKey())) && realPosition != myPosition) {
                viewHolder.tvSelectConfigButton.setSelected(false);
                selectList.remove(data.getId());
                selectValue.remove(data.getAttrKey());
                if (onItemClick != null) {
                    onItemClick.onItemClick(selectList);
                }
            }
        }
        viewHolder.tvSelectConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips the row. Deselecting removes the id and key by value;
                // ArrayList.remove(Object) drops only the first match.
                if (viewHolder.tvSelectConfigButton.isSelected()) {
                    viewHolder.tvSelectConfigButton.setSelected(false);
                    selectList.remove(data.getId());
                    selectValue.remove(data.getAttrKey());
                } else {
                    viewHolder.tvSelectConfigButton.setSelected(true);
                    selectList.add(data.getId());
                    selectValue.add(data.getAttrKey());
                    if ("标准版".equals(carModule)) {
                        if ("增程器".equals(data.getAttrKey())) {
                            if (selectValue.contains("空调")) {
                                myPosition = realPosition;
                                // notifyDataSetChanged rebinds the rows, and that rebind runs the
                                // 标准版 clearing step in onBind.
                                notifyDataSetChanged();
                            }
                        }

                        if ("空调".equals(data.getAttrKey())) {
                            if (selectValue.contains("增程器")) {
                                myPosition = realPosition;
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
                if (onItemClick != null) {
                    onItemClick.onItemClick(selectList);
                }
            }
        });
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select_config_button)
        ImageView tvSelectConfigButton;
        @BindView(R.id.tv_select_config_key)
        TextView tvSelectConfigKey;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called with the selectList object after every tap, and from onBind whenever a module rule
     * changes the selection.
     */
    public interface OnItemClick {
        void onItemClick(ArrayList<String> selectList);
    }

}
