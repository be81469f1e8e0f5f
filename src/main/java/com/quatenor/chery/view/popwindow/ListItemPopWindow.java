/*
 * Shows a drop-down list of ItemData rows and reports the tapped row's key and value. bindData
 * hands the rows to ItemListAdapter. A tap reaches mItemClickListener, which marks only that row
 * selected, redraws the list and calls the OnPopupItemClickListener, so
 * setOnPopupItemClickListener must be called before the first tap.
 */
package com.quatenor.chery.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.ItemListAdapter;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.List;

public class ListItemPopWindow extends PopupWindow {

    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private ItemListAdapter mAdapter;
    private OnPopupItemClickListener mCallback;

    public ListItemPopWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_layout_item, null);
        //  设置弹出窗体的View
        this.setContentView(view);
        //  设置弹出窗体的宽
        this.setWidth(Tools.dip2px(activity, 180));
        //  设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1, Tools.dip2px(activity, 1), activity.getResources().getColor(R.color.bgColor)));
        mAdapter = new ItemListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        // mItemClickListener is a field initializer, which runs before this constructor body, so
        // the adapter gets a non-null listener here.
        mAdapter.setOnItemClickListener(mItemClickListener);

        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setWidthSize(int size) {
        this.setWidth(size);
    }


    public void bindData(List<ItemData> datas) {
        mAdapter.setDatas(datas);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Zero x and y offsets place the popup directly below the anchor.
        super.showAsDropDown(anchor, 0, 0);
    }


    public void setOnPopupItemClickListener(OnPopupItemClickListener callback) {
        mCallback = callback;
    }

    ItemListAdapter.ItemClick mItemClickListener = new ItemListAdapter.ItemClick() {
        @Override
        public void onClick(int position, ItemData data) {
            // Clearing every row first keeps at most one selection: after row 0 and then row 2 are
            // tapped, only row 2 is flagged. notifyDataSetChanged redraws all rows because the
            // flags are changed on the adapter's list directly.
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                mAdapter.getList().get(i).setSelect(false);
            }
            mAdapter.getList().get(position).setSelect(true);
            mAdapter.notifyDataSetChanged();

            mCallback.onItemSelected(data.getKey(), data.getValue());
        }
    };

    public interface OnPopupItemClickListener {
        void onItemSelected(String key, String value);
    }


}
