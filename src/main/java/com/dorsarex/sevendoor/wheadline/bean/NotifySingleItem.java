/*
 * Bundles a comment count, a thump flag and a like count; all three are set together in the
 * constructor and each can be read and replaced afterwards.
 */
package com.dorsarex.sevendoor.wheadline.bean;

/**
 * 通知刷新适配器的单个信息
 */

public class NotifySingleItem {
    private int comments;//评论数
    private boolean isThump;//是否点赞
    private int likeNum;   //点赞数

    /**
     * The argument order is comments, isThump, likeNum; the two ints can be swapped without any
     * compiler error, so callers must keep this order.
     */
    public NotifySingleItem(int comments, boolean isThump, int likeNum) {
        this.comments = comments;
        this.isThump = isThump;
        this.likeNum = likeNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setThump(boolean thump) {
        this.isThump = thump;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isThump() {
        return isThump;
    }
}
