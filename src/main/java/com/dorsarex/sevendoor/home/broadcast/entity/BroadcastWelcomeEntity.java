package com.dorsarex.sevendoor.home.broadcast.entity;

/**
 * 进入小喇叭的欢迎答复; 调用方只看请求是否成功.
 */
public class BroadcastWelcomeEntity {
}
