/*
 * Copies the title, goback and WebView views from the activity's layout into its fields; the
 * one-argument constructor takes them from the window's decor view. Each lookup fails if the view
 * is missing or of another type. unbind clears all three fields and throws IllegalStateException
 * if called a second time.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class DecorateHtmlActivity_ViewBinding implements Unbinder {
    private DecorateHtmlActivity target;

    public DecorateHtmlActivity_ViewBinding(DecorateHtmlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DecorateHtmlActivity_ViewBinding(DecorateHtmlActivity target, View source) {
        this.target = target;

        target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
        target.mGoback = Utils.findRequiredViewAsType(source, R.id.goback, "field 'mGoback'", TextView.class);
        target.mIdWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mIdWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        DecorateHtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTitle = null;
        target.mGoback = null;
        target.mIdWebview = null;
    }
}
