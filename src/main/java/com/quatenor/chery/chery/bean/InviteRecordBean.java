/*
 * Holds one page of invitation records, with total as a separate count. Each record joins the
 * invited account's name and category, the relation's creation time and a current avatar address.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class InviteRecordBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private AccountBean account;
            private RelationBean relation;
            private String currentAvatar;

            public AccountBean getAccount() {
                return account;
            }

            public RelationBean getRelation() {
                return relation;
            }

            public String getCurrentAvatar() {
                return currentAvatar;
            }

            public static class AccountBean {

                private String displayName;
                /**
                 * A String, so codes such as "0804" keep their leading zero; a numeric type would
                 * turn it into 804.
                 */
                private String category; // 20 经纪人，0804 授权店

                public String getDisplayName() {
                    return displayName;
                }

                public String getCategory() {
                    return category;
                }
            }

            public static class RelationBean {

                /**
                 * The only field of RelationBean. A record whose relation is null gives no time at
                 * all, so check getRelation() first.
                 */
                private long createdAt; // 邀请时间

                public long getCreatedAt() {
                    return createdAt;
                }
            }
        }
    }
}
