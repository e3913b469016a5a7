/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): one queued file; after the upload,
 * endpoint is the file: URL of the stored copy and videoId the id it was stored under (the callers send it as JSON). */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    public static final String STATUS_INIT = "INIT";
    public static final String STATUS_UPLOADING = "UPLOADING";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAIL = "FAIL";

    private String filePath;
    private String endpoint;
    private String videoId;
    private String object;
    private String status;
    private VodInfo vodInfo;
    private transient String uploadAuth;
    private transient String uploadAddress;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
        this.status = STATUS_INIT;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getObject() {
        return object;
    }

    public String getStatus() {
        return status;
    }

    /** Called by the upload client as the file moves through the queue. */
    public void setStored(String videoId, String object, String endpoint) {
        this.videoId = videoId;
        this.object = object;
        this.endpoint = endpoint;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}
