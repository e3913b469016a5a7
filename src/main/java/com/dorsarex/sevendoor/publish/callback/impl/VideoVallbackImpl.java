/*
 * Implements VideoVallback with an empty videourl, so the received URL is ignored.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.publish.callback.VideoVallback;

public class VideoVallbackImpl implements VideoVallback {

    @Override
    public void videourl(String url) {

    }
}
