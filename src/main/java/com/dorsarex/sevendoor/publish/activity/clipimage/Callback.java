/*
 * Shared failure hook that the crop, load and save callback interfaces extend.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

public interface Callback {
    void onError();
}
