/*
 * Implements WalletCallback with an empty deleteSuc, so the deleted id is ignored.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.publish.callback.WalletCallback;

public class WalletCallbackImpl implements WalletCallback {

    @Override
    public void deleteSuc(String id) {

    }
}
