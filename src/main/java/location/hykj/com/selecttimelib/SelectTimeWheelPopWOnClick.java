package location.hykj.com.selecttimelib;

/**
 * 时间选择弹窗的回调
 */
public interface SelectTimeWheelPopWOnClick {

    /**
     * 点确定：选中的年、月（1-12）、日、时、分；只选年月时日为 1，不选时分时时、分为 0
     */
    void sureOnClick(int year, int month, int day, int hour, int minute);

    /**
     * 点取消
     */
    default void cancleOnClick() {
    }
}
