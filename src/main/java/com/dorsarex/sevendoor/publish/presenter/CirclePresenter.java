/*
 * Declares one argument-free request, circleAndFriend, with JOIN and MASTER flag constants.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface CirclePresenter {
    int JOIN = 1;
    String MASTER = "1";
    void circleAndFriend( );

}
