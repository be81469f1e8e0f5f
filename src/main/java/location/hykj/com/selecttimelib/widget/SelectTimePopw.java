package location.hykj.com.selecttimelib.widget;

import location.hykj.com.selecttimelib.SelectTimeWheelPopW;

/**
 * 页面里用的时间选择弹窗，行为见 SelectTimeWheelPopW
 */
public class SelectTimePopw extends SelectTimeWheelPopW {
}
