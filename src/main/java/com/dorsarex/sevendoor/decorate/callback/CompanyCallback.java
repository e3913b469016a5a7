/*
 * Declares result hooks for listing a company up, taking it down, and removing a counselor.
 */
package com.dorsarex.sevendoor.decorate.callback;

public interface CompanyCallback {

    /**
     *  上架回调
     */
    void upSuc(String str);

    /**
     *  下架回调
     */
    void downSuc(String str);

    /**
     * 删除顾问回调
     */
    void removeCounselorSuc(String str);


}
