/*
 * Shows the visited-customer list inside a pull-to-refresh layout, with rows grouped under date
 * headings and each row opening ManagerCustomerDetail. onCreate fills list with three entries,
 * initViews sorts it and attaches MyAdapter, and the adapter formats each entry with DateUtils to
 * decide which rows carry a heading. Pulling down resets page to 1 and pulling up (disabled in
 * onCreate) increments it; both only end the indicators and do not reload list.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.view.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VisitCustomer extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    List<String> list = new ArrayList<>();
    MyAdapter adapter;
    ListView listview;
    /**
     * Page counter; initViews keeps the list at the top only while it is 1.
     */
    int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_customer);
        ButterKnife.bind(this);
        titleName.setText("已回访客户");

        refreahview.setPullDownEnable(true);
        // Only pull-down is active, so onLoadMore is not reached through the gesture.
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);

        // The layout's inner pullable view must be a ListView for this cast to hold.
        listview = (ListView) refreahview.getPullableView();
        list.add("" + DateUtils.getNowDate("yyyy-MM-dd"));
        list.add("" + DateUtils.getNowDate("yyyy-MM-dd"));
        list.add("" + DateUtils.getNowDate("yyyy-MM-dd"));
        initViews();
    }

    void initViews(){
        // Parses each entry as a long and orders larger values first; getView's heading check
        // relies on entries with equal dates sitting together.
        Collections.sort(list, new Comparator<String>() {
            public int compare(String arg0, String arg1) {
                Long s1=Long.parseLong(arg0);
                Long s2=Long.parseLong(arg1);
                if(s1<s2){
                    return 1;
                }else{
                    return -1;
                }
            }
        });

        // The adapter holds this same list object, so later changes to list appear after
        // notifyDataSetChanged.
        adapter = new MyAdapter(getApplicationContext(), list);
        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
        // On any page other than 1 the list is moved with setSelection(listview.getBottom()).
        if(page!=1){
            listview.setSelection(listview.getBottom());
        }

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //刷新
        refreahview.refreshFinish(0);
        // Both indicators are ended at once, since no data is loaded here.
        refreahview.loadmoreFinish(0);
        page=1;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        refreahview.refreshFinish(0);
        refreahview.loadmoreFinish(0);
        // Counts pages only; the list itself stays unchanged.
        page++;
    }




    /**
     * Builds one row per entry, each entry being a numeric time value held as a string.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Date string of the row most recently built by getView.
         */
        public String selectedPosition = "";
        private Context mContext;
        private boolean flag;
        private String keyword;
        private List<String> list = null;

        public MyAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setList(List<String> datas) {
            // Replaces the data without notifying the list, unlike updateListView.
            this.list = datas;
        }

        public void updateListView(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            final String map = list.get(position);
            final ViewHolder holder = new ViewHolder();
            // Inflates a new row on every call; the passed view is not reused.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_list, null);

            holder.lay_tubiao=(LinearLayout)view.findViewById(R.id.lay_tubiao);
            holder.lay = (LinearLayout) view.findViewById(R.id.lay);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.iv_head = (RoundImageView) view.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            holder.tv_car = (TextView) view.findViewById(R.id.tv_car);

            // Example: entries formatting to dates A, A, B get headings at rows 0 and 2 only,
            // since row 1's date first occurs at row 0.
            selectedPosition = getSectionForPosition(position);
            String time = DateUtils.getDateToString(Long.valueOf(map), "yyyy-MM-dd");

            // 只在同一日期的第一项显示日期标题
            if (position == getPositionForSection(selectedPosition)) {
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText(time);
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row opens the same detail screen with no extras.
                    Intent intent = new Intent(getApplicationContext(), ManagerCustomerDetail.class);
                    startActivity(intent);
                }
            });

            return view;
        }
        void addItems(ViewHolder view,int position){
            // Only clears lay_tubiao's children.
            view.lay_tubiao.removeAllViews();



        }



        public String getSectionForPosition(int position) {
            return DateUtils.getDateToString(Long.valueOf(list.get(position)), "yyyy-MM-dd");
        }

        public int getPositionForSection(String position) {
            // Scans from the start on each call and returns the first index whose formatted date
            // matches, or -1 when none does.
            for (int i = 0; i < getCount(); i++) {

                String sortStr = DateUtils.getDateToString(Long.valueOf(list.get(i)), "yyyy-MM-dd");
                if (sortStr.equals(position)) {
                    return i;
                }
            }
            return -1;
        }

        private String getAlpha(String str) {
            // Takes the first character after trimming, upper-cased; letters A to Z return
            // themselves and anything else returns "#", while an empty or blank string throws
            // StringIndexOutOfBoundsException.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        public Object[] getSections() {
            // Returns no sections.
            return null;
        }

        /**
         * Views of one row, looked up fresh in each getView call.
         */
        class ViewHolder {
            RoundImageView iv_head;
            LinearLayout lay,lay_tubiao;
            TextView tv_time, tv_name, tv_phone, tv_car;
        }
    }

}
