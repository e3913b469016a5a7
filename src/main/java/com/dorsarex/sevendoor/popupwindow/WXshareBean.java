/*
 * A plain holder for a share URL and a file name, set and read through its accessors; both are
 * null until set.
 */
package com.dorsarex.sevendoor.popupwindow;

public class WXshareBean {

    private String share_url;
    private String file_name;

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getFile_name() {
        return file_name;
    }
}
