/*
 * Holds two strings, RequestId and UploadAuth, each with a plain getter and setter; both are null
 * until set.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class RefreshUpLoadParams {
    private String RequestId;
    private String UploadAuth;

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
