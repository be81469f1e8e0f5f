/*
 * Reception record response. result wraps a data list of DataBean entries, each with the visitor's
 * contact details, level, description, visit mark, party size and in-store and out-of-store times.
 * Every field has a getter only, so the values are fixed once the object is filled.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class PerfectDataBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * Declared directly inside PerfectDataBean, not inside ResultBean, so callers name it as
     * PerfectDataBean.DataBean.
     */
    public static class DataBean {

        private String id; // 接待记录 id
        private String name;
        private String cellphone;
        private String level;
        private String description;
        private int mark; // 0 首次到店，1 二次到店，其他 多次到店
        private int number; // 到店人数
        /**
         * Entry and exit times are raw longs; this class neither formats nor compares them.
         */
        private long inStoreTime;
        private long outStoreTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getLevel() {
            return level;
        }

        public String getDescription() {
            return description;
        }

        public int getMark() {
            return mark;
        }

        public int getNumber() {
            return number;
        }

        public long getInStoreTime() {
            return inStoreTime;
        }

        public long getOutStoreTime() {
            return outStoreTime;
        }
    }
}
