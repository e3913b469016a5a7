/*
 * Holds four strings, an upload address, a video id, a request id and an upload auth, each with a
 * plain getter and setter and null until set. The field names keep their capitalized form, so
 * anything that matches values by field name must use that exact case.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class UpLoadParams {
    private String UploadAddress;
    private String VideoId;
    private String RequestId;
    private String UploadAuth;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }
}
