/*
 * Receives an animation's start, each updated scale value, and its finish.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

public interface SimpleValueAnimatorListener {

    void onAnimationUpdated(float scale);

    void onAnimationStarted();

    void onAnimationFinished();
}
