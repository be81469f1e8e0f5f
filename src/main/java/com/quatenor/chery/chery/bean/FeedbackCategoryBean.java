/*
 * Lists the feedback categories a user can pick, each with an id as text and a display name.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class FeedbackCategoryBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String category;

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }
    }
}
