/*
 * Lists hot cities, each with its own name and code and the name and code of its province. A
 * choice can therefore be stored without a separate province lookup.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class HotCityBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private String name;
        private String code;
        private String provinceName;
        private String provinceCode;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }
    }
}
