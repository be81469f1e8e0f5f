/*
 * Shows a sales ranking for a manager from a single GET to the order service. The entries keep the
 * server's order: the first three fill fixed podium views, and the rest fill a pull-to-refresh
 * list whose ranks are numbered from 4. Tapping a podium slot or a list row opens
 * FollowHistoryActivity with that consultant's id, phone, sale count, name and avatar. The first
 * fetch starts in configViews and uses refreahview and adapter, which findViews sets, so findViews
 * has to have run first; later fetches come from pull-down and from resuming after a pause.
 */
package com.quatenor.chery.ui.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SaleRankBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ManagerCustomerListActivity;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.manager.home.ManagerSearch;
import com.quatenor.chery.ui.manager.three.FollowHistoryActivity;
import com.quatenor.chery.ui.manager.three.SalesGoalsActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.raphets.roundimageview.RoundImageView;

public class ManagerFragment extends BaseFragment implements PullToRefreshLayout.OnPullListener{
    /**
     * Binds every view and sets up the refresh layout with pull-down enabled and pull-up disabled,
     * so onLoadMore is not triggered from the layout.
     */
    @Override
    protected void findViews() {
        iv_logo1=findById(R.id.iv_logo1);
        tv_name1=findById(R.id.tv_name1);
        tv_num1=findById(R.id.tv_num1);
        iv_logo2=findById(R.id.iv_logo2);
        tv_name2=findById(R.id.tv_name2);
        tv_num2=findById(R.id.tv_num2);
        iv_logo3=findById(R.id.iv_logo3);
        tv_name3=findById(R.id.tv_name3);
        tv_num3=findById(R.id.tv_num3);
        layyy=findById(R.id.layyy);
        lay_item=findById(R.id.lay_item);
        lay_2=findById(R.id.lay_2);
        lay_1=findById(R.id.lay_1);
        lay_search=findById(R.id.lay_search);
        ll_open=findById(R.id.ll_open);
        lay_03=findById(R.id.lay_03);
        lay_02=findById(R.id.lay_02);
        lay_01=findById(R.id.lay_01);
        refreahview=findById(R.id.refreahview);
        refreahview.setPullDownEnable(true);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        // The cast requires the layout's pullable view to be a ListView.
        listview= (ListView) refreahview.getPullableView();
        // The adapter holds the same list object as dateList, so getSaleTargets clears and refills
        // that list in place; if the field were reassigned, the ListView would keep showing the
        // old list.
        adapter=new MyAdapter(getActivity(),this.dateList);
        listview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_fragment;
    }

