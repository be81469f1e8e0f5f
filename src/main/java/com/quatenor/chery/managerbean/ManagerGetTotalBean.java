/*
 * Holds a visit summary: the server's current time plus counts of today's visits and overdue
 * visits; unset counts read as 0.
 */
package com.quatenor.chery.managerbean;

public class ManagerGetTotalBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private long time; // 服务器当前时间
        private int waitVisit; // 今天
        private int delayVisit; // 逾期

        public long getTime() {
            return time;
        }

        public int getWaitVisit() {
            return waitVisit;
        }

        public int getDelayVisit() {
            return delayVisit;
        }
    }
}
