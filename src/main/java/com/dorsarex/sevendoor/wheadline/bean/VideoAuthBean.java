/*
 * Holds a play auth string, a request id and a nested metadata object; the nested VideoMetaBean
 * carries a cover URL, status, video id, duration and title. Every field has only a plain getter
 * and setter, so getVideoMeta returns null until a metadata object is set, and callers must check
 * for that before reading any metadata.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class VideoAuthBean {

    private String PlayAuth;
    private VideoMetaBean VideoMeta;
    private String RequestId;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public VideoMetaBean getVideoMeta() {
        return VideoMeta;
    }

    public void setVideoMeta(VideoMetaBean videoMeta) {
        VideoMeta = videoMeta;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        PlayAuth = playAuth;
    }


    /**
     * Declared static, so a VideoMetaBean can be created and filled without an outer VideoAuthBean
     * instance.
     */
    public static class VideoMetaBean {

        private String CoverURL;
        private String Status;
        private String VideoId;
        /**
         * Kept as a double rather than an int, so fractional durations survive; it reads 0.0 while
         * unset.
         */
        private double Duration;
        private String Title;

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String coverURL) {
            CoverURL = coverURL;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public double getDuration() {
            return Duration;
        }

        public void setDuration(double duration) {
            Duration = duration;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
