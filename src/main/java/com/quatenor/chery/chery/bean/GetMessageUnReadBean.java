/*
 * Holds one unread message count; as a primitive int it reads 0 when unassigned.
 */
package com.quatenor.chery.chery.bean;

public class GetMessageUnReadBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
