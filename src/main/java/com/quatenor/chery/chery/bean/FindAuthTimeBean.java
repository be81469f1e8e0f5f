/*
 * Holds the wait in milliseconds before another code can be requested; for example, 45000 means 45
 * seconds.
 */
package com.quatenor.chery.chery.bean;

public class FindAuthTimeBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private long millSeconds; // 距可再次获取验证码的毫秒数

        public long getMillSeconds() {
            return millSeconds;
        }
    }
}
