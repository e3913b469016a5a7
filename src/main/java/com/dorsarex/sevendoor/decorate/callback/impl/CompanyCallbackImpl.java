/*
 * Implements CompanyCallback with empty bodies, so a subclass overrides only the hooks it needs
 * and the rest do nothing.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.callback.CompanyCallback;

public class CompanyCallbackImpl implements CompanyCallback {
    @Override
    public void upSuc(String str) {

    }

    @Override
    public void downSuc(String str) {

    }

    @Override
    public void removeCounselorSuc(String str) {

    }
}
