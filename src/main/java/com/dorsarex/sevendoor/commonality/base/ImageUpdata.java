/*
 * Gives the upload's status and, under data, the stored image's int id and its url.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Answer of an image upload.
 */
public class ImageUpdata {
    private String status;
    /**
     * data stays null when unfilled, so check it before calling getUrl.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
