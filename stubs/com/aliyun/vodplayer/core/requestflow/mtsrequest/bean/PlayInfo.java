/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.core.requestflow.mtsrequest.bean): one playable stream
 * of a video (definition, format, encryption, size), as read from a play-info reply. */
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

public class PlayInfo {

    private String definition;
    private String format;
    private String activityName;
    private int maxWH;
    private boolean encryption;

    public String getDefinition() {
        return definition;
    }

    public String getFormat() {
        return format;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getMaxWH() {
        return maxWH;
    }

    public boolean isEncryption() {
        return encryption;
    }
}
