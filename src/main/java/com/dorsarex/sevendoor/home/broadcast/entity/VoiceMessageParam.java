/*
 * Request parameters for sending one voice message; it extends BroadcastParam, so one object
 * carries city, area, coordinates and broadcast_id plus the fields below. All are strings with no
 * checks, so any unset field stays null.
 */
package com.dorsarex.sevendoor.home.broadcast.entity;

/**
 * 发一条语音广播: 时长, IM 消息和语音文件, 上传后的 OSS 文件, 回复的消息 (at).
 */
public class VoiceMessageParam extends BroadcastParam {
    /**
     * Duration as text; nothing here checks that it is a number.
     */
    private String length;
    private String im_message_id;
    private String im_resource_id;
    private String im_resource_path;
    /**
     * Filename is stored apart from the two paths; nothing here derives it from them.
     */
    private String filename;
    private String resource_id;
    private String resource_path;
    private String at;

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getIm_message_id() {
        return im_message_id;
    }

    public void setIm_message_id(String im_message_id) {
        this.im_message_id = im_message_id;
    }

    public String getIm_resource_id() {
        return im_resource_id;
    }

    public void setIm_resource_id(String im_resource_id) {
        this.im_resource_id = im_resource_id;
    }

    public String getIm_resource_path() {
        return im_resource_path;
    }

    public void setIm_resource_path(String im_resource_path) {
        this.im_resource_path = im_resource_path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_path() {
        return resource_path;
    }

    public void setResource_path(String resource_path) {
        this.resource_path = resource_path;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }
}
