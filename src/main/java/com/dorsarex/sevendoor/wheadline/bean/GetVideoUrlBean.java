/*
 * Holds one string, FileURL, with a getter and setter; it stays null until set.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class GetVideoUrlBean {
    private String FileURL;

    public String getFileURL() {
        return FileURL;
    }

    public void setFileURL(String fileURL) {
        FileURL = fileURL;
    }
}
