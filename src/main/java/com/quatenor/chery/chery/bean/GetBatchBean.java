/*
 * Holds the results of a batch image upload. Each entry lists its images, and each image gives a
 * key to send back on submit and a URL to display it.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class GetBatchBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private List<ImagesBean> images;

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {

            private String key; // 上传后的文件标识，提交时回传
            private String showUrl; // 显示地址

            public String getKey() {
                return key;
            }

            public String getShowUrl() {
                return showUrl;
            }
        }
    }
}
