/*
 * Provides a do-nothing implementation of ActivityAssistMethods, where every method has an empty
 * body and getContext returns null. A class extending it can override only the calls it needs and
 * inherit no-ops for the rest.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.content.Context;
import android.view.View;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity.base
 * @描述 实现BaseActivity通用接口
 */

public class ActivityAssistMethodsImpl implements ActivityAssistMethods {
    @Override
    public Context getContext() {
        // Callers get null here unless a subclass overrides this method, so no context can be
        // expected from this class itself.
        return null;
    }

    @Override
    public void showCustomView(View v) {

    }

    @Override
    public void showEmptyImg(int res, String text, View.OnClickListener listener) {

    }

    /**
     * Because the bodies are empty, state calls made on an instance without overrides have no
     * visible effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showNetworkError(View.OnClickListener clickListener) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(int res, String text, View.OnClickListener listener) {

    }

    @Override
    public void showEmpty(View.OnClickListener listener) {

    }

    @Override
    public void showEmpty(String text) {

    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String text) {

    }

    @Override
    public void showError(View.OnClickListener listener) {

    }

    @Override
    public void showError(String text, View.OnClickListener listener) {

    }

    @Override
    public void restore() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }
}
