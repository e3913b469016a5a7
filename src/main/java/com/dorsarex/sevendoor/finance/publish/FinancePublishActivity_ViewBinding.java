/*
 * Binds and releases FinancePublishActivity's WebView field for ButterKnife: the constructor looks
 * the view up by id under the given root, and unbind clears the field.
 */
package com.dorsarex.sevendoor.finance.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class FinancePublishActivity_ViewBinding implements Unbinder {
    private FinancePublishActivity target;

    /**
     * With no explicit root given, the activity window's decor view is searched.
     */
    public FinancePublishActivity_ViewBinding(FinancePublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinancePublishActivity_ViewBinding(FinancePublishActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        FinancePublishActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
