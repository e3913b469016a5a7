/*
 * Holds one call record: the counselor's name and avatar, the houses_name, the caller's name and
 * mobile number, the time of the first call, and a list of message exchanges. Every field is set
 * and read through plain accessors with no checks or conversion. So first_called_at stays a
 * string, and content is null until setContent is called.
 */
package com.dorsarex.sevendoor.home.bean;

import java.util.List;

public class CallDetailsBean {

    private String counselor_name;
    private String object_url;
    private String favicon;
    private String houses_name;
    private String name;
    private String mobile;
    /**
     * Stored as text; no date parsing happens here.
     */
    private String first_called_at;
    private String counselor_favicon;
    /**
     * Each entry pairs a USER line with an AGENT line. The list object is stored and returned as
     * given, so changes a caller makes show through the getter.
     */
    private List<ContentEntity> content;

    public void setCounselor_name(String counselor_name) {
        this.counselor_name = counselor_name;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFirst_called_at(String first_called_at) {
        this.first_called_at = first_called_at;
    }

    public void setCounselor_favicon(String counselor_favicon) {
        this.counselor_favicon = counselor_favicon;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    public String getCounselor_name() {
        return counselor_name;
    }

    public String getObject_url() {
        return object_url;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirst_called_at() {
        return first_called_at;
    }

    public String getCounselor_favicon() {
        return counselor_favicon;
    }

    public List<ContentEntity> getContent() {
        return content;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * CallDetailsBean instance.
     */
    public class ContentEntity {
        /**
         * USER : Lorem est sit magnam est et error temporibus.
         * AGENT : Corporis ut porro numquam expedita minus ratione quas pariatur.
         */

        private String USER;
        private String AGENT;

        public String getUSER() {
            return USER;
        }

        public void setUSER(String USER) {
            this.USER = USER;
        }

        public void setAGENT(String AGENT) {
            this.AGENT = AGENT;
        }

        public String getAGENT() {
            return AGENT;
        }
    }
}
