/*
 * Implements CustomerCallback with an empty getCustomerDetailCount, leaving the counts entity
 * unused unless a subclass overrides it.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.callback.CustomerCallback;

public class CustomerCallbackImpl implements CustomerCallback {
    @Override
    public void getCustomerDetailCount(CustomerDetailCountEntity entity) {

    }
}
