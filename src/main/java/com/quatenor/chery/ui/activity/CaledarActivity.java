/*
 * Shows a month grid of per-day amounts fetched from the server and hands a tapped day back to the
 * caller as its result. onCreate builds a seven-column grid and requests the current month. The
 * month arrows and the wheel picker change the month label and request again. Each successful
 * reply goes to dealDate, which rebuilds every cell from the reply and the label. The label
 * tvSelectMonth, written as year 年 month 月, is the shared state: dealDate and toJumpList read it,
 * so it must always name the month on screen.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.CaledarAdapter;
import com.quatenor.chery.bean.CaledarBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaledarActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * First day of the current month, built without zero padding, such as "Y-5-01"; dealDate
     * compares it with the request's beginTime to decide whether today's cell is highlighted.
     */
    String currentDate = "";
    /**
     * Today's day of month, used in dealDate to find today's cell.
     */
    int currentDay = 0;
    CaledarAdapter mAdapter;
    private ArrayList<CaledarBean> mList = new ArrayList<>();

    /**
     * Current year and 1-based current month; together they stop the next-month arrow from going
     * past the current month.
     */
    private int currentYear;
    private int currentMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caledar);
        ButterKnife.bind(this);
        titleName.setText("延迟跟进日历");

        initRecycler();

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to match the label and the request
        // strings.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        currentDate = currentYear + "-" + currentMonth + "-01";
        tvSelectMonth.setText(currentYear + "年" + currentMonth + "月");

        // DateUtils reads the label text here, so the label must be set before this call.
        int daysOfMonth = DateUtils.getDaysOfMonth(tvSelectMonth.getText().toString());
        // The request covers the whole month; for a 30-day month 5 it sends beginDate "Y-5-01" and
        // endDate "Y-5-30".
        requestService(currentYear + "-" + currentMonth + "-01", currentYear + "-" + currentMonth + "-" + daysOfMonth, daysOfMonth);
    }

    Calendar calendar;

    /**
     * Posts the date range while a dialog is shown. On success the "result" array goes to dealDate
     * together with beginTime and daysOfMonth, which are passed through for the blank and padding
     * cells.
     */
    private void requestService(final String beginTime, final String endTime, final int daysOfMonth) {

        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("beginDate", beginTime);
        params.put("endDate", endTime);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getLeadFollowCaledar", params, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                dismissDialog();
                System.out.println(message);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    dealDate(beginTime, daysOfMonth, jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // A failure with code 603 re-sends the same request with the same arguments; any
                // other failure only closes the dialog.
                if (code == 603) {
                    requestService(beginTime, endTime, daysOfMonth);
                }
            }
        });
    }

    private void initRecycler() {
        mAdapter = new CaledarAdapter(this);
        // Seven columns make each grid row one week, which is what the leading blank cells in
        // dealDate line up against.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                toJumpList(object);
            }
        });
    }

    /**
     * Only cells whose day StringUtils.isNull does not flag give a result. Year and month come
     * from the label: label "Y年4月" plus day "12" gives "Y-4-12" under the extra "selectTime", and
     * the activity finishes with RESULT_OK.
     */
    private void toJumpList(Object object) {
        CaledarBean bean = (CaledarBean) object;
        String day = bean.getDay();
        if (!StringUtils.isNull(day)) {
            String selectTime = tvSelectMonth.getText().toString() + bean.getDay() + "日";
            String year = selectTime.split("年")[0];
            String month = selectTime.split("年")[1].split("月")[0];
            Intent intent = new Intent();
            intent.putExtra("selectTime", year + "-" + month + "-" + day);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.tv_select_month, R.id.iv_last_month, R.id.iv_next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next_month:
                //下个月
                //获取下个月的年和月
                String nextMonthOfGivenMonth = DateUtils.getNextMonthOfGivenMonth(tvSelectMonth.getText().toString(), "yyyy年MM月");
                String nextYear = nextMonthOfGivenMonth.split("年")[0];
                String nextMonth = nextMonthOfGivenMonth.split("年")[1].split("月")[0];
                // Allowed when the next month's year is earlier than the current year, or is the
                // same year with a month not past the current one. With current month 5, April
                // steps to May (5 >= 5), but May cannot step to June.
                boolean isOk = currentYear > Integer.parseInt(nextYear) ? true : currentYear == Integer.parseInt(nextYear) && currentMonth >= Integer.parseInt(nextMonth);
                if (isOk) {
                    int daysOfMonth = DateUtils.getDaysOfMonth(nextMonthOfGivenMonth);
                    tvSelectMonth.setText(nextMonthOfGivenMonth);
                    // parseInt drops any leading zero, so a month such as "05" is sent as 5, the
                    // same unpadded form that currentDate uses for the highlight check in
                    // dealDate.
                    requestService(nextYear + "-" + Integer.parseInt(nextMonth) + "-01", nextYear + "-" + Integer.parseInt(nextMonth) + "-" + daysOfMonth, daysOfMonth);
                } else {
                    Tools.showToast(this, "不能大于当前时间!");
                }
                break;
            case R.id.iv_last_month:
                //上个月
                //获取上个月的年和月
                String lastMonthOfGivenMonth = DateUtils.getLastMonthOfGivenMonth(tvSelectMonth.getText().toString(), "yyyy年MM月");
                String lastYear = lastMonthOfGivenMonth.split("年")[0];
                String lastMonth = lastMonthOfGivenMonth.split("年")[1].split("月")[0];

                int daysOfMonth = DateUtils.getDaysOfMonth(lastMonthOfGivenMonth);

                // Earlier months have no lower bound, so this branch needs no check before
                // requesting.
                requestService(lastYear + "-" + lastMonth + "-01", lastYear + "-" + lastMonth + "-" + daysOfMonth, daysOfMonth);
                tvSelectMonth.setText(lastMonthOfGivenMonth);
                break;
            case R.id.tv_select_month:
                // Month picker without hours; on confirm it rewrites the label from the picked
                // year and month and requests that month, while cancel leaves everything
                // unchanged.
                new SelectTimePopw().showPopw(CaledarActivity.this, SelectTimePopw.NOHOURS, 0, view, 1, new SelectTimeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int year, int month, int day, int hour, int minute) {
                        tvSelectMonth.setText(year + "" + "年" + month + "" + "月");
                        int daysOfMonth = DateUtils.getDaysOfMonth(tvSelectMonth.getText().toString());
                        requestService(year + "-" + month + "-01", year + "-" + month + "-" + daysOfMonth, daysOfMonth);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
        }
    }

    /**
     * Rebuilds every cell: weekdayOfMonth blanks, then one cell per reply entry numbered from 1,
     * then cells with an empty amount up to daysOfMonth. A month starting at weekday index 3 with
     * 31 days and 28 entries gives 3 + 28 + 3 = 34 cells. Entry i is taken as day i + 1, so the
     * reply must be in day order.
     */
    private void dealDate(String beginTime, int daysOfMonth, JSONArray jsonArray) {
        mList.clear();
        // empty cells before the first day of the month
        int weekdayOfMonth = DateUtils.getWeekdayOfMonth(beginTime);
        for (int i = 0; i < weekdayOfMonth; i++) {
            mList.add(new CaledarBean());
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            mList.add(new CaledarBean(i + 1 + "", object.optString("amount"), tvSelectMonth.getText().toString()));
        }

        // If the reply has as many entries as the month has days, or more, surplus is zero or
        // negative and no padding cells are added.
        int surplus = daysOfMonth - jsonArray.length();
        for (int i = 0; i < surplus; i++) {
            int j = i + jsonArray.length() + 1;
            mList.add(new CaledarBean(j + "", "", tvSelectMonth.getText().toString()));
        }

        if (TextUtils.equals(beginTime, currentDate)) {
            // Today's cell sits after the blanks; with 3 blanks and day 10 the index is 3 + 10 - 1
            // = 12.
            mList.get(weekdayOfMonth + currentDay - 1).setSelect(true);
        }
        mAdapter.setDatas(mList);


    }

    /**
     * Starts this screen so that the picked date comes back to the caller under the requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaledarActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
