package com.dorsarex.sevendoor.wheadline.inter.base;

import android.view.View;

/**
 * Only onJumpDetailed is abstract. Every other action defaults to doing nothing, so a subclass
 * overrides just the clicks it handles. This class does not implement WHCallBack.
 */
public abstract class WHeadLineCallBack {

    /**
     * 跳转详情
     *
     * @param pos
     */
    public abstract void onJumpDetailed(int pos);

    /**
     * 删除
     *
     * @param pos
     */
    public void onShowDelete(int pos, View view) {
    }

    ;

    /**
     * 屏蔽
     *
     * @param pos
     */
    public void onShielding(int pos, View view) {
    }

    /**
     * 点击评论
     *
     * @param pos
     */
    public void onComments(int pos) {
    }

    /**
     * 点击分享
     *
     * @param pos
     */
    public void onShare(int pos) {
    }

    /**
     * 点击视频播放
     *
     * @param pos
     */
    public void onVideoPlayer(int pos) {
    }

    /**
     * 点击头像
     *
     * @param pos
     */
    public void onHeadClick(int pos) {
    }

    /**
     * 点击添加关系
     * 无关系时候的时候出现  点击后则可以添加关系
     *
     * @param pos
     */
    public void onAddFriend(int pos) {
    }

}
