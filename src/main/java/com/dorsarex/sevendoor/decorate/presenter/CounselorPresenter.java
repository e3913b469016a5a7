/*
 * Declares a keyword search for counselors, run by CounselorPresenterImpl.
 */
package com.dorsarex.sevendoor.decorate.presenter;

public interface CounselorPresenter {

    void searchCounselor(String keyword);

}
