/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker.bean.ImageItem): one picked
 * image, handed back in the pickers' result intents as a Serializable list. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Path of the image file on this device, or the URL of an image already uploaded. */
    public String path;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
