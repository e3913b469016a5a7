/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): an image message's content;
 * the thumbnail is the image itself. */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    String thumbnailUrl;
    boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
        thumbnailUrl = remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
