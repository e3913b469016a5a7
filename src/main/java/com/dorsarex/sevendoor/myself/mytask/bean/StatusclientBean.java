/*
 * Holds a single int status that reads as 0 until setStatus is called.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class StatusclientBean implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
