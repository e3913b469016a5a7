package com.dorsarex.sevendoor.publish.activity.base;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity.base
 * @描述 网络状态改变 自定义回调
 */

public class NetChangeObserver {
    /**
     * 网络链接
     *
     * @param type
     */
    public void onNetConnected(NetworkUtil.NetType type) {

    }

    /**
     * 网络断开
     */
    public void onNetDisConnect() {

    }

}
