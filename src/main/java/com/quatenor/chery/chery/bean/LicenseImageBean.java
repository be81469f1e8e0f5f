/*
 * Holds an image-URL response: a success flag and a DataBean with an account id and three lists of
 * image URLs for in-store, doorway and environment pictures. Getters return the stored list
 * itself, so a caller's changes to it show up in the bean.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;
import java.util.List;

public class LicenseImageBean implements Serializable {

    private boolean success;
    private DataBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        /**
         * accountId is a double here, unlike the long in LicenseBean; whole numbers above 2^53
         * lose precision.
         */
        private double accountId;
        /**
         * Each list is null until its setter runs, so null and an empty list are different states.
         */
        private List<String> inStoreImageUrl;
        private List<String> doorWayImageUrl;
        private List<String> environmentImageUrl;

        public double getAccountId() {
            return accountId;
        }

        public void setAccountId(double accountId) {
            this.accountId = accountId;
        }

        public List<String> getInStoreImageUrl() {
            return inStoreImageUrl;
        }

        public void setInStoreImageUrl(List<String> inStoreImageUrl) {
            this.inStoreImageUrl = inStoreImageUrl;
        }

        public List<String> getDoorWayImageUrl() {
            return doorWayImageUrl;
        }

        public void setDoorWayImageUrl(List<String> doorWayImageUrl) {
            this.doorWayImageUrl = doorWayImageUrl;
        }

        public List<String> getEnvironmentImageUrl() {
            return environmentImageUrl;
        }

        public void setEnvironmentImageUrl(List<String> environmentImageUrl) {
            this.environmentImageUrl = environmentImageUrl;
        }
    }
}
