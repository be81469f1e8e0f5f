/*
 * Holds home page content. banners are background pictures with links, and showItems are groups of
 * vehicle items, each with an id, a name, a main image and three price strings.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class HomeBannerCarBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private List<BannersBean> banners;
        private List<ShowItemsBean> showItems;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ShowItemsBean> getShowItems() {
            return showItems;
        }

        public static class BannersBean {

            private String link;
            private String backgroundPicture;

            public String getLink() {
                return link;
            }

            public String getBackgroundPicture() {
                return backgroundPicture;
            }
        }

        public static class ShowItemsBean {

            /**
             * Items sit one level deeper than banners, so readers must go through each
             * ShowItemsBean to reach them.
             */
            private List<ItemListBean> itemList;

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean {

                private String id;
                private String name;
                private String mainImage;
                private String originPrice; // 指导价（万元）
                /**
                 * The two prices use different units, so comparing them needs a conversion: a
                 * price of "12990000" fen is 129900 yuan, which is 12.99 in originPrice's unit of
                 * ten thousand yuan.
                 */
                private String price; // 分
                /**
                 * All three prices are strings, so an empty or non-numeric value only surfaces
                 * when it is parsed.
                 */
                private String maxEarnPrice; // 最高可赚

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMainImage() {
                    return mainImage;
                }

                public String getOriginPrice() {
                    return originPrice;
                }

                public String getPrice() {
                    return price;
                }

                public String getMaxEarnPrice() {
                    return maxEarnPrice;
                }
            }
        }
    }
}
