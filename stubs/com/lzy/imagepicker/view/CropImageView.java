/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker.view.CropImageView): only the
 * crop-frame shape that the app passes to ImagePicker.setStyle. */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
