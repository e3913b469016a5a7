/*
 * Finds the PhotoView and the back button in a source view and stores them in the activity's
 * fields; the one-argument constructor uses the activity window's decor view as that source.
 * unbind nulls those fields and the held target, so a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.github.chrisbanes.photoview.PhotoView;

public class HeaderImageActivity_ViewBinding implements Unbinder {
    private HeaderImageActivity target;

    public HeaderImageActivity_ViewBinding(HeaderImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeaderImageActivity_ViewBinding(HeaderImageActivity target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        HeaderImageActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.imageView = null;
    }
}
