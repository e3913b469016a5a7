package com.dorsarex.sevendoor;

import com.dorsarex.stubserver.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in API server once, before any test, so that AppConstant.HOST (read once, when
 * the app's classes load) points every test at it. Registered in surefire's configuration.
 */
public class StartServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        ApiServer.start();
    }
}
