package com.dorsarex.sevendoor;

import static org.junit.Assert.assertTrue;

import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeHostTest {
    @Test
    public void host() {
        assertTrue(AppConstant.HOST, AppConstant.HOST.startsWith("http://127.0.0.1:"));
    }
}
