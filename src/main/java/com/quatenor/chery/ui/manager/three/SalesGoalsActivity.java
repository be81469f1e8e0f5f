/*
 * Loads sales targets from the server and shows them in a pull-to-refresh list. onCreate binds the
 * views, attaches a SalesGoalsAdapter over dateList and starts the first load. getSaleTargets is
 * the only loader; pull-down refresh, every resume after a pause and failure code 603 each call it
 * again. Each successful response refills dateList in place, so the adapter holding that list only
 * needs notifyDataSetChanged.
 */
package com.quatenor.chery.ui.manager.three;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.SalesGoalsAdapter;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SaleTargetListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SalesGoalsActivity extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.title_name)
    TextView titleName;// 头部
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;//刷新加载更多
    ListView listview;
    SalesGoalsAdapter adapter;
    int page = 1;
    int total = 0;
    List<SaleTargetListBean> dateList = new ArrayList<>();
    /**
     * Stays false until the first onPause, so the resume that follows onCreate does not load a
     * second time.
     */
    private boolean isRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_goals);
        ButterKnife.bind(this);
        titleName.setText("销售顾问管理");

        refreahview.setPullDownEnable(true);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        listview = (ListView) refreahview.getPullableView();
        // The adapter holds dateList itself, so the callback below updates the screen by changing
        // that list and notifying.
        adapter = new SalesGoalsAdapter(this,dateList);
        listview.setAdapter(adapter);
        getSaleTargets();
    }

    /**
     * 获取销售目标
     */
    private void getSaleTargets(){
        showDialog();
        // GET with no parameters to the manager path appended to the base URL.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "manager/getSaleTargets",null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                try {

                    // Emptied before parsing so old rows disappear even when the response is an
                    // error or cannot be parsed.
                    dateList.clear();
                    adapter.notifyDataSetChanged();
                    JSONObject object = new JSONObject(result);
                    // The success field is compared as text against "true"; any other value takes
                    // the error branch.
                    if(object.getString("success").equals("true")){
                        dateList.clear();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<SaleTargetListBean>>(){}.getType();

                        // The result field is read as a string and parsed by Gson into a bean
                        // list; a missing field throws and lands in the catch below.
                        ArrayList<SaleTargetListBean> specList = gson.fromJson(object.getString("result"), type);

                        dateList.addAll(specList);

                        refreahview.setPullUpEnable(false);

                        adapter.notifyDataSetChanged();

                    }else{
                        // Shows the server's error text while the list stays empty.
                        Tools.showToast(getApplicationContext(),object.getString("error"));
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the list stays as cleared above.
                    e.printStackTrace();
                }
                // Runs for every success response, whether parsed or not, closing the dialog and
                // ending both pull states.
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
            }

            @Override
            public void onFailure(int code, String errmsg) {
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
                // Code 603 sends the same request again; any other code only ends the loading
                // state.
                if (code == 603) {
                    getSaleTargets();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullLayout) {
        getSaleTargets();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullLayout) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen once it has been paused, e.g. after coming back
        // from another activity.
        if (isRefresh) {
            getSaleTargets();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
