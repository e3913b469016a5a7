package com.dorsarex.sevendoor.messagefriend;

/**
 * Told each time a contact row is checked or unchecked on the invite list: whether it is now
 * checked, how many rows are checked, and the row's position.
 */
public interface OnCanInviteListener {
    void canInvite(boolean isCheck, int count, int position);
}
