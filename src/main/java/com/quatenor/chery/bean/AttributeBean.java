/*
 * Pairs a list of attribute code/name entries with a list of SKUs, each an id and a price; both
 * lists are read-only through getters.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class AttributeBean {

    private List<CarAttributeDtosBean> carAttributeDtos;
    private List<SkusBean> skus;

    public List<CarAttributeDtosBean> getCarAttributeDtos() {
        return carAttributeDtos;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public static class CarAttributeDtosBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class SkusBean {

        private String id;
        /**
         * A double holding fen; divide by 100 to get yuan, so 12990000 becomes 129900.00.
         */
        private double price; // 分

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }
    }
}
