/*
 * Plain holder for the title bar settings a web page sends, with getters and setters and no
 * checks.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 网页通过 navBarTitle 传来的标题栏设置: 标题文字, 是否显示 "确定" 按钮.
 */
public class TitleBean {
    private String tit;
    /**
     * False unless set, so an omitted flag reads as no button.
     */
    private boolean sureBtn;

    public String getTit() {
        return tit;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public boolean isSureBtn() {
        return sureBtn;
    }

    public void setSureBtn(boolean sureBtn) {
        this.sureBtn = sureBtn;
    }
}
