/*
 * Public mutable fields with no accessors; callers write and read them directly, and nothing
 * checks their values.
 */
package com.dorsarex.sevendoor.wheadline.bean;

import android.widget.ImageView;

/**
 * 用于传递加载图片所需要的一些必要信息的数据结构
 */

public class PhotoData {
    /**
     * 当前ImageView在屏幕上的位置
     */
    public int[] locOnScreen = {-1, -1};
    /**
     * 当前ImageView宽高
     */
    public int width = 0;
    public int height = 0;
    /**
     * @注释 原图片地址
     */
    public String b_Url;

    /**
     * Stays null unless a caller assigns it, unlike width and height, which start at 0.
     */
    public ImageView.ScaleType scaleType;

    /**
     * @注释 缩略图地址
     */
    public String s_Url;
}
