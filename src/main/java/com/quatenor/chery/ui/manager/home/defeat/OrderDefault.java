/*
 * Shows two rows. lay1 asks in a dialog to confirm defeat and closes the screen when confirmed,
 * and lay2 opens a full-screen popup with a single-choice list of names. The popup and its adapter
 * are built on the first open and reused later, and the shared dateList is refilled with four
 * fixed names before each showing. The chosen row lives only in the adapter's index. Every popup
 * button just dismisses it, so the choice is not passed anywhere.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.Dialoglib.MyDialog;
import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderDefault extends PageBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_default);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lay1, R.id.lay2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay1://战败
                new MyDialog(this, -1, "警告", "是否确认战败？"
                        , null, 16, 14
                        , "#333333", "#666666", "#33B6E6", "#AFAFAF", new MyDialogOnClick() {
                    @Override
                    public void sureOnClick(View v) {
                        // Confirming only closes the screen; cancelling leaves it open.
                        finish();
                    }

                    @Override
                    public void cancleOnClick(View v) {

                    }
                }).show();
                break;
            case R.id.lay2:
                // The clicked row is passed only as the anchor for showAtLocation.
                initPopw(v);
                break;
        }
    }

    /**
     * Null until the first lay2 click; later clicks reuse the same window.
     */
    private PopupWindow pwFollw;

    void initPopw(View view) {
        // The adapter holds this same list object, so clearing before refilling keeps it at four
        // entries when the popup is reopened.
        dateList.clear();
        dateList.add("王大锤");
        dateList.add("周婷婷");
        dateList.add("王丽萌");
        dateList.add("诸葛云");

        if (pwFollw == null) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popw_default_bohui, null);
            pwFollw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A background drawable with outside-touchable and focusable set lets touches outside
            // the window and the back key dismiss the popup.
            pwFollw.setBackgroundDrawable(new BitmapDrawable());
            pwFollw.setOutsideTouchable(true);
            pwFollw.setFocusable(true);
            listview = (ListView) inflate.findViewById(R.id.listview);
            // The adapter starts with index 1, so the second name shows as selected on first open.
            adapter = new MyAdapter(this, dateList, 1);
            listview.setAdapter(adapter);

            inflate.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwFollw.dismiss();
                }
            });
            // A tap on the full-screen root closes the popup.
            inflate.findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwFollw.dismiss();
                }
            });
            // This listener consumes clicks on the inner layout, so taps inside the panel do not
            // reach lay_root and do not close the popup.
            inflate.findViewById(R.id.lay_root1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwFollw.dismiss();
                }
            });
        }
        pwFollw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    ListView listview;
    MyAdapter adapter;
    /**
     * Shared by reference with the adapter, so edits here change what the list shows.
     */
    List<String> dateList = new ArrayList<>();

    /**
     * Single-choice list adapter: index holds the selected position, and -1 means nothing is
     * selected.
     */
    public class MyAdapter extends BaseAdapter {
        int index = -1;

        public MyAdapter(Activity activity, List<String> list, int index) {
            this.activity = activity;
            this.list = list;
            this.index = index;
        }

        Activity activity;
        List<String> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position itself, not the name at that position.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        /**
         * Changes the selection and redraws, as a row click does.
         */
        public void setSelect(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HoldView holdView;
            // Rows are inflated once and reused through the HoldView tag, so every bind must reset
            // the icon and visibility of the row.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_default_bohui, null);
                holdView = new HoldView();
                holdView.iv_logo = (RoundImageView) convertView.findViewById(R.id.iv_logo);
                holdView.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
                holdView.tv = (TextView) convertView.findViewById(R.id.tv);
                holdView.tv2 = (TextView) convertView.findViewById(R.id.tv2);
                convertView.setTag(holdView);
            } else {
                holdView = (HoldView) convertView.getTag();
            }
            // Each bind sets the icon from index, so only one row looks selected after
            // notifyDataSetChanged.
            if (index == position) {
                holdView.iv_select.setImageResource(R.mipmap.ic_select_true);
            } else {
                holdView.iv_select.setImageResource(R.mipmap.ic_select_false);
            }


            holdView.tv.setText(list.get(position));
            // The second text shows only on the first row, and INVISIBLE keeps its space on the
            // other rows so every row has the same layout.
            if (position == 0){
                holdView.tv2.setVisibility(View.VISIBLE);
            }else {
                holdView.tv2.setVisibility(View.INVISIBLE);
            }
            // A new listener is attached on each bind because the captured position changes when
            // the row is reused.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = position;
                    notifyDataSetChanged();

                }
            });

            return convertView;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class HoldView {
            RoundImageView iv_logo;
            ImageView iv_select;
            TextView tv;
            TextView tv2;
        }
    }

}