    /**
     * Wires the click handlers, marks the application index as 1 and starts the first fetch.
     */
    @Override
    protected void configViews() {
        lay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), SalesGoalsActivity.class);
                startActivity(intent);
            }
        });
        layyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerCustomerListActivity.startActivity(getActivity(),"","","",2);
            }
        });
        lay_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), ManagerSearch.class);
                intent.putExtra("from",2);
                startActivity(intent);
            }
        });
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sliding menu comes from a static getter and can be null, in which case the
                // tap does nothing.
                if (ManagerMainActivity.getSlidingMenu()!=null){
                    ManagerMainActivity.getSlidingMenu().toggle();

                }
            }
        });
        lay_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lay_03 shows the third entry (index 2), so it needs at least three entries; with
                // fewer, a toast is shown and nothing opens.
                if (dateList2.size()<3){
                    Tools.showToast(getActivity(),"当前暂无该销售成员");
                    return;
                }
                Intent intent =new Intent(getActivity(), FollowHistoryActivity.class);
                intent.putExtra("id",dateList2.get(2).getConsultantId());
                intent.putExtra("phone",dateList2.get(2).getMobile());
                intent.putExtra("num",dateList2.get(2).getSaleQuantity());
                intent.putExtra("name",dateList2.get(2).getConsultantName());
                intent.putExtra("image",dateList2.get(2).getAvatarUrl());
                startActivity(intent);
            }
        });
        lay_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lay_02 holds the top entry (index 0), so a single entry is enough.
                if (dateList2.size()<1){
                    Tools.showToast(getActivity(),"当前暂无该销售成员");
                    return;
                }
                Intent intent =new Intent(getActivity(), FollowHistoryActivity.class);
                intent.putExtra("id",dateList2.get(0).getConsultantId());
                intent.putExtra("num",dateList2.get(0).getSaleQuantity());
                intent.putExtra("name",dateList2.get(0).getConsultantName());
                intent.putExtra("phone",dateList2.get(0).getMobile());
                intent.putExtra("image",dateList2.get(0).getAvatarUrl());
                startActivity(intent);
            }
        });
        lay_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lay_01 holds the second entry (index 1), so it needs at least two entries.
                if (dateList2.size()<2){
                    Tools.showToast(getActivity(),"当前暂无该销售成员");
                    return;
                }
                Intent intent =new Intent(getActivity(), FollowHistoryActivity.class);
                intent.putExtra("id",dateList2.get(1).getConsultantId());
                intent.putExtra("num",dateList2.get(1).getSaleQuantity());
                intent.putExtra("name",dateList2.get(1).getConsultantName());
                intent.putExtra("image",dateList2.get(1).getAvatarUrl());
                intent.putExtra("phone",dateList2.get(1).getMobile());
                startActivity(intent);
            }
        });
        // The same index is set again in onHiddenChanged whenever this fragment becomes visible,
        // so the application-wide index stays at 1 while it is shown.
        MyApplication.getInstance().setIndex(1);
        getSaleTargets();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            MyApplication.getInstance().setIndex(1);
        }
    }

    /**
     * isRefresh starts false and only onPause sets it, so the first resume does not fetch again
     * (configViews already did). Every later resume resets page to 1 and fetches again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isRefresh){
            page = 1;
            getSaleTargets();
        }
    }

    private boolean isRefresh = false;

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    /**
     * Shows the dialog, fetches the whole ranking and, while page is 1, rebuilds both lists from
     * it. For example, with 5 entries, indices 0 to 2 go to the podium and indices 3 and 4 become
     * list rows 4 and 5.
     */
    private void getSaleTargets() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.OrderCar + "/api/salesassist/orders/getSalesAssistSalesQuantity", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                JSONObject jsonObject;
                try {
                    jsonObject=new JSONObject(result);
                    // success is read as a string and compared with "true", so any other value
                    // shows the "error" text as a toast instead.
                    if(jsonObject.getString("success").equals("true")){
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<SaleRankBean>>() {}.getType();
                        allList = gson.fromJson(jsonObject.getString("result"), type);
                        total=allList.size();
                        // page only moves above 1 through onLoadMore, and in that case neither
                        // list nor the podium is rebuilt; only total and allList change.
                        if (page==1){
                            dateList.clear();
                            for (int j=3;j<allList.size();j++){
                                dateList.add(allList.get(j));
                            }
                            ArrayList<SaleRankBean> list=new ArrayList<>();
                            dateList2.clear();
                            // The loop is capped at 3 and guarded by the size check. With 2
                            // entries, list and dateList2 get two items and initData fills two
                            // slots.
                            for (int j=0;j<3;j++){
                                if (j<allList.size()) {
                                    list.add(allList.get(j));
                                    dateList2.add(allList.get(j));
                                }
                            }
                            initData(list);
                        }
                        refreahview.setPullUpEnable(false);
                        adapter.notifyDataSetChanged();
                    }else {
                        Tools.showToast(getActivity(), jsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
                // Code 603 sends the same request again; every other failure only closes the
                // indicators and shows no message.
                if(code == 603){
                    getSaleTargets();
                }
            }
        });
    }

    /**
     * Maps entry 0 to the slot-2 views, entry 1 to slot 1 and entry 2 to slot 3, which matches the
     * click handlers on lay_02, lay_01 and lay_03. An empty list changes nothing, and slots beyond
     * the list's size keep whatever they showed before.
     */
    private void initData(ArrayList<SaleRankBean> list){

        if (list.size() == 1) {
            tv_name2.setText(list.get(0).getConsultantName());
            tv_num2.setText("成交量 " + list.get(0).getSaleQuantity());
            Tools.ImageLoaderShow(getActivity(), list.get(0).getAvatarUrl(), iv_logo2);
        } else if (list.size() == 2) {
            tv_name2.setText(list.get(0).getConsultantName());
            tv_num2.setText("成交量 " + list.get(0).getSaleQuantity());
            Tools.ImageLoaderShow(getActivity(), list.get(0).getAvatarUrl(), iv_logo2);
            tv_name1.setText(list.get(1).getConsultantName());
            tv_num1.setText("成交量 " + list.get(1).getSaleQuantity());
            Tools.ImageLoaderShow(getActivity(), list.get(1).getAvatarUrl(), iv_logo1);
        } else if (list.size() == 3) {
            tv_name2.setText(list.get(0).getConsultantName());
            tv_num2.setText("成交量 " + list.get(0).getSaleQuantity());
            Tools.ImageLoaderShow(getActivity(), list.get(0).getAvatarUrl(), iv_logo2);
            Tools.ImageLoaderShow(getActivity(), list.get(1).getAvatarUrl(), iv_logo1);
            Tools.ImageLoaderShow(getActivity(), list.get(2).getAvatarUrl(), iv_logo3);
            tv_name1.setText(list.get(1).getConsultantName());
            tv_num1.setText("成交量 " + list.get(1).getSaleQuantity());
            tv_name3.setText(list.get(2).getConsultantName());
            tv_num3.setText("成交量 " + list.get(2).getSaleQuantity());
        }
    }

    RoundImageView iv_logo1;
    TextView tv_name1;
    TextView tv_num1;
    RoundImageView iv_logo2;
    RoundImageView iv_logo3;
    TextView tv_name2;
    TextView tv_num2;
    TextView tv_name3;
    TextView tv_num3;
    PullToRefreshLayout refreahview;
    ListView listview;
    LinearLayout layyy;
    LinearLayout lay_item;
    LinearLayout lay_1;
    LinearLayout lay_2;
    LinearLayout lay_search;
    LinearLayout ll_open;
    MyAdapter adapter;
    /**
     * page is reset to 1 on resume and on refresh, and only onLoadMore raises it; total holds the
     * size of the last response.
     */
    int page=1;
    int total=0;
    LinearLayout lay_01;
    LinearLayout lay_02;
    LinearLayout lay_03;
    /**
     * dateList holds the entries from rank 4 on and is shared with the adapter; dateList2 holds up
     * to the top three for the podium clicks; allList is the full last response.
     */
    List<SaleRankBean> dateList=new ArrayList<>();
    List<SaleRankBean> dateList2=new ArrayList<>();
    List<SaleRankBean> allList=new ArrayList<>();
    /**
     * Renders the entries from rank 4 on. getItem and getItemId both return the row position
     * rather than the entry.
     */
    class MyAdapter extends BaseAdapter {
        List<SaleRankBean> dateList;
        Activity activity;

        MyAdapter(Activity activity, List<SaleRankBean> dateList) {
            this.activity = activity;
            this.dateList = dateList;
        }

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            HoldView holdView;
            // Inflates a row and caches its child views in a HoldView only when no recycled view
            // is given; recycled rows reuse the cached views through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_manager, null);
                holdView = new HoldView();
                holdView.iv_logo = convertView.findViewById(R.id.iv_logo);
                holdView.tv1 = convertView.findViewById(R.id.tv1);
                holdView.tv_num = convertView.findViewById(R.id.tv_num);
                holdView.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holdView);
            } else {
                holdView = (HoldView) convertView.getTag();
            }
            holdView.tv_name.setText("销售顾问" + dateList.get(i).getConsultantName());
            holdView.tv1.setText(dateList.get(i).getSaleQuantity());
            // The first three entries sit on the podium, so the row at position 0 shows rank "4".
            holdView.tv_num.setText((i + 4) + "");
            Tools.ImageLoaderShow(activity, dateList.get(i).getAvatarUrl(), holdView.iv_logo);
            // The listener is replaced on every bind, so a recycled row opens the consultant at
            // its current position, not the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //我的客户跟进历史
                    Intent intent=new Intent(getActivity(), FollowHistoryActivity.class);
                    intent.putExtra("id",dateList.get(i).getConsultantId());
                    intent.putExtra("num",dateList.get(i).getSaleQuantity());
                    intent.putExtra("name",dateList.get(i).getConsultantName());
                    intent.putExtra("image",dateList.get(i).getAvatarUrl());
                    intent.putExtra("phone",dateList.get(i).getMobile());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class HoldView {
            TextView tv_name, tv1, tv_num;
            RoundImageView iv_logo;
        }
    }

    /**
     * Empties the list and redraws it before the request, so the rows are blank while loading; the
     * podium keeps its old values until the response arrives.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page=1;
        dateList.clear();
        adapter.notifyDataSetChanged();
        getSaleTargets();
    }

    /**
     * Only raises page; no request is sent, and because getSaleTargets rebuilds its lists only
     * while page is 1, any later fetch before a reset leaves them unchanged.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
    }

}
