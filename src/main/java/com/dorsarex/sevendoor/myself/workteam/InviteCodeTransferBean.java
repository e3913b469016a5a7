/*
 * Holds one search-result row, built by FastJsonUtils.json2BeanList from the v3/4037/android reply
 * and read by the adapter and the activity. level stays a String and is parsed only when the row
 * is bound, so an unparsable value affects only that row's rank icon. label decides whether the
 * row shows the transfer view or tv_true, and broker_uid becomes the target uid of a transfer.
 */
package com.dorsarex.sevendoor.myself.workteam;

public class InviteCodeTransferBean {

    private String broker_uid;
    private String favicon;
    private String broker_name;
    private String broker_mobile;
    private String inviter_code;
    private String level;
    private boolean label;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isLabel() {
        return label;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }
}
