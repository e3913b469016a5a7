/*
 * Bundles one share as ten String fields plus the int headline id, with getters and setters only.
 * Being Serializable lets the whole object, all eleven fields, cross as one value.
 */
package com.dorsarex.sevendoor.wheadline.bean;

import java.io.Serializable;

/**
 * What a share to friends or to the circle carries: the shared item's text, picture, link and
 * id, with shareChat "1" for friends and "2" for the circle. Passed as the "wdetailedparams" extra.
 */
public class WDetailedParams implements Serializable {
    private String content;
    private String broker_id;
    private String favicon;
    /**
     * imageUrl and shareUrl use camel case while broker_id and wheadline_id use underscores; code
     * that maps these fields by name must use each spelling as it stands.
     */
    private String imageUrl;
    private String relation;
    /**
     * A String, so it must be compared with equals against "1" or "2", because == would compare
     * references.
     */
    private String shareChat;
    private String shareType;
    private String title;
    private String shareUrl;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int wheadline_id;
    /**
     * Null until set; like relation and shareType, it is carried as given, with no check here.
     */
    private String findtype;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getShareChat() {
        return shareChat;
    }

    public void setShareChat(String shareChat) {
        this.shareChat = shareChat;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getWheadline_id() {
        return wheadline_id;
    }

    public void setWheadline_id(int wheadline_id) {
        this.wheadline_id = wheadline_id;
    }

    public String getFindtype() {
        return findtype;
    }

    public void setFindtype(String findtype) {
        this.findtype = findtype;
    }
}
