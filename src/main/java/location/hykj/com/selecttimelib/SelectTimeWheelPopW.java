/*
 * Shows a bottom popup of five wheel columns for year, month, day, hour and minute, and reports
 * the confirmed choice through SelectTimeWheelPopWOnClick. One int array, seeded by parseTime,
 * holds year, month (1-12), day, hour and minute. Every wheel listener writes into that array, and
 * a year or month change calls refreshDays to rebuild the day column. On confirm, compareWithNow
 * checks the choice against limitType: a violation shows a toast and leaves the popup open,
 * otherwise the popup is dismissed and the callback gets the array's values.
 */
package location.hykj.com.selecttimelib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部弹出的时间滚轮：年、月、日、时、分五列（wheel1..wheel5）。
 * hourType 为 NOHOURS 时不选时分；dateType 为 INDate 时选到日，为 0 时只选年月；
 * limitType 为 1 时不能选今天（本月）之后，为 2 时不能选今天（本月）之前，为 0 时不限
 */
public class SelectTimeWheelPopW {

    /**
     * 不选时、分
     */
    public static final int NOHOURS = -1;
    /**
     * 选到日（年月日）
     */
    public static final int INDate = 1;

    /**
     * limitType value that rejects dates after today, or after this month when only year and month
     * are chosen.
     */
    private static final int LIMIT_NOT_AFTER_NOW = 1;
    /**
     * limitType value that rejects dates before today, or before this month.
     */
    private static final int LIMIT_NOT_BEFORE_NOW = 2;
    /**
     * Number of years offered on each open side of the current year.
     */
    private static final int YEAR_SPAN = 10;

    /**
     * Passes an empty initTime, so parseTime keeps the current time as the starting selection.
     */
    public void showPopw(Activity activity, int hourType, int dateType, View view, int limitType,
                         SelectTimeWheelPopWOnClick onClick) {
        showPopw(activity, hourType, dateType, view, limitType, "", onClick);
    }

