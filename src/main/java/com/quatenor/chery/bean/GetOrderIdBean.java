/*
 * Pairs a success flag with result.orderIds, a list of order id strings, so one response can carry
 * several ids.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GetOrderIdBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<String> orderIds;

        public List<String> getOrderIds() {
            return orderIds;
        }
    }
}
