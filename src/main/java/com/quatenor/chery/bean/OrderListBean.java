/*
 * Order list response. result holds ResultBean entries, and each entry pairs one OrderInfoBean
 * (order id and creation time) with a list of OrderItemInfosBean (car model names). A reader walks
 * result, then calls getOrderInfo and getOrderItemInfos for each entry. All fields are read-only,
 * and any field never filled stays null.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class OrderListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private OrderInfoBean orderInfo;
        private List<OrderItemInfosBean> orderItemInfos;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<OrderItemInfosBean> getOrderItemInfos() {
            return orderItemInfos;
        }

        public static class OrderInfoBean {

            private String id; // 订单号
            private String createdAt; // 毫秒时间戳

            public String getId() {
                return id;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }

        /**
         * One order can hold several items, so code that shows model names has to loop over
         * orderItemInfos.
         */
        public static class OrderItemInfosBean {

            private String itemName; // 车型名称

            public String getItemName() {
                return itemName;
            }
        }
    }
}
