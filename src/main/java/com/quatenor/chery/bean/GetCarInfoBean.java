/*
 * Car configuration response. The outer result holds a list of attribute groups, an inner result
 * with a finish flag and the chosen SKU's id and price, and a JSONObject that is set separately
 * instead of being mapped from fields. The name result is used at two levels, so
 * getResult().getResult() reaches the finish flag.
 */
package com.quatenor.chery.bean;

import java.util.List;
import org.json.JSONObject;

public class GetCarInfoBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private List<CarAttributesBean> carAttributes;
        private ResultBean result;
        /**
         * Being transient, it is left out by serializers that honour that modifier, and it holds
         * null until setAttributeAndSkuses is called.
         */
        private transient JSONObject attributeAndSkuses; // 由 GetCarInfoController 从原始 JSON 填入

        public List<CarAttributesBean> getCarAttributes() {
            return carAttributes;
        }

        public ResultBean getResult() {
            return result;
        }

        public JSONObject getAttributeAndSkuses() {
            return attributeAndSkuses;
        }

        public void setAttributeAndSkuses(JSONObject attributeAndSkuses) {
            this.attributeAndSkuses = attributeAndSkuses;
        }

        public static class CarAttributesBean {

            private List<CarAttributeListBean> carAttributeList;

            public List<CarAttributeListBean> getCarAttributeList() {
                return carAttributeList;
            }

            public static class CarAttributeListBean {

                private String id;
                private String attrKey;
                private int type; // 1 单选，0 多选

                public String getId() {
                    return id;
                }

                public String getAttrKey() {
                    return attrKey;
                }

                public int getType() {
                    return type;
                }
            }
        }

        public static class ResultBean {

            private boolean isFinish;
            private SkuWithPathBean skuWithPath;

            public boolean isIsFinish() {
                return isFinish;
            }

            public SkuWithPathBean getSkuWithPath() {
                return skuWithPath;
            }
        }

        public static class SkuWithPathBean {

            private SkuBean sku;

            public SkuBean getSku() {
                return sku;
            }
        }

        public static class SkuBean {

            private String id;
            /**
             * An int in fen, unlike the double price in AttributeBean; 9990000 fen is 99900.00
             * yuan, and an int holds at most 2147483647 fen, about 21.47 million yuan.
             */
            private int price; // 分

            public String getId() {
                return id;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
