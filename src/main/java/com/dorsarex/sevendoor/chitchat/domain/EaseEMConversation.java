/*
 * Plain holder that pairs a chat SDK conversation with the display data kept beside it, so one
 * object feeds one list row; nothing is checked, and each field stays null until its setter is
 * called.
 */
package com.dorsarex.sevendoor.chitchat.domain;

import com.hyphenate.chat.EMConversation;

/**
 * A conversation together with the other side's name, avatar and level, as the share-to-chat
 * list shows it.
 */
public class EaseEMConversation {
    /**
     * The field shares its type's name; Java tells the two apart by context, so the getter, the
     * setter and its same-named parameter all compile.
     */
    private EMConversation EMConversation;
    private String username;
    private String avatar;
    private String level;

    public EMConversation getEMConversation() {
        return EMConversation;
    }

    public void setEMConversation(EMConversation EMConversation) {
        this.EMConversation = EMConversation;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
