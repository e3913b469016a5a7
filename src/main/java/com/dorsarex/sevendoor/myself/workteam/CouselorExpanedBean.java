/*
 * One group of the expandable counselor list: fisrtLetter becomes the group header and list holds
 * the children, and a null list counts as no children.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.util.List;

public class CouselorExpanedBean {
    private String fisrtLetter;
    private List<CounselorsBean> list;

    public String getFisrtLetter() {
        return fisrtLetter;
    }

    public void setFisrtLetter(String fisrtLetter) {
        this.fisrtLetter = fisrtLetter;
    }

    public List<CounselorsBean> getList() {
        return list;
    }

    public void setList(List<CounselorsBean> list) {
        this.list = list;
    }
}
