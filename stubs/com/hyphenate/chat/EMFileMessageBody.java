/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): a file-carrying message's
 * content: the local path, the remote URL (on this device the local file's URI) and the share secret. */
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    protected String localUrl;
    protected String remoteUrl;
    protected String fileName;
    protected String secret = "";
    protected long fileLength;
    protected EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    public EMFileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            fileName = file.getName();
            fileLength = file.length();
            remoteUrl = file.toURI().toString();
            downloadStatus = EMDownloadStatus.SUCCESSED;
        }
    }

    public EMFileMessageBody(String remoteUrl, String fileName) {
        this.remoteUrl = remoteUrl;
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public long getFileSize() {
        return fileLength;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus status) {
        this.downloadStatus = status;
    }
}
