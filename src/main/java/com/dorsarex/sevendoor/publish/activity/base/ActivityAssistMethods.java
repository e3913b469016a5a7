/*
 * Declares the screen-state calls an activity offers: a context, a loading state, empty,
 * network-error and other error states, custom views, a restore back to normal content, and a
 * progress dialog pair. The overloads differ by whether they take a message text, an image
 * resource or a click listener for retry, so callers can pass only what they have.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.content.Context;
import android.view.View;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity.base
 * @描述 BaseActivity通用方法
 */

public interface ActivityAssistMethods {

    Context getContext();

    void showCustomView(View v);

    void showEmptyImg(int res, String text, View.OnClickListener listener);

    /**
     * loading...
     */
    void showLoading();

    void showLoading(String text);

    /**
     * 网络错误
     */
    void showNetworkError();

    /**
     * 网络错误
     * @param clickListener
     */
    void showNetworkError(View.OnClickListener clickListener);

    /**
     * 显示空界面
     */
    void showEmpty();

    void showEmpty(int res, String text, View.OnClickListener listener);

    /**
     * 显示空界面
     */
    void showEmpty(String text);

    /**
     * 显示空界面
     */
    void showEmpty(View.OnClickListener listener);

    /**
     * 显示空界面
     */
    void showEmpty(String text, View.OnClickListener listener);

    /**
     * 其他错误展示
     */
    void showError();

    /**
     * 其他错误展示
     */
    void showError(String text);

    /**
     * 错误
     */
    void showError(View.OnClickListener listener);

    /**
     * 错误
     */
    void showError(String text, View.OnClickListener listener);

    /**
     * 除去越层视图
     */
    void restore();

    void showProgressDialog();

    void dismissProgressDialog();

}
