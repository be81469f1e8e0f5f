/*
 * Shows a month of consultant follow-up counts as a seven-column calendar grid. onCreate records
 * today's year, month and day, sets the selected month to the first of the current month, and
 * calls requestService, which posts selectDate and consultantId to the follow-calendar endpoint.
 * The reply's result array goes to dealDate. dealDate adds blank cells for the weekday of the 1st,
 * adds one cell per returned day, marks today when the shown month is the current one, and hands
 * the list to the adapter. The month arrows, the month picker and the consultant popup each update
 * selectDate or consultantId and then request again.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.FollowCaledarAdapter;
import com.quatenor.chery.bean.CaledarBean;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerGetConsultantsBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetConsultantsController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进日历
 */
public class FollowCaledarActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gw)
    TextView tvGw;

    FollowCaledarAdapter mAdapter;

    /**
     * First of the current month as "yyyy-M-01", with no zero padding; dealDate marks today only
     * when the requested date has the same year and month, padded or not.
     */
    String currentDate = "";
    /**
     * Day of month taken in onCreate; dealDate uses it to find today's cell.
     */
    int currentDay = 0;
    private int currentYear;
    private int currentMonth;

    /**
     * Cell list reused for every reply; dealDate clears it before refilling.
     */
    private ArrayList<CaledarBean> mList = new ArrayList<>();

    private ListItemPopWindow listItemPopWindow;//顾问选择

    /**
     * Empty until a consultant is picked; the popup's first entry also carries an empty ID, so
     * both send the same value.
     */
    private String consultantId = "";
    /**
     * Month being requested, built as year-month-01; every request reads it, so it must be set
     * before requestService is called.
     */
    private String selectDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_caledar);
        ButterKnife.bind(this);
        titleName.setText("跟进日历");
        initRecycler();
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentDate = currentYear + "-" + currentMonth + "-01";
        initPopwindow();
        new GetConsultantsController(this).getConsultants();
        tvSelectMonth.setText(currentYear + "年" + currentMonth + "月");
        selectDate = currentYear + "-" + currentMonth + "-01";
        requestService();
    }

    private void initPopwindow() {
        listItemPopWindow = new ListItemPopWindow(this);
        listItemPopWindow.setWidthSize(ViewGroup.LayoutParams.MATCH_PARENT);
        // Picking an entry stores its ID, shows its name on tvGw and reloads the calendar for that
        // consultant.
        listItemPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String string, String name) {
                consultantId = string;
                tvGw.setText(name);
                requestService();
                listItemPopWindow.dismiss();
            }
        });
        listItemPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the selected state that was set when tvGw opened the popup, however the
                // popup was closed.
                tvGw.setSelected(false);
            }
        });
    }

    private void requestService() {
        // The dialog is closed by dealDate on a parsed reply, or by the JSON error or failure
        // branches.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentDate", selectDate);
        params.put("consultantId", consultantId);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getConsultantFollowCalendar", params, new RequestCallBack() {
            @Override
            public void onSuccess(String checkResult) {
                System.out.println(checkResult);
                try {
                    JSONObject jsonObject = new JSONObject(checkResult);
                    JSONArray array = jsonObject.optJSONArray("result");
                    dealDate(selectDate, array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissDialog();
                }

            }

            @Override
            public void onFailure(int activeStatus, String warnMess) {
                showToast(FollowCaledarActivity.this, warnMess);
                dismissDialog();
            }
        });
    }

    private void initRecycler() {
        mAdapter = new FollowCaledarAdapter(this);
        //设置样式
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is off so the grid lays out the whole month in place rather
                // than scrolling on its own.
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_last_month, R.id.iv_next_month, R.id.tv_gw, R.id.tv_select_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                // The shown text is parsed with the year-month pattern and the previous month
                // comes back in the same form, so splitting on the year and month characters
                // yields its parts.
                String lastMonth = DateUtils.getLastMonthOfGivenMonth(tvSelectMonth.getText().toString(), "yyyy年MM月");
                selectDate = lastMonth.split("年")[0] + "-" + lastMonth.split("年")[1].split("月")[0] + "-01";
                requestService();
                tvSelectMonth.setText(lastMonth);
                break;
            case R.id.iv_next_month:
                String nextMonth = DateUtils.getNextMonthOfGivenMonth(tvSelectMonth.getText().toString(), "yyyy年MM月");
                String year = nextMonth.split("年")[0];
                String month = nextMonth.split("年")[1].split("月")[0];
                boolean b = true;
                // Rejects any month after the current one: with current month 3 in the same year,
                // moving to month 4 sets b to false and only a toast is shown.
                if (currentYear < Integer.parseInt(year)) {
                    b = false;
                } else if (currentYear == Integer.parseInt(year)) {
                    if (currentMonth < Integer.parseInt(month)) {
                        b = false;
                    }
                }
                if (b) {
                    tvSelectMonth.setText(nextMonth);
                    selectDate = year
                            + "-"
                            + month
                            + "-01";
                    requestService();
                } else {
                    Tools.showToast(this, "不能大于当前时间!");
                }
                break;
            case R.id.tv_gw:
                // Opens only when not already showing; the selected state set here is cleared
                // again by the dismiss listener.
                if (!listItemPopWindow.isShowing()) {
                    tvGw.setSelected(true);
                    listItemPopWindow.showAsDropDown(tvGw, 0, 0, Gravity.CENTER);
                }
                break;
            case R.id.tv_select_month:
                SelectTimePopw selectTimePopw = new SelectTimePopw();
                // The picker without hours returns year, month and day; only year and month are
                // used, and the day is always reset to 01.
                selectTimePopw.showPopw(this, SelectTimePopw.NOHOURS, 0, view, 1, new SelectTimeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int year, int month, int day, int hour, int minute) {
                        tvSelectMonth.setText(year + "年" + month + "月");

                        selectDate = year
                                + "-"
                                + month
                                + "-01";
                        requestService();
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
        }
    }

    Calendar calendar;

    private void dealDate(String historyDate, JSONArray array) {
        mList.clear();
        String dateStr = historyDate;
        //记录当前日期，如果有当前日期，改变状态
        int one = DateUtils.getWeekdayOfMonth(dateStr);//1号是周几
        // One empty bean per weekday offset puts day 1 under its weekday column.
        int un = one;
        while (un > 0) {
            mList.add(new CaledarBean());
            un--;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Day labels come from the position in the reply, so the array is taken to hold one
            // entry per day, in order, starting at day 1.
            mList.add(new CaledarBean((i + 1) + "", object.optString("followNum"), object.optString("overdueNum")
                    , object.optString("intimeNum"), object.optLong("dateTime")));
        }
        String[] parts = historyDate.split("-");
        if (Integer.parseInt(parts[0]) == currentYear && Integer.parseInt(parts[1]) == currentMonth) {
            // After one leading blanks, day d sits at index one + d - 1; with 3 blanks and today
            // the 5th, this is index 7. The reply must hold at least currentDay entries for this
            // index to exist.
            mList.get(one + currentDay - 1).setSelect(true);
        }
        mAdapter.setDatas(mList);
        dismissDialog();
    }

    /**
     * Plain launcher with no extras; the screen needs none because it starts from the current
     * month.
     */
    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, FollowCaledarActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * <p>Description:   顾问选择数据处理</p>
     */
    public void dealConsultants(ManagerGetConsultantsBean bean) {
        // The first entry has an empty ID, matching the initial empty consultantId that
        // requestService sends.
        List<ItemData> list = new ArrayList<>();
        list.add(new ItemData("", "全部顾问"));
        for (ManagerGetConsultantsBean.ResultBean resultBean : bean.getResult()) {
            list.add(new ItemData(resultBean.getAccountId(), resultBean.getName()));
        }
        listItemPopWindow.bindData(list);
    }
}
