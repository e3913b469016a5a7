/*
 * Plain data holder for one blacklisted broker: uid, display name and avatar url. All three are
 * strings that stay null until set.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;

/**
 * One broker on the user's blacklist.
 */
public class BlackListEntity implements Serializable {
    private String broker_uid;
    private String name;
    private String favicon;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }
}
