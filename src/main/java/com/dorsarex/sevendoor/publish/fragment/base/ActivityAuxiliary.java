/*
 * Implements ActivityAssistMethods with no behaviour at all. getContext returns null, and every
 * loading, empty, error, custom-view, restore and progress-dialog method has an empty body.
 * Calling any of them therefore changes nothing on screen. It can stand in wherever the interface
 * is required but no page state is shown.
 */
package com.dorsarex.sevendoor.publish.fragment.base;

import android.content.Context;
import android.view.View;

import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;

/**
 * Function: 活动辅助类
 */
public class ActivityAuxiliary implements ActivityAssistMethods {
    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        // Always returns null, so callers that need a real Context for inflation or resources must
        // get it from somewhere else.
        return null;
    }

    /**
     * 加载页面
     */
    @Override
    public void showLoading() {

    }

    /**
     * 加载页面
     */
    @Override
    public void showLoading(String msg) {

    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty() {

    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(String msg) {

    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(String msg, View.OnClickListener listener) {

    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(int resId, String msg, View.OnClickListener listener) {

    }

    /**
     * 展示图片空页面
     */
    @Override
    public void showEmptyImg(int imgId, String text, View.OnClickListener listener) {

    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(View.OnClickListener listener) {

    }

    /**
     * 错误页面
     */
    @Override
    public void showError() {

    }

    /**
     * 错误页面
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * 错误页面
     */
    @Override
    public void showError(String msg, View.OnClickListener listener) {

    }

    /**
     * 错误页面
     */
    @Override
    public void showError(View.OnClickListener listener) {

    }

    /**
     * 展示自定义view
     *
     * @param view 需要展示的view
     */
    @Override
    public void showCustomView(View view) {

    }

    /**
     * 网络错误页面
     */
    @Override
    public void showNetworkError() {

    }

    /**
     * 网络错误页面
     */
    @Override
    public void showNetworkError(View.OnClickListener listener) {

    }

    /**
     * 恢复页面布局
     */
    @Override
    public void restore() {

    }

    /**
     * 显示滚动框
     */
    @Override
    public void showProgressDialog() {

    }

    /**
     * 关闭显示滚动框
     */
    @Override
    public void dismissProgressDialog() {

    }
}
