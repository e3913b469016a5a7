/*
 * Single-method callback that receives one message string.
 */
package com.dorsarex.sevendoor.publish.callback;

public interface WalletCallback {
    void deleteSuc(String msg);
}
