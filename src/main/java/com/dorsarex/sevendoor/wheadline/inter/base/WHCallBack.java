/*
 * Extends BaseWCallBack with one more method, so implementers must provide all eight.
 */
package com.dorsarex.sevendoor.wheadline.inter.base;

public interface WHCallBack extends BaseWCallBack{

    /**
     * 跳转详情
     *
     * @param pos
     */
    public abstract void onJumpDetailed(int pos);

}
