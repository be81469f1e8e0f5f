/*
 * Holds an ungrouped address book as a flat list of people. Each person has a name, a position
 * name and description, a mobile number and a list of address strings. The fields have getters
 * only and nothing here assigns them.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class AddressBookNormalBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String positionName;
        private String positionDesc;
        private String mobile;
        private List<String> address;

        public String getName() {
            return name;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPositionDesc() {
            return positionDesc;
        }

        public String getMobile() {
            return mobile;
        }

        public List<String> getAddress() {
            return address;
        }
    }
}
