/*
 * Holds a list of results, each carrying one int reservation flag.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GetDrivingInfoBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Compare against 1; the class defines no other value.
         */
        private int isReservation; // 1 已预约

        public int getIsReservation() {
            return isReservation;
        }
    }
}
