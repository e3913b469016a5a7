/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): a file-carrying message's
 * content: the local path, the remote URL (on this device the local file's URI) and the share
 * secret (none here). */
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;
    String fileName;
    String secret = "";
    long fileLength;

    public EMFileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            fileName = file.getName();
            fileLength = file.length();
            remoteUrl = file.toURI().toString();
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSecret() {
        return secret;
    }

    public long getFileSize() {
        return fileLength;
    }
}
