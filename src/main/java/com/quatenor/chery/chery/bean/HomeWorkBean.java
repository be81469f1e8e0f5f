/*
 * Lists workbench entries, each with an icon image, a name and an address to open.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;
import java.util.List;

public class HomeWorkBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    /**
     * Only the entry type is Serializable, not the HomeWorkBean wrapper, so single entries can be
     * serialized on their own.
     */
    public static class DataBean implements Serializable {

        private String appImage;
        private String appName;
        private String appUrl; // H5 地址，或 workbench_address_book

        public String getAppImage() {
            return appImage;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
