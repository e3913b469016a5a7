/*
 * Callback that reports whether inviting should be offered, with the current and maximum counts.
 */
package com.dorsarex.sevendoor.group.adapter;

public interface OnCanInviteListener {
    void canInvite(boolean shouldShow,int currentNum,int max);
}
