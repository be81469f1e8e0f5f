/*
 * Holds a list of result entries, each with an id, a code and a name as read-only strings.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GetTrialCarInfoBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
