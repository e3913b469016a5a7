/*
 * Answer for the invitation QR code and share text. data holds eight strings (url, favicon,
 * stage_name, inviter_code, title, describe, logo and share_app_url), each exposed only through a
 * getter.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Invitation QR code and share text.
 */
public class Two_Dimension {
    /**
     * This field stays null unless filled from outside, so check getData() for null before calling
     * any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String favicon;
        private String stage_name;
        private String inviter_code;
        private String title;
        private String describe;
        private String logo;
        private String share_app_url;

        public String getUrl() {
            return url;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getInviter_code() {
            return inviter_code;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getLogo() {
            return logo;
        }

        public String getShare_app_url() {
            return share_app_url;
        }
    }
}
