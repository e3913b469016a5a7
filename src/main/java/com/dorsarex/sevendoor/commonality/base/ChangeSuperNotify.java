/*
 * Carries a single boolean, notify, fixed by the constructor; the no-argument form leaves it
 * false.
 */
package com.dorsarex.sevendoor.commonality.base;

public class ChangeSuperNotify {


    private boolean notify;

    public ChangeSuperNotify(boolean notify) {
        this.notify = notify;

    }
    public ChangeSuperNotify() {

    }

}
