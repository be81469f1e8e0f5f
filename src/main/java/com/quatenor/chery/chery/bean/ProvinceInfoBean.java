/*
 * Holds a three-level region tree from a response. The result holds a list of provinces. Each
 * province has a node and a list of cities, and each city has a node and a list of districts.
 * Every node pairs a name with an outerId. The nested classes expose only getters, so callers walk
 * down through result, data and node.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class ProvinceInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBeanXX> data; // 省

        public List<DataBeanXX> getData() {
            return data;
        }

        public static class DataBeanXX {

            private NodeBeanX node;
            private List<DataBeanX> data; // 市

            /**
             * Label for a picker that tolerates a missing node: a province without a node shows as
             * an empty string instead of throwing.
             */
            public String getPickerViewText() {
                return node != null ? node.getName() : "";
            }

            public NodeBeanX getNode() {
                return node;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public static class NodeBeanX {

                private String name;
                private String outerId; // 行政区划代码

                public String getName() {
                    return name;
                }

                public String getOuterId() {
                    return outerId;
                }
            }

            public static class DataBeanX {

                private NodeBeanXX node;
                private List<DataBean> data; // 区县

                public NodeBeanXX getNode() {
                    return node;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public static class NodeBeanXX {

                    private String name;
                    private String outerId;

                    /**
                     * At this level the label sits on the node, not on the city, so callers must
                     * first check that the city's node is non-null. A missing name comes back as
                     * null.
                     */
                    public String getPickerViewText() {
                        return name;
                    }

                    public String getOuterId() {
                        return outerId;
                    }
                }

                /**
                 * Leaf level: a district has a node but no further data list, so the tree always
                 * stops here.
                 */
                public static class DataBean {

                    private NodeBeanXXX node;

                    public NodeBeanXXX getNode() {
                        return node;
                    }

                    public static class NodeBeanXXX {

                        private String name;
                        private String outerId;

                        /**
                         * Returns the name unchanged, which is null when the district has no name.
                         */
                        public String getPickerViewText() {
                            return name;
                        }

                        public String getOuterId() {
                            return outerId;
                        }
                    }
                }
            }
        }
    }
}
