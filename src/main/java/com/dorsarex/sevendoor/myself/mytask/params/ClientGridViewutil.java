/*
 * Callback that reports the position of a clicked item to its owner.
 */
package com.dorsarex.sevendoor.myself.mytask.params;

public interface ClientGridViewutil {
    void oncliklication(int position);
}
