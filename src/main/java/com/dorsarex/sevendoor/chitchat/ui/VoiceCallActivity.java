package com.dorsarex.sevendoor.chitchat.ui;

/**
 * The 语音通话 screen with one chat user (extras: "username", "isComingCall"). Calls are not
 * available on this device, so it says so and the hang-up button closes it.
 */
public class VoiceCallActivity extends CallActivity {

    @Override
    protected String callName() {
        return "语音通话";
    }
}
