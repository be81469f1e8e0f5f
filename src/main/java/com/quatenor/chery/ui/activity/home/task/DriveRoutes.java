/*
 * Shows a list of test-drive routes in pages of 10, loaded from the drive API for the dealer
 * stored as orgId. onCreate binds the views, sets up the list and its adapter, and loads page 1.
 * Two triggers reuse pagingRoutes: pull-to-refresh resets the page to 1, and the adapter's
 * load-more callback moves to the next page. The response callback either replaces or appends the
 * adapter data, depending on the page. It sets hasNextPage by comparing the items held against the
 * server total, and on errors it steps the page counter back.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.os.Bundle;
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
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.DriveRouteBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.adapter.DriveRouteAdapter;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DriveRoutes extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    DriveRouteAdapter adapter;
    /**
     * page is the 1-based page last requested. total is the server's item count from the last
     * response that parsed.
     */
    int page = 1;
    int total = 0;
    /**
     * Holds only the items parsed from the most recent response, not the whole list, because each
     * success replaces it with a new list.
     */
    List<DriveRouteBean> routeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_routes);
        ButterKnife.bind(this);
        titleName.setText("试驾路线");

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the adapter's data instead of adding
                // to it.
                page = 1;
                pagingRoutes();

            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                1, Tools.dip2px(getApplicationContext(), 11f),
                getResources().getColor(R.color.bgColor)));
        rv.setHasFixedSize(false);

        adapter = new DriveRouteAdapter(getApplicationContext(),this);
        adapter.setDatas(routeList);
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pageOptions) {
                adapter.setLoadingMore(true);
                // The page is advanced before the request is sent. The error paths in pagingRoutes
                // undo this, so the next load-more asks for the same page again.
                page += 1;
                pagingRoutes();
            }
        });

        pagingRoutes();



    }

    /**
     * Requests the current page with a loading dialog shown. Both the success and failure
     * callbacks clear the refresh spinner and the load-more state, so a new trigger is possible
     * afterwards.
     */
    void pagingRoutes(){
        showDialog();
        RequestParams params = new RequestParams();
        params.put("pageNo",""+ page);
        params.put("pageSize","10");
        // If orgId was never saved, an empty dealerId is sent.
        params.put("dealerId",MySharedPreference.get("orgId",""));
        AsyncHttpClientUtil.get(AppHttpUrl.DriveUrl + "/api/common/drive/pagingRoutes", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                try{
                    JSONObject object = new JSONObject(result);
                    JSONObject jobj = object.getJSONObject("result");
                    // Any missing key or wrong type in result, total or data throws, and control
                    // goes to the catch below, which leaves the adapter's data unchanged.
                    total = jobj.getInt("total");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<DriveRouteBean>>() {}.getType();
                    routeList.clear();
                    routeList = gson.fromJson(jobj.getString("data"), listType);
                    // Page 1 replaces the shown items, and later pages append. With total 25, a
                    // size of 10 after page 1 and 20 after page 2 sets hasNextPage to true; after
                    // page 3 the size is 25 and it becomes false.
                    if (page == 1){
                        adapter.setDatas(routeList);
                    }else{
                        adapter.addDatas(routeList);
                    }
                    if (adapter.getList() != null && adapter.getList().size() < total) {
                        adapter.setHasNextPage(true);
                    } else {
                        adapter.setHasNextPage(false);
                    }
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    // A failed parse of a load-more response steps the page back, so the page that
                    // failed is requested again. Page 1 is never lowered below 1.
                    if (page > 1) {
                        page -= 1;
                    }
                }
                // This runs after both a successful parse and a parse error, so the spinner and
                // loading flag are always cleared once a response is received.
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                dismissDialog();
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                switch (statusCode){
                    // Status 603 repeats the same request with the current page each time it comes
                    // back. Other codes stop loading and step a load-more page back.
                    case 603:
                        pagingRoutes();
                        break;
                    default:
                        if (page > 1) {
                            page -= 1;
                        }
                        break;
                }
            }
        });
    }

}
