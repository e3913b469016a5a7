/*
 * Single flag holder, read through isBanned.
 */
package com.dorsarex.sevendoor.home.broadcast.entity;

/**
 * 是否被禁言.
 */
public class BroadcastProhibitEntity {
    /**
     * False by default, so a reply without the flag reads as not banned.
     */
    private boolean banned;

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }
}
