/*
 * Holds lead, order and deal counts. All three are strings, so they need parsing before
 * arithmetic, and result is a list even though each entry has the same three fields.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class GetClueAndOrderNumBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private String orderNum;
        private String leadNum;
        private String dealNum;

        public String getOrderNum() {
            return orderNum;
        }

        public String getLeadNum() {
            return leadNum;
        }

        public String getDealNum() {
            return dealNum;
        }
    }
}
