/*
 * Contract for a rising-number view: a duration, an int or float range, an end listener, and
 * start.
 */
package com.dorsarex.sevendoor.decorate.risenumber;

/**
 * The interface I raise number.
 *
 */
public interface IRaiseNumber {
    void setDuration(long duration);

    void setFloat(float start, float end);

    void setInteger(int start, int end);

    void setOnEndListener(RiseNumberTextView.EndListener end);

    void start();

}
