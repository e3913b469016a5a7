/*
 * Declares two parameterless callbacks, motiondown and motionup, for implementers to fill in.
 */
package com.dorsarex.sevendoor.home.view;

public interface MotionView {
    void motiondown();
    void motionup();
}
