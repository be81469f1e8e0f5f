/*
 * Holds a clue-count response: a success flag and a nested DataBean of six counters, matching the
 * sample JSON above. Both levels are Serializable and have only plain getters and setters.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class ClueDotBean implements Serializable {

    /**
     * success : true
     * result : {"allocatingNum":0,"receivedNum":0,"followInNum":0,"failedNum":0,"tradedNum":0,"deliveredNum":0}
     */

    private boolean success;
    /**
     * Null until setResult is called, so check isSuccess and null before reading the counts.
     */
    private DataBean result;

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
     * Must itself be Serializable, or serializing the outer bean with a non-null result throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * allocatingNum : 0
         * receivedNum : 0
         * followInNum : 0
         * failedNum : 0
         * tradedNum : 0
         * deliveredNum : 0
         */

        private long allocatingNum; //线索分配量
        /**
         * All six counters are long; a counter never set stays 0 instead of null, so 0 cannot be
         * told apart from absent.
         */
        private long receivedNum; //关联量
        private long followInNum; //接入量
        private long failedNum; //战败量
        private long tradedNum; //成单量
        private long deliveredNum; //交车量

        public long getFollowInNum() {
            return followInNum;
        }

        public void setFollowInNum(long followInNum) {
            this.followInNum = followInNum;
        }

        public long getAllocatingNum() {
            return allocatingNum;
        }

        public void setAllocatingNum(long allocatingNum) {
            this.allocatingNum = allocatingNum;
        }

        public long getReceivedNum() {
            return receivedNum;
        }

        public void setReceivedNum(long receivedNum) {
            this.receivedNum = receivedNum;
        }

        public long getFailedNum() {
            return failedNum;
        }

        public void setFailedNum(long failedNum) {
            this.failedNum = failedNum;
        }

        public long getTradedNum() {
            return tradedNum;
        }

        public void setTradedNum(long tradedNum) {
            this.tradedNum = tradedNum;
        }

        public long getDeliveredNum() {
            return deliveredNum;
        }

        public void setDeliveredNum(long deliveredNum) {
            this.deliveredNum = deliveredNum;
        }
    }
}
