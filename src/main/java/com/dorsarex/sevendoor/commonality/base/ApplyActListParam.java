/*
 * Carries an activity_id and an id, both strings, set only through setters.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Page of an activity's sign-up list.
 */
public class ApplyActListParam extends BaseHttpParam {
    private String id;
    private String activity_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
