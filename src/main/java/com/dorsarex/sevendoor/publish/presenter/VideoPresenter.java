/*
 * Declares one request, getid, taking a single vid string.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface VideoPresenter {
    void getid(String vid);
}
