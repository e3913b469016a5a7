/*
 * Single-method callback that hands over one URL string.
 */
package com.dorsarex.sevendoor.publish.callback;

public interface VideoVallback {
    void videourl(String url);
}
