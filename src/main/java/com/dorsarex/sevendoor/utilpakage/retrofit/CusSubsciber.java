/*
 * Rx subscriber base that maps the stream lifecycle onto two hooks: onBefore runs when
 * subscription starts, and reqeustOver runs when the stream ends, whether it completes or fails.
 * Items are ignored unless onNext is overridden.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import rx.Subscriber;

public class CusSubsciber<T> extends Subscriber<T> {
    @Override
    public void onStart() {
        super.onStart();
        onBefore();
    }

    @Override
    public void onCompleted() {
        reqeustOver();
    }

    @Override
    public void onError(Throwable e) {
        reqeustOver();
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * 请求之前调用此方法
     */
    public void onBefore() {

    }

    /**
     * 请求结束则会调用此方法
     */
    public void reqeustOver() {

    }
}
