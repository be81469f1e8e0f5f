/*
 * Holds a paged car search response. The result gives the total hit count and the cars on the
 * current page. Each car has an id, name, image, lowest price and an extra block of prices. Every
 * price is kept as a string, so callers must parse it before doing any arithmetic.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class SearchCarBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        /**
         * Count across all pages, not the size of data, which holds only one page.
         */
        private int total;
        private List<NewDataBean> data;

        public int getTotal() {
            return total;
        }

        public List<NewDataBean> getData() {
            return data;
        }

        public static class NewDataBean {

            private String id;
            private String name;
            private String mainImage;
            private String lowPrice; // 分
            private ExtraBean extra;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMainImage() {
                return mainImage;
            }

            public String getLowPrice() {
                return lowPrice;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            /**
             * Nested price block with no default, so getExtra() can return null; check it before
             * reading the prices.
             */
            public static class ExtraBean {

                private String originPrice; // 指导价
                private String maxEarnPrice; // 最高可赚

                public String getOriginPrice() {
                    return originPrice;
                }

                public String getMaxEarnPrice() {
                    return maxEarnPrice;
                }
            }
        }
    }
}
