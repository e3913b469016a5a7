/*
 * Binds the goback view of ImageURLActivity to its mGoback field and routes clicks on it to
 * goback() through a debounced listener. unbind() clears the field and removes the listener, and
 * throws if it is called a second time.
 */
package com.dorsarex.sevendoor.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ImageURLActivity_ViewBinding implements Unbinder {
    private ImageURLActivity target;

    /**
     * Holds the clicked view so that unbind() can remove its listener after mGoback has been
     * cleared.
     */
    private View goBackView;

    public ImageURLActivity_ViewBinding(final ImageURLActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    public ImageURLActivity_ViewBinding(final ImageURLActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.goback, "field 'mGoback' and method 'goback'");
        target.mGoback = Utils.castView(view, R.id.goback, "field 'mGoback'", ImageView.class);
        goBackView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so quick
        // repeated taps call goback() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goback();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target before releasing the views makes a repeated unbind() throw.
        ImageURLActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoback = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
