/*
 * Carries a single comment count as a plain int, which stays 0 until the setter is called.
 */
package com.dorsarex.sevendoor.wheadline.bean;

//刷新微头条评论数量
public class CommentsBean {
    private int comment_num;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }
}
