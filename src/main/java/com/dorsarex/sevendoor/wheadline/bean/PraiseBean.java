/*
 * Carries a single like count as an int that stays 0 until set.
 */
package com.dorsarex.sevendoor.wheadline.bean;

//刷新微头条点赞数量
public class PraiseBean {
    private int like_num;

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
