/*
 * Holds a list of result entries, each a type label, an int defeatType and a list of reason
 * strings.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GenjinFailBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String type;
        /**
         * An int here, whereas DefeatTypeBean holds its key as a string, so convert before
         * comparing the two.
         */
        private int defeatType;
        private List<String> reasonList;

        public String getType() {
            return type;
        }

        public int getDefeatType() {
            return defeatType;
        }

        public List<String> getReasonList() {
            return reasonList;
        }
    }
}
