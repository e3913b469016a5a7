/*
 * Maps the banner list response: a status, a message, and a list of DataBean entries, each an
 * image with its type code and link targets. Unlike the group beans, it does not extend
 * ResponseEntity. status and msg have getters but no setters, so code can read them but not change
 * them, while data can be replaced.
 */
package com.dorsarex.sevendoor.home;

import java.util.List;

/**
 * 轮播图列表: type "0" 图片分享, "1" 网页 (h5url), "2"/"3" 楼盘/装修公司分享, "4" 圈子, "5" 详情;
 * houseordecorationid 是对应对象的 id.
 */
public class HomeImageResponse {
    /**
     * status is a String, so success checks compare text rather than a number.
     */
    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * type is a String code, so compare it with equals on its text form, not with ==, which
         * tests identity.
         */
        private String type;
        private String image;
        private String cover;
        /**
         * width and height arrive as Strings. Parse them before computing an aspect ratio, and
         * expect NumberFormatException on empty or non-numeric text.
         */
        private String width;
        private String height;
        private String h5url;
        /**
         * houseordecorationid is a String even though DataBean.id is an int, so parse it wherever
         * an int id is needed.
         */
        private String houseordecorationid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public String getHouseordecorationid() {
            return houseordecorationid;
        }

        public void setHouseordecorationid(String houseordecorationid) {
            this.houseordecorationid = houseordecorationid;
        }
    }
}
