/* Stand-in for the ImageSelector library (com.donkingliang.imageselector.entry.Image): one picked
 * image file. */
package com.donkingliang.imageselector.entry;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
