/*
 * Holds summary values for a list page: a count, a tip text, a total count, a picture string and a
 * page size, each behind a plain getter and setter.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

public class TipEntity {
    /**
     * cunt : 5
     * list_total_tip : 查看详情
     */

    private String cunt;
    private String list_total_tip;
    private String list_total_count;
    private String list_pic;
    /**
     * The only int field, which defaults to 0 until setPageSize is called.
     */
    private int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCunt() {
        return cunt;
    }

    public void setCunt(String cunt) {
        this.cunt = cunt;
    }

    public String getList_total_count() {
        return list_total_count;
    }

    public void setList_total_count(String list_total_count) {
        this.list_total_count = list_total_count;
    }

    public String getList_total_tip() {
        return list_total_tip;
    }

    public void setList_total_tip(String list_total_tip) {
        this.list_total_tip = list_total_tip;
    }

    public String getList_pic() {
        return list_pic;
    }

    public void setList_pic(String list_pic) {
        this.list_pic = list_pic;
    }
}
