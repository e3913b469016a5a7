/*
 * Lets a caller receive a ClientOneEntity through a single method.
 */
package com.dorsarex.sevendoor.onedoor;

//定义一个回调的接口
public interface ClientCallBack {
    void getClientOneDoor(ClientOneEntity item);
}
