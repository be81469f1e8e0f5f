/*
 * Per-consultant report rows: result lists one ResultBean per consultant, holding reception,
 * follow-up, deal and defeat counts. All fields are read-only.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class ReportFormBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name; // 顾问姓名
        /**
         * Counts are kept as strings, so a caller that sums or compares them must parse them
         * first.
         */
        private String reception; // 接待量
        private String follow; // 跟进量
        private String deal; // 成交量
        private String defeat; // 战败量

        public String getName() {
            return name;
        }

        public String getReception() {
            return reception;
        }

        public String getFollow() {
            return follow;
        }

        public String getDeal() {
            return deal;
        }

        public String getDefeat() {
            return defeat;
        }
    }
}
