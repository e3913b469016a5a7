/*
 * Carries a single boolean, notify, fixed by the constructor; the no-argument form leaves it
 * false.
 */
package com.dorsarex.sevendoor.commonality.base;

public class ChangeStatusNotify {
    public ChangeStatusNotify(boolean notify){
        this.notify = notify;
    }
    public ChangeStatusNotify() {

    }

    private boolean notify;
}
