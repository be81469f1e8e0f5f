/*
 * Shows a paged, filterable list of test-drive records fetched from a server, and opens a record's
 * detail once location permission is granted. onCreate reads the advisor, status and type filters
 * from the intent, wires pull-to-refresh and load-more, and makes the first request. Every reload
 * goes through pagingDriveRecord, which posts the current page and all filter fields; page 1
 * replaces the list and later pages are appended. The status popup, the filter panel and its date
 * pickers only change the shared filter fields and page before calling it again. Returning after a
 * pause reloads from page 1.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.GridFourStringAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.DriveRecordBean;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.StatusSelectBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.home.task.adapter.DriveAdapter;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopW;
import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONObject;

public class DriveListActivity extends PageBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.drive_list_rl_empty)
    RelativeLayout driveListRlEmpty;
    DriveAdapter adapter;
    /**
     * 1-based page sent to the server. It is set to 1 for a fresh load, raised by load-more, and
     * stepped back when a later page fails.
     */
    int page = 1;
    /**
     * Handed to the adapter as its initial data. Responses go to the adapter's setDatas and
     * addDatas, not into this field.
     */
    List<DriveRecordBean> dateList = new ArrayList<>();
    /**
     * Record count the server reports for the current filters. It is compared with the adapter's
     * list size to decide whether another page exists.
     */
    int total = 0;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.fl_zonghe)
    FrameLayout flZonghe;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.ll_tag1)
    LinearLayout llTag1;
    @BindView(R.id.rl_condition_view)
    RelativeLayout rlConditionView;
    @BindView(R.id.view_filter)
    View viewFilter;


    @BindView(R.id.img_appointment_time_start)
    ImageView imgAppointmentTimeStart;
    @BindView(R.id.tv_appointment_time_start)
    TextView tvAppointmentTimeStart;
    @BindView(R.id.ll_appointment_time_start)
    LinearLayout llAppointmentTimeStart;
    @BindView(R.id.img_appointment_time_end)
    ImageView imgAppointmentTimeEnd;
    @BindView(R.id.tv_appointment_time_end)
    TextView tvAppointmentTimeEnd;
    @BindView(R.id.ll_appointment_time_end)
    LinearLayout llAppointmentTimeEnd;
    @BindView(R.id.img_test_driver_time_start)
    ImageView imgTestDriverTimeStart;
    @BindView(R.id.tv_test_driver_time_start)
    TextView tvTestDriverTimeStart;
    @BindView(R.id.ll_test_driver_time_start)
    LinearLayout llTestDriverTimeStart;
    @BindView(R.id.img_test_driver_time_end)
    ImageView imgTestDriverTimeEnd;
    @BindView(R.id.tv_test_driver_time_end)
    TextView tvTestDriverTimeEnd;
    @BindView(R.id.ll_test_driver_time_end)
    LinearLayout llTestDriverTimeEnd;

    @BindView(R.id.driver_state_recycler)
    RecyclerView driverStateRecycler;
    GridFourStringAdapter mTestDriverStatusAdapter;

    private ListItemPopWindow listPopWindow;
    private String testDriveStatus;
    private String saleAdvisorId;
    private String type;
    /**
     * Options of the status popup. The first string is sent as testDriveStatus, and the second is
     * the label copied into tvZonghe.
     */
    private ArrayList<ItemData> mList = new ArrayList<ItemData>() {{
        add(new ItemData("ALL", "综合"));
        add(new ItemData("NO_DRIVE", "未试驾"));
        add(new ItemData("DRIVING", "试驾中"));
        add(new ItemData("DRIVED", "已完成"));
        add(new ItemData("CANCLE_RESERVATION", "取消预约"));

    }};

    /**
     * Cells of the filter panel's status grid, all unselected at start. The last string is the
     * value commitCondition copies into driveStatus. There is no ALL entry, so the panel cannot
     * pick that value.
     */
    ArrayList<StatusSelectBean> mTestDriverStatusList = new ArrayList<StatusSelectBean>() {
        {
            add(new StatusSelectBean("未试驾", false, "NO_DRIVE"));
            add(new StatusSelectBean("试驾中", false, "DRIVING"));
            add(new StatusSelectBean("已完成", false, "DRIVED"));
            add(new StatusSelectBean("取消预约", false, "CANCLE_RESERVATION"));
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_list);
        ButterKnife.bind(this);
        // A "from" of 1 shows the tag bar and 2 hides it. Any other value, including the default 0
        // when the extra is missing, leaves the layout's own visibility.
        int intExtra = getIntent().getIntExtra("from", 0);
        if (intExtra == 1) {
            llTag1.setVisibility(View.VISIBLE);
        } else if (intExtra == 2) {
            llTag1.setVisibility(View.GONE);
        }
        // The status passed in seeds driveStatus, which the popup and the filter panel later
        // overwrite. A missing extra makes it null here.
        driveStatus = getIntent().getStringExtra("testDriveStatus");
        saleAdvisorId = getIntent().getStringExtra("saleAdvisorId");
        type = getIntent().getStringExtra("type");
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page, so the response replaces the list
                // instead of being appended.
                page = 1;
                pagingDriveRecord();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setHasFixedSize(false);
        adapter = new DriveAdapter(getApplicationContext(), this);
        adapter.setDatas(dateList);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int lastIndex) {
                // page is raised before the request. If the request fails, the failure and parse
                // paths step it back, so the next scroll asks for the same page again.
                page++;
                pagingDriveRecord();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, Object data) {
                // A row whose record has no id is not opened; a toast is shown instead.
                if (adapter.getList().get(position).getId() == null) {
                    Tools.showToast(DriveListActivity.this.getApplicationContext(), "当前试驾记录不存在");
                    return;
                }
                String permissions[] = {
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                };
                // The callback is set before the permission request is made. The detail screen
                // opens only when the callback reports true, with the tapped row's id and 0.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            DriveDetailActivity.startActivity(DriveListActivity.this, adapter.getList().get(position).getId(), 0);
                        }
                    }
                });
                RequestPermission(permissions);
            }
        });
        // The status grid is set up before the first request, so the filter panel is ready
        // whenever it is opened.
        initFiltrateRecyclerView();
        pagingDriveRecord();
    }

    private void initFiltrateRecyclerView() {
        mTestDriverStatusAdapter = new GridFourStringAdapter(this, 1);
        mTestDriverStatusAdapter.setDatas(mTestDriverStatusList);
        // Four columns for the four status cells, so they sit on one row.
        driverStateRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        driverStateRecycler.setAdapter(mTestDriverStatusAdapter);
    }

    private void initPopWindow() {
        // tvZonghe stays selected while the popup is open; the dismiss listener below clears it.
        tvZonghe.setSelected(true);
        // A new popup is built on each tap of the sort bar.
        listPopWindow = new ListItemPopWindow(this);
        listPopWindow.bindData(mList);
        listPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String value, String item) {
                tvZonghe.setText(item);
                // Choosing an entry sets the status directly, for example to "DRIVING", and
                // reloads from page 1. This is independent of the filter panel's grid.
                driveStatus = value;
                page = 1;
                pagingDriveRecord();
                listPopWindow.dismiss();
            }
        });
        listPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvZonghe.setSelected(false);
            }
        });
        listPopWindow.showAsDropDown(flZonghe);
    }

    private String beginTime = "";
    private String endTime = "";
    private String beginDate = "";
    private String endDate = "";
    /**
     * 快捷查询type
     * ALL：综合
     * NO_DRIVE：未试驾
     * DRIVING：试驾中
     * DRIVED：已完成
     * CANCLE_RESERVATION：取消预约
     */
    private String driveStatus = "";

    /**
     * Stays false until the first onPause, so the first onResume after onCreate sends no second
     * request. After that, every return to the screen reloads page 1.
     */
    private boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            page = 1;
            pagingDriveRecord();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    void pagingDriveRecord() {
        // The progress dialog opened here is dismissed in both callbacks.
        showDialog();
        // Each call sends the full filter state. Empty strings stand for unset dates, while
        // saleAdvisorId, type and driveStatus are null if the intent lacked them.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", page + "");
        // Pages hold 10 rows. With a total of 25, page 1 loads 10 rows, page 2 brings the list to
        // 20, and page 3 brings it to 25, which ends paging.
        params.put("pageSize", "10");
        params.put("saleAdvisorId", saleAdvisorId);//顾问id
        params.put("testDriveStatus", driveStatus);//试驾状态（全部，未试驾，试驾中，已完成，取消预约）
        params.put("type", type);//过滤门店内顾问的试驾记录
        params.put("reservationStartTime", beginTime);//预约开始时间
        params.put("reservationFinishTime", endTime);//预约结束时间
        params.put("startTime", beginDate);//试驾开始时间
        params.put("finishTime", endDate);//试驾结束时间
        // The response arrives in exactly one of the two callbacks below.
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/common/drive/pagingDriveRecord", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject result1 = jsonObject.getJSONObject("result");
                    total = result1.getInt("total");
                    Gson gson = new Gson();
                    // This local type shadows the field of the same name; the field's value was
                    // already put into params above.
                    Type type = new TypeToken<ArrayList<DriveRecordBean>>() {
                    }.getType();
                    // Parses result.data as a list of DriveRecordBean. A missing key or malformed
                    // JSON jumps to the catch.
                    List list = gson.fromJson(result1.getString("data"), type);
                    driveListRlEmpty.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                    // Page 1 replaces the adapter's data and shows the empty view when no rows
                    // came back. Later pages are appended and never toggle the empty view.
                    if (page == 1) {
                        if (list.size() == 0) {
                            driveListRlEmpty.setVisibility(View.VISIBLE);
                            srl.setVisibility(View.GONE);
                        }
                        adapter.setDatas(list);
                    } else {
                        adapter.addDatas(list);
                    }

                    // Load-more stays on while the loaded count is below total. With 20 of 25
                    // loaded it stays on; with 25 of 25 it turns off.
                    if (adapter.getList() != null && adapter.getList().size() < total) {
                        adapter.setHasNextPage(true);
                    } else {
                        adapter.setHasNextPage(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error a load-more page is stepped back so the next scroll
                    // requests it again; page 1 is kept as is.
                    if (page > 1) {
                        page--;
                    }
                }
                // These run after both the success and the error branch, so the spinner, the
                // load-more flag and the dialog are reset either way.
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                dismissDialog();
            }


            @Override
            public void onFailure(int statusCode, String statusMsg) {
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                dismissDialog();
                // Status 603 sends the same request again with page unchanged. Other failures
                // step a load-more page back.
                if (statusCode == 603) {
                    pagingDriveRecord();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }


    @OnClick({R.id.fl_zonghe, R.id.fl_filtrate, R.id.ll_appointment_time_start, R.id.ll_appointment_time_end, R.id.btn_commit_condition, R.id.view_filter, R.id.btn_clear_condition, R.id.ll_test_driver_time_start, R.id.ll_test_driver_time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_zonghe:
                initPopWindow();
                break;
            case R.id.fl_filtrate:
                dealWithFiltrateView();
                break;
            case R.id.ll_appointment_time_start:
                selectTime(tvAppointmentTimeStart, 1);
                break;
            case R.id.ll_appointment_time_end:
                selectTime(tvAppointmentTimeEnd, 2);
                break;
            case R.id.ll_test_driver_time_start:
                selectTime(tvTestDriverTimeStart, 3);
                break;
            case R.id.ll_test_driver_time_end:
                selectTime(tvTestDriverTimeEnd, 4);
                break;
            case R.id.view_filter:
                dealWithFiltrateView();
                break;
            case R.id.btn_commit_condition:
                commitCondition();
                break;
            case R.id.btn_clear_condition:
                clearCondition();
                break;
            default:
                break;
        }
    }

    private void selectTime(final TextView tvTime, final int position) {
        // The picker offers dates without hours, so only year, month and day reach dealWithTime.
        new SelectTimePopw().showPopw(this, SelectTimeWheelPopW.NOHOURS, SelectTimeWheelPopW.INDate, tvTime, 0, new SelectTimeWheelPopWOnClick() {
            @Override
            public void sureOnClick(int year, int month, int day, int hourOfDay, int minute) {
                dealWithTime(tvTime, position, year, month, day);
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * @param selectType 1 预约开始时间 2 预约结束时间 3 试驾开始时间 4 试驾结束时间
     */
    private void dealWithTime(TextView tvTime, int selectType, int year, int month, int day) {
        // Single-digit months and days get a leading zero, so month 3 and day 7 become "03" and
        // "07". The string then matches the "yyyy-MM-dd" pattern used for the comparisons below.
        String monthStr = String.valueOf(month);
        if (month < 10) {
            monthStr = "0" + monthStr;
        }
        String dayStr = String.valueOf(day);
        if (day < 10) {
            dayStr = "0" + dayStr;
        }
        String timeString = year + "-" + monthStr + "-" + dayStr;
        String second = "";
        // A start date (types 1 and 3) is accepted when the matching end date is blank or not
        // earlier. An end date (types 2 and 4) is accepted when the start is blank or not later.
        // Equal dates pass. A rejected pick leaves the old text and shows a toast.
        if (selectType == 1) {
            second = tvAppointmentTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(second)) {
                // An accepted pick also switches the row's border and icon to their selected look;
                // clearCondition sets them back.
                imgAppointmentTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                tvTime.setText(timeString);
                llAppointmentTimeStart.setBackgroundResource(R.drawable.stoke_blue);

            } else {
                if (DateUtils.getStringToDate(second, "yyyy-MM-dd") >= DateUtils.getStringToDate(timeString, "yyyy-MM-dd")) {
                    tvTime.setText(timeString);
                    llAppointmentTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                    imgAppointmentTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(this, "预约开始时间不能大于结束时间");
                }
            }
        }

        if (selectType == 2) {
            second = tvAppointmentTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(second)) {
                tvTime.setText(timeString);
                llAppointmentTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgAppointmentTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(second, "yyyy-MM-dd") <= DateUtils.getStringToDate(timeString, "yyyy-MM-dd")) {
                    tvTime.setText(timeString);
                    llAppointmentTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                    imgAppointmentTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(this, "预约结束时间不能小于开始时间");
                }
            }
        }

        if (selectType == 3) {
            second = tvTestDriverTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(second)) {
                tvTime.setText(timeString);
                llTestDriverTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                imgTestDriverTimeStart.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(second, "yyyy-MM-dd") >= DateUtils.getStringToDate(timeString, "yyyy-MM-dd")) {
                    tvTime.setText(timeString);
                    llTestDriverTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                    imgTestDriverTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(this, "试驾开始时间不能大于结束时间");
                }
            }
        }

        if (selectType == 4) {
            second = tvTestDriverTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(second)) {
                tvTime.setText(timeString);
                llTestDriverTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgTestDriverTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(second, "yyyy-MM-dd") <= DateUtils.getStringToDate(timeString, "yyyy-MM-dd")) {
                    tvTime.setText(timeString);
                    llTestDriverTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                    imgTestDriverTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(this, "试驾结束时间不能小于开始时间");
                }
            }
        }
    }

    /**
     * Tracks whether the filter panel and its dimming overlay are shown; each dealWithFiltrateView
     * call flips it.
     */
    boolean isShowFiltrateView = false;

    private void dealWithFiltrateView() {
        isShowFiltrateView = !isShowFiltrateView;
        rlConditionView.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        // The overlay is shown at 30% opacity behind the open panel.
        viewFilter.setAlpha(isShowFiltrateView ? 0.3f : 1.0f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open filter panel and consumes the event. Only once the panel
            // is gone does the key reach the default handling.
            if (rlConditionView.getVisibility() != View.GONE) {
                // Setting the flag to true first makes the following toggle always hide the panel,
                // even if the flag and the panel's visibility disagree.
                isShowFiltrateView = true;
                dealWithFiltrateView();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the displayed dates and the selected status cell into the query fields, reloads from
     * page 1, then toggles the panel. With no cell selected the status stays as it was.
     */
    public void commitCondition() {
        // If several cells are selected, the last one in list order wins.
        for (StatusSelectBean selectBean : mTestDriverStatusList) {
            if (selectBean.isSelect()) {
                driveStatus = selectBean.getParams();
            }
        }
        // The displayed texts become the query dates, so blank fields send empty strings.
        beginTime = tvAppointmentTimeStart.getText().toString();
        endTime = tvAppointmentTimeEnd.getText().toString();
        beginDate = tvTestDriverTimeStart.getText().toString();
        endDate = tvTestDriverTimeEnd.getText().toString();
        page = 1;
        pagingDriveRecord();
        // The panel is open when its commit button is tapped, so this toggle closes it.
        dealWithFiltrateView();

    }

    /**
     * Clears the date fields, their texts, borders and icons, and every grid cell, without sending
     * a request. driveStatus keeps its value, and the list keeps its rows until the next commit or
     * reload.
     */
    public void clearCondition() {
        beginTime = "";
        endTime = "";
        beginDate = "";
        endDate = "";
        tvAppointmentTimeStart.setText("");
        tvAppointmentTimeEnd.setText("");
        tvTestDriverTimeStart.setText("");
        tvTestDriverTimeEnd.setText("");
        llAppointmentTimeStart.setBackgroundResource(R.drawable.stoke_gray);
        llAppointmentTimeEnd.setBackgroundResource(R.drawable.stoke_gray);
        llTestDriverTimeStart.setBackgroundResource(R.drawable.stoke_gray);
        llTestDriverTimeEnd.setBackgroundResource(R.drawable.stoke_gray);
        imgAppointmentTimeStart.setImageResource(R.drawable.fg_follow_time_normal);
        imgAppointmentTimeEnd.setImageResource(R.drawable.fg_follow_time_normal);
        imgTestDriverTimeStart.setImageResource(R.drawable.fg_follow_time_normal);
        imgTestDriverTimeEnd.setImageResource(R.drawable.fg_follow_time_normal);
        for (int i = 0; i < mTestDriverStatusList.size(); i++) {
            mTestDriverStatusList.get(i).setSelect(false);
        }
        mTestDriverStatusAdapter.notifyDataSetChanged();
    }


    /**
     * @param from            1 显示标签栏，2 隐藏标签栏
     * @param testDriveStatus 试驾状态
     * @param saleAdvisorId   顾问id
     * @param type            过滤类型
     */
    public static void startActivity(Activity context, int from, String testDriveStatus, String saleAdvisorId, String type) {
        // onCreate reads these extras back under the same keys; "from" decides whether the tag bar
        // is shown.
        Intent intent = new Intent(context, DriveListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("testDriveStatus", testDriveStatus);
        intent.putExtra("saleAdvisorId", saleAdvisorId);
        intent.putExtra("type", type);
        System.out.println("---pagingDriveRecord----" + testDriveStatus + "---" + saleAdvisorId + "---" + type);
        context.startActivity(intent);
    }
}
