/*
 * Shows a bottom-anchored popup with one wheel of the given strings, opened at the position this
 * instance last confirmed. Confirming records the wheel's current item and passes its position and
 * text to the callback, while cancelling only dismisses and notifies.
 */
package location.hykj.com.selecttimelib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;

import java.util.Arrays;

/**
 * 底部弹出的单列滚轮选择，同一实例再次弹出时停在上次确定的位置
 */
public class SelectWheelPopW {

    /**
     * Position confirmed last on this instance; it is 0 until the first confirm and carries over
     * to later calls.
     */
    private int lastPosition;

    public void showPopw(Activity activity, View view, String[] items, final SelectWheelPopWOnClick onClick) {
        if (items == null || items.length == 0) {
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.popw_select, null);
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // Falls back to 0 when a later list is shorter, e.g. lastPosition 5 with 3 items starts at
        // 0. The one-element array lets the listener update it.
        final int[] current = {lastPosition < items.length ? lastPosition : 0};
        LoopView wheel = content.findViewById(R.id.wheel1);
        wheel.setDataList(Arrays.asList(items));
        wheel.setInitPosition(current[0]);
        wheel.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                current[0] = item;
            }
        });

        content.findViewById(R.id.yes).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Saved only on confirm, so a scroll that ends in cancel leaves the next opening where
            // it was.
            lastPosition = current[0];
            if (onClick != null) {
                onClick.sureOnClick(current[0], items[current[0]]);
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
}
