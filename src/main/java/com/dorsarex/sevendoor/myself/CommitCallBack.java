/*
 * Callback pair for a cancel-or-confirm choice, reporting which one the user picked.
 */
package com.dorsarex.sevendoor.myself;

public interface CommitCallBack {
    void onCancle();
    void onSure();
}