    /**
     * @param initTime 初始时间，如 "2020-05-06" 或 "2020-05-06 08:30"，为空时从当前时间开始
     */
    public void showPopw(final Activity activity, int hourType, final int dateType, View view, final int limitType,
                         String initTime, final SelectTimeWheelPopWOnClick onClick) {
        final Calendar now = Calendar.getInstance();
        final int nowYear = now.get(Calendar.YEAR);
        // An array, so the final reference can be changed from inside the lambdas below.
        final int[] selected = parseTime(initTime, now);

        // 可选年份
        int startYear = limitType == LIMIT_NOT_BEFORE_NOW ? nowYear : nowYear - YEAR_SPAN;
        int endYear = limitType == LIMIT_NOT_AFTER_NOW ? nowYear : nowYear + YEAR_SPAN;
        // Widens the range to include the initial year. For example, in 2024 with limit 1 the
        // range is 2014..2024, and an initTime of "2030-01-01" raises endYear to 2030.
        startYear = Math.min(startYear, selected[0]);
        endYear = Math.max(endYear, selected[0]);
        // Final copy for the lambdas; a wheel index maps to firstYear + index.
        final int firstYear = startYear;

        View content = LayoutInflater.from(activity).inflate(R.layout.popw_select_time, null);
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside touchability lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        LoopView yearWheel = content.findViewById(R.id.wheel1);
        LoopView monthWheel = content.findViewById(R.id.wheel2);
        final LoopView dayWheel = content.findViewById(R.id.wheel3);
        LoopView hourWheel = content.findViewById(R.id.wheel4);
        LoopView minuteWheel = content.findViewById(R.id.wheel5);

        setWheel(yearWheel, numbers(firstYear, endYear, "年"), selected[0] - firstYear, item -> {
            selected[0] = firstYear + item;
            refreshDays(dayWheel, selected);
        });
        setWheel(monthWheel, numbers(1, 12, "月"), selected[1] - 1, item -> {
            selected[1] = item + 1;
            refreshDays(dayWheel, selected);
        });
        if (dateType == INDate) {
            // Clamps a parsed day to the month, e.g. "2023-02-31" parses day 31, which becomes 28.
            selected[2] = Math.min(selected[2], daysOfMonth(selected[0], selected[1]));
            setWheel(dayWheel, numbers(1, daysOfMonth(selected[0], selected[1]), "日"), selected[2] - 1,
                    item -> selected[2] = item + 1);
        } else {
            dayWheel.setVisibility(View.GONE);
            // In year-and-month mode the reported day is fixed at 1.
            selected[2] = 1;
        }
        if (hourType != NOHOURS) {
            setWheel(hourWheel, numbers(0, 23, "时"), selected[3], item -> selected[3] = item);
            setWheel(minuteWheel, numbers(0, 59, "分"), selected[4], item -> selected[4] = item);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            selected[3] = 0;
            selected[4] = 0;
        }

        content.findViewById(R.id.yes).setOnClickListener(v -> {
            // Compares with the time captured when the popup opened, not with the time of the
            // click.
            int compare = compareWithNow(selected, dateType, now);
            if (limitType == LIMIT_NOT_AFTER_NOW && compare > 0) {
                Toast.makeText(activity, "不能大于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (limitType == LIMIT_NOT_BEFORE_NOW && compare < 0) {
                Toast.makeText(activity, "不能小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
            popupWindow.dismiss();
            if (onClick != null) {
                onClick.sureOnClick(selected[0], selected[1], selected[2], selected[3], selected[4]);
            }
        });
        content.findViewById(R.id.no).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (onClick != null) {
                onClick.cancleOnClick();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private static void setWheel(LoopView wheel, List<String> items, int position, LoopScrollListener listener) {
        wheel.setDataList(items);
        // Keeps the initial position within the list, e.g. a negative index becomes 0.
        wheel.setInitPosition(Math.max(0, Math.min(position, items.size() - 1)));
        wheel.setLoopListener(listener);
    }

    /**
     * 年或月变了之后按当月天数重建"日"列，已选的日超出时取当月最后一天
     */
    private static void refreshDays(LoopView dayWheel, int[] selected) {
        // With the day column hidden, selected[2] must stay 1, so nothing is rebuilt.
        if (dayWheel.getVisibility() != View.VISIBLE) {
            return;
        }
        int days = daysOfMonth(selected[0], selected[1]);
        selected[2] = Math.min(selected[2], days);
        dayWheel.setDataList(numbers(1, days, "日"));
        // Set after setDataList so the position refers to the new list.
        dayWheel.setInitPosition(selected[2] - 1);
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Pads single digits, e.g. 5 with "月" gives "05月".
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields. Calendar months are 0-based, so month 3 is set
        // as 2; daysOfMonth(2024, 2) gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 选中时间与现在比较（只选年月时按月比），早于返回负数，同一天（月）返回 0，晚于返回正数
     */
    private static int compareWithNow(int[] selected, int dateType, Calendar now) {
        // Encodes dates as yyyymmdd integers, e.g. 2024-05-06 gives 20240506. Without a day column
        // both sides end in 00, so only year and month count.
        int nowValue = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100;
        int value = selected[0] * 10000 + selected[1] * 100;
        if (dateType == INDate) {
            nowValue += now.get(Calendar.DAY_OF_MONTH);
            value += selected[2];
        }
        return Integer.compare(value, nowValue);
    }

    /**
     * 取出时间串里的数字作为年、月、日、时、分，缺的部分用当前时间补
     */
    private static int[] parseTime(String time, Calendar now) {
        int[] result = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        if (!TextUtils.isEmpty(time)) {
            // Splits on runs of non-digits: "2020-05-06 08:30" gives 2020, 05, 06, 08, 30. A
            // leading non-digit yields an empty first part, which fails to parse and stops the
            // loop.
            String[] parts = time.trim().split("\\D+");
            int[] max = {9999, 12, 31, 23, 59};
            for (int i = 0; i < parts.length && i < result.length; i++) {
                try {
                    int value = Integer.parseInt(parts[i]);
                    // Date parts must be at least 1 and time parts at least 0. An out-of-range
                    // part, such as month 13, keeps the current-time value.
                    if (value >= (i < 3 ? 1 : 0) && value <= max[i]) {
                        result[i] = value;
                    }
                } catch (NumberFormatException e) {
                    // The first unparsable part, such as a number too large for int, ends parsing;
                    // the parts after it keep the current-time values.
                    break;
                }
            }
        }
        return result;
    }
}
