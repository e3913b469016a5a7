/*
 * Contract for an animation that runs for a given duration and can be started, cancelled, queried
 * and observed.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

public interface SimpleValueAnimator {

    void startAnimation(long duration);

    void cancelAnimation();

    boolean isAnimationStarted();

    void addAnimatorListener(SimpleValueAnimatorListener animatorListener);
}
