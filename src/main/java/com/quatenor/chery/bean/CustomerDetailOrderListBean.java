/*
 * Unwraps an order list through result and then data. Each entry holds one order's id, creation
 * time, status code, car image, purchase way, buyer name and mobile, and consultant name. Any
 * level can be null if its value is absent.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class CustomerDetailOrderListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String orderId;
            private long createTime;
            /**
             * Cancellation has two codes, so a check for a cancelled order must match both -4 and
             * -5.
             */
            private int status; // 0 待支付，1 预付完成，2 等待交车，5 交车完成，-2 已退款，-4/-5 已取消
            private String carImage;
            /**
             * This is a string, not an int, so compare it with "0" and "1" using equals.
             */
            private String purchaseWay; // "0" 线上，"1" 线下
            private String name;
            private String mobile;
            private String consultantName;

            public String getOrderId() {
                return orderId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public String getCarImage() {
                return carImage;
            }

            public String getPurchaseWay() {
                return purchaseWay;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getConsultantName() {
                return consultantName;
            }
        }
    }
}
