/*
 * Shows a paged, pull-to-refresh list of leads from the public pool and lets the user grab one.
 * onCreate wires the refresh and load-more listeners, then getStatus loads the status names and
 * calls getGrabLeads itself. onResume and the broadcast receiver also reset page to 1 and reload.
 * getGrabLeads, grabLead and the adapter share page, total, dateList and statusList: page picks
 * which page is fetched, total decides whether load-more stays on, and statusList turns each
 * lead's status value into a label. Each row shows a countdown in which a Chronometer tick
 * listener lowers the remaining time and the progress bar.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.FlushTypeBean;
import com.quatenor.chery.bean.LeadStatuseBean;
import com.quatenor.chery.bean.PudlicCluePoolBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 公共线索池
 */

public class PudlicCluePool extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh, resume, broadcast and after
     * a successful grab, raised by load-more, and stepped back when a later page fails.
     */
    int page = 1;
    MyAdapter adapter;

    /**
     * Holds the last fetched page, not the whole list: getGrabLeads replaces it with each response
     * and then hands it to setDatas or addDatas.
     */
    List<PudlicCluePoolBean> dateList = new ArrayList<>();
    /**
     * Status value/name pairs filled by getStatus. onBind searches this list in order, so until it
     * arrives every row shows the default label.
     */
    List<LeadStatuseBean> statusList = new ArrayList<>();
    List<FlushTypeBean> flushTypeList = new ArrayList<>();
    /**
     * Total lead count reported by the server; load-more stays enabled while the adapter holds
     * fewer rows than this.
     */
    int total = 0;

    MessageReceive messageReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pudlic_clue_pool);
        ButterKnife.bind(this);
        titleName.setText("公共线索池");
        // A pull goes back to the first page, so the response replaces the rows instead of being
        // appended.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getGrabLeads();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Separates rows with a divider 10dp high, converted to pixels, drawn in the bgColor
        // resource.
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, Tools.dip2px(getApplicationContext(), 10), getResources().getColor(R.color.bgColor)));
        rv.setHasFixedSize(false);
        adapter = new MyAdapter(getApplicationContext(), PudlicCluePool.this);
        adapter.setDatas(dateList);
        rv.setAdapter(adapter);
        // Each load-more advances page before fetching; getGrabLeads undoes the increment if that
        // page fails.
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                page++;
                getGrabLeads();
            }
        });
        // Status names are loaded first; the lead list is requested from inside getStatus once its
        // response has been handled.
        getStatus();
    }

    /**
     * 获取线索状态
     */
    void getStatus() {
        showDialog();
        RequestParams params = new RequestParams();
        params.add("type", "1");

        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getStatus"
                , params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.print("----result" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("success").equals("true")) {
                                Gson gson = new Gson();
                                Type t = new TypeToken<List<LeadStatuseBean>>() {
                                }.getType();
                                // leadStatuses is an array inside the result object. It is read
                                // back as text and parsed by Gson into the status list.
                                statusList = gson.fromJson(json.getJSONObject("result").getString("leadStatuses"), t);
                            }
                            // The lead list is still requested when success is not true, and
                            // statusList then keeps its old contents; a parse exception skips this
                            // call.
                            getGrabLeads();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        dismissDialog();
                        // On error code 603 the same request is sent again; other failures only
                        // close the dialog.
                        if (errorNo == 603) {
                            getStatus();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts over at page 1 with an empty list before fetching.
        page = 1;
        dateList.clear();
        getGrabLeads();
        // register once; onDestroy unregisters this single receiver
        if (messageReceive == null) {
            messageReceive = new MessageReceive();
            IntentFilter intentFilter = new IntentFilter();
            // Both actions trigger a reload; for the .refresh action the receiver also shows the
            // intent's title extra as a toast.
            intentFilter.addAction("com.dtdream.dialev.refresh.publiccluepool");
            intentFilter.addAction("com.dtdream.dialev.refresh.publiccluepool.refresh");
            registerReceiver(messageReceive, intentFilter);
        }
    }

    /**
     * 获取列表
     */
    void getGrabLeads() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        // Pages hold 10 rows. With total 25, the adapter reaches 25 rows after page 3 and
        // load-more then turns off.
        params.put("pageSize", "10");
        params.put("status", "13");
        AsyncHttpClientUtil.post(AppHttpUrl.URL +
                        "grab/getGrabLeads"
                , params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.print("----result" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("success").equals("true")) {
                                // Both total and data sit under the result object of the response.
                                total = json.getJSONObject("result").getInt("total");
                                Gson gson = new Gson();
                                Type t = new TypeToken<ArrayList<PudlicCluePoolBean>>() {
                                }.getType();
                                dateList = gson.fromJson(json.getJSONObject("result").getString("data"), t);
                            }
                            // Page 1 replaces the adapter rows. Later pages are appended only when
                            // success is true, so a rejected later page leaves the rows as they
                            // were.
                            if (page == 1) {
                                adapter.setDatas(dateList);
                            } else if (json.getString("success").equals("true")) {
                                adapter.addDatas(dateList);
                            }
                            // With total 25 and 20 rows loaded, 20 < 25 keeps the next page
                            // enabled; at 25 rows it turns off.
                            if (adapter.getList() != null &&
                                    adapter.getList().size() < total) {
                                adapter.setHasNextPage(true);
                            } else {
                                adapter.setHasNextPage(false);
                            }
                            adapter.notifyDataSetChanged();
                            // If the adapter is empty after the update, a toast says there are no
                            // leads.
                            if (adapter.getList().size() == 0) {
                                Tools.showToast(getApplicationContext(), "当前没有任何线索");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error on a later page rolls page back, so the next load-more
                            // asks for the same page again.
                            if (page > 1) {
                                page--;
                            }
                        }
                        // Runs after both the success path and the exception path, so the refresh
                        // spinner, load-more flag and dialog are reset either way.
                        srl.setRefreshing(false);
                        adapter.setLoadingMore(false);
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        srl.setRefreshing(false);
                        adapter.setLoadingMore(false);
                        dismissDialog();
                        // On 603 the request is resent with the same page; any other failure rolls
                        // back a load-more increment.
                        if (errorNo == 603) {
                            getGrabLeads();
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * 抢单
     *
     * @param leadUniqueId
     */
    void grabLead(String leadUniqueId) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("leadUniqueId", "" + leadUniqueId);
        AsyncHttpClientUtil.post(AppHttpUrl.URL +
                        "grab/grabLead"
                , params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.print("----result" + result);
                        try {
                            JSONObject data = new JSONObject(result);
                            if (data.getString("success").equals("true")) {
                                showToast(getApplicationContext(), "已经成功进入抢单队列");
                                // After a successful grab the list reloads from page 1, so the
                                // rows reflect the server's state after the grab.
                                page = 1;
                                getGrabLeads();
                            } else {
                                // When the grab is refused, the server's error text is shown as a
                                // toast.
                                showToast(getApplicationContext(), data.getString("error"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        dismissDialog();
                        // On 603 the grab is sent again with the same id.
                        if (errorNo == 603) {
                            grabLead(leadUniqueId);
                        }
                    }
                });
    }

    /**
     * Binds lead beans into the item layout. It reads the activity's statusList and calls its
     * grabLead, so it has to stay an inner class.
     */
    class MyAdapter extends BaseRecyclerAdapter<PudlicCluePoolBean, MyAdapter.ActiveView> {
        LayoutInflater inflater;
        Activity activity;

        /**
         * Keeps the activity for Tools.getMarkList; the inflater is built from the context that is
         * passed in.
         */
        public MyAdapter(Context context, Activity activity) {
            super(context);
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ActiveView onCreateHolder(ViewGroup parent, int position) {
            ActiveView av = new ActiveView(inflater.inflate(R.layout.new_item_public_clue_pool, parent, false));
            return av;
        }

        @Override
        public void onBind(ActiveView holder, int position, PudlicCluePoolBean data) {
            // config runs on every bind, so the recycled holder's click listener always points at
            // this row's data.
            holder.config(position, data);
            holder.tv_name.setText(data.getClientName());
            addItems(holder, position, data);
            // createAt is parsed as a long timestamp and formatted as year-month-day; a
            // non-numeric value throws NumberFormatException.
            holder.tv_time.setText(DateUtils.getDateToString(Long.valueOf(data.getCreateAt()), "yyyy-MM-dd"));
            // Default label used when the lead's status value has no match in statusList,
            // including before getStatus has finished.
            String status = "待抢单";
            for (int i = 0; i < statusList.size(); i++) {
                if (data.getLeadStatus().equals(statusList.get(i).getStatusValue())) {
                    status = statusList.get(i).getStatusName();
                    break;
                }
            }
            holder.tv_status.setText(status);
            // Stops any countdown left on the recycled holder before this row may start its own.
            holder.chronometer.stop();
            if (data.getTotalTime() != null) {
                long t = Long.valueOf(data.getTotalTime());
                if (data.getPastTime() != null) {
                    // The remaining time is total minus past. For example, total 300 and past 120
                    // give 180, so the bar has max 300 and progress 180.
                    long time = Long.valueOf(data.getTotalTime()) - Long.valueOf(data.getPastTime());
                    // When past exceeds total, the row shows 0 and a full bar instead of a
                    // negative value.
                    if (time < 0) {
                        holder.tv_time2.setText("0");
                        holder.progress.setMax(100);
                        holder.progress.setProgress(100);
                    } else {
                        holder.progress.setMax(Integer.valueOf(data.getTotalTime()));
                        holder.progress.setProgress((int) time);
                        addHoldView(holder, data, time);
                    }
                }
            }
            // Grabbed rows get a gray button, and the listener set in config ignores taps on them.
            if (data.isGrab()) {
                holder.tv_ok.setBackgroundColor(getResources().getColor(R.color.gray_9));
            } else {
                holder.tv_ok.setBackgroundColor(Color.parseColor("#fb4764"));
            }
        }

        /**
         * 设置倒计时进度
         *
         * @param holdView
         * @param time
         */
        void addHoldView(ActiveView holdView, PudlicCluePoolBean data, long time) {
            // Starts the countdown only when both times are present; onBind has already checked
            // this before calling.
            if (data.getTotalTime() != null) {
                if (data.getPastTime() != null) {
                    holdView.chronometer.start();
                    // The listener keeps its own copy of the remaining time, so each bind restarts
                    // the countdown from the values in data.
                    holdView.chronometer.setOnChronometerTickListener(new MyChronometerTick(holdView, data, time));
                }
            }
        }

        /**
         * Rebuilds the row's mark icons from scratch. It first clears views left by an earlier
         * bind of the recycled holder, then adds one inflated icon view per bitmap returned by
         * Tools.getMarkList.
         */
        void addItems(ActiveView holdView, int position, PudlicCluePoolBean data) {
            holdView.lay_tubiao.removeAllViews();
            List<Bitmap> mlist = Tools.getMarkList(data.getMark(), activity);
            for (int i = 0; i < mlist.size(); i++) {
                View addItemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tubiao, null);
                ImageView iv_1 = (ImageView) addItemView.findViewById(R.id.iv_1);
                iv_1.setImageBitmap(mlist.get(i));
                holdView.lay_tubiao.addView(addItemView);
            }
        }

        @Override
        public ActiveView onCreateHead(View root) {
            // Header views are wrapped in the same holder type as the item rows.
            return new ActiveView(root);
        }

        /**
         * Caches the row's views once per inflated item, so onBind does not search the layout on
         * every bind.
         */
        public class ActiveView extends RecyclerView.ViewHolder {

            ImageView iv_logo;
            TextView tv_name;
            TextView tv_type;
            TextView tv_car;
            ProgressBar progress;
            TextView tv_time2;
            TextView tv_ok;
            LinearLayout lay_tubiao;
            TextView tv_time;
            LinearLayout lay;
            TextView tv_status;
            Chronometer chronometer;

            public ActiveView(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                lay_tubiao = (LinearLayout) itemView.findViewById(R.id.lay_tubiao);
                progress = (ProgressBar) itemView.findViewById(R.id.progress);
                tv_time2 = (TextView) itemView.findViewById(R.id.tv_time2);
                tv_ok = (TextView) itemView.findViewById(R.id.tv_ok);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                lay = (LinearLayout) itemView.findViewById(R.id.lay);
                tv_status = (TextView) itemView.findViewById(R.id.tv_status);
                chronometer = (Chronometer) itemView.findViewById(R.id.chronometer);
            }

            public void config(int position, PudlicCluePoolBean data) {
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a lead that is already grabbed does nothing.
                        if (data.isGrab()) {
                            return;
                        }
                        isOnClick = true;
                        grabLead(data.getLeadUniqueId());
                    }
                });
            }
        }

        /**
         * Counts the remaining time down by one on each chronometer tick, about once a second, and
         * updates the label and the bar.
         */
        class MyChronometerTick implements Chronometer.OnChronometerTickListener {
            PudlicCluePoolBean data;
            ActiveView holdView;
            long time;

            public MyChronometerTick(ActiveView holdView, PudlicCluePoolBean data, long time) {
                this.data = data;
                this.holdView = holdView;
                this.time = time;

            }

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // At 0 the chronometer stops and the bar empties. For example, time 2 shows 1,
                // then 0, then stops on the next tick.
                if (time == 0) {
                    holdView.chronometer.stop();
                    holdView.progress.setProgress(0);
                } else {
                    time--;
                    holdView.tv_time2.setText("" + time);
                    holdView.progress.setProgress((int) time);
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onResume created and registered the receiver.
        if (messageReceive != null) {
            unregisterReceiver(messageReceive);
        }
    }

    boolean isOnClick = false;

    class MessageReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dtdream.dialev.refresh.publiccluepool.refresh")) {
                showToast(getApplicationContext(), intent.getStringExtra("title"));
            }
            // A new list is assigned and page is set to 1, so getGrabLeads replaces the adapter
            // rows instead of appending.
            dateList = new ArrayList<>();
            page = 1;
            getGrabLeads();
        }
    }
}
