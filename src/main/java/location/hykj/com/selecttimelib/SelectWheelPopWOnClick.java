package location.hykj.com.selecttimelib;

/**
 * 单列选择弹窗的回调
 */
public interface SelectWheelPopWOnClick {

    /**
     * 点确定：选中项的位置和文字
     */
    void sureOnClick(int position, String data);

    /**
     * 点取消
     */
    default void cancleOnClick() {
    }
}
