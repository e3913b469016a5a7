/*
 * A mutable holder pairing a barrage text with a count, built through its constructor and changed
 * only through its plain getters and setters, with no validation of either value.
 */
package com.dorsarex.sevendoor.popupwindow;

/**
 * 弹幕内容
 */

public class BarrageContentEntity {

    private String content;/*内容*/
    private int severalTime;/*出现的次数*/

    public BarrageContentEntity(String content, int severalTime) {
        this.content = content;
        this.severalTime = severalTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSeveralTime() {
        return severalTime;
    }

    public void setSeveralTime(int severalTime) {
        this.severalTime = severalTime;
    }
}
