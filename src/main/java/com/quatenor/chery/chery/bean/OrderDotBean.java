/*
 * Holds an order-count response: a success flag and a DataBean of four counts. As the sample
 * shows, counts arrive as strings such as "0", so callers must parse them and handle null or
 * non-numeric text.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class OrderDotBean implements Serializable {

    /**
     * success : true
     * result : {"closeNum":"0","deliveryNum":"0","unDeliveryNum":"0","upPaidNum":"0"}
     */

    private boolean success;
    /**
     * Null until setResult is called.
     */
    private  DataBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    /**
     * Serializable like the outer class, so the whole response can be serialized.
     */
    public static class DataBean implements Serializable{
        /**
         * closeNum : 0
         * deliveryNum : 0
         * unDeliveryNum : 0
         * upPaidNum : 0
         */

        private String closeNum;
        /**
         * None of the four counts is parsed or checked here; a missing count stays null, not "0".
         */
        private String deliveryNum;
        private String unDeliveryNum;
        private String upPaidNum;

        public String getCloseNum() {
            return closeNum;
        }

        public void setCloseNum(String closeNum) {
            this.closeNum = closeNum;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public String getUnDeliveryNum() {
            return unDeliveryNum;
        }

        public void setUnDeliveryNum(String unDeliveryNum) {
            this.unDeliveryNum = unDeliveryNum;
        }

        public String getUpPaidNum() {
            return upPaidNum;
        }

        public void setUpPaidNum(String upPaidNum) {
            this.upPaidNum = upPaidNum;
        }
    }
}
