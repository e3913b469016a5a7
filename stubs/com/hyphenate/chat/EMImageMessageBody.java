/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): an image message's content;
 * the size is read from the file with BitmapFactory. */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;
    private String thumbnailLocalPath;
    private boolean sendOriginalImage;
    int width;
    int height;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
        thumbnailUrl = remoteUrl;
        thumbnailLocalPath = localUrl;
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
            width = Math.max(opts.outWidth, 0);
            height = Math.max(opts.outHeight, 0);
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String path) {
        this.thumbnailLocalPath = path;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
