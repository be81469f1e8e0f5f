/*
 * Holds an address book grouped by organisation: result is a list of groups, each pairing an
 * organisation name with its people, plus an expand flag for the screen. Only expand has a setter;
 * every other field has a getter only and nothing in these classes assigns it.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class AddressBookGroupsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String orgName;
        private List<ListBean> list;
        private boolean expand; // 分组是否展开，仅界面使用

        public String getOrgName() {
            return orgName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * A person entry with the same fields as AddressBookNormalBean.ResultBean. It is a
         * separate type, so one can't be passed where the other is expected.
         */
        public static class ListBean {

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
}
