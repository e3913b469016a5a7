/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): a video message's content:
 * the video file, its thumbnail and its length in seconds. */
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int length;

    public EMVideoMessageBody(String videoPath, String thumbPath, int length) {
        super(videoPath == null ? null : new File(videoPath));
        this.localThumb = thumbPath;
        this.length = length;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb == null ? null : new File(localThumb).toURI().toString();
    }

    public int getDuration() {
        return length;
    }

    @Override
    public String toString() {
        return "video:" + fileName + "," + length + "s";
    }
}
