// Stand-in for com.bigkoo.pickerview (Android-PickerView): told the picked index of each level when the
// user confirms an options picker; v is the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
