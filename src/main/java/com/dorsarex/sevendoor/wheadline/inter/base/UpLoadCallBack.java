/*
 * Declares two no-argument hooks, one for success and one for error, which carry no result or
 * cause.
 */
package com.dorsarex.sevendoor.wheadline.inter.base;

public interface UpLoadCallBack {

    public void onSuccess();

    public void onError();
}
