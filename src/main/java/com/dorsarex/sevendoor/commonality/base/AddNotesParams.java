/*
 * Holds four String request fields, houses_id, buyer_uid, note and revisit_time, each with a plain
 * getter and setter and no checks; BaseHttpParam's toString renders the set ones as JSON.
 */
package com.dorsarex.sevendoor.commonality.base;

/**   给顾客添加个人备注的参数
 *
 */

public class AddNotesParams extends BaseHttpParam {

    private String houses_id;
    private String buyer_uid;
    private String note;
    /**
     * Kept as a String, so no date format is parsed or checked here; whatever text the caller sets
     * is written into the JSON as given.
     */
    private String revisit_time;

    public String getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRevisit_time() {
        return revisit_time;
    }

    public void setRevisit_time(String revisit_time) {
        this.revisit_time = revisit_time;
    }
}
