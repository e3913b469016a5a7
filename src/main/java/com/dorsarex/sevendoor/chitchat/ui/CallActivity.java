/*
 * Builds a call screen in code, with no layout file. It reads the peer's username and the incoming
 * flag from the starting intent. It shows the peer's nickname and a notice that the subclass's
 * callName() kind of call is not available. Subclasses supply only callName(), and the hang-up
 * button closes the screen.
 */
package com.dorsarex.sevendoor.chitchat.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.chitchat.DemoHelper;

/**
 * A call screen with one chat user (extras: "username", "isComingCall"). Calls are not
 * available on this device, so it says so and the hang-up button closes it.
 */
public abstract class CallActivity extends Activity {

    /** The kind of call, e.g. 视频通话. */
    protected abstract String callName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, and that null is passed as is to getUserInfo.
        String username = getIntent().getStringExtra("username");
        // Defaults to false, so an intent without the flag is shown as an outgoing call.
        boolean coming = getIntent().getBooleanExtra("isComingCall", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#333333"));
        TextView name = new TextView(this);
        name.setTextColor(Color.WHITE);
        name.setTextSize(20);
        // Shows the nickname DemoHelper holds for the username, not the username itself.
        name.setText(DemoHelper.getInstance().getUserInfo(username).getNickname());
        TextView state = new TextView(this);
        state.setTextColor(Color.LTGRAY);
        // For example, an incoming video call reads 来电：视频通话暂不可用, and an outgoing one reads
        // 视频通话暂不可用.
        state.setText((coming ? "来电：" : "") + callName() + "暂不可用");
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen and returns to the one that started it.
                finish();
            }
        });
        // Added in this order, the views stack top to bottom as nickname, notice and button,
        // centered by the root's gravity.
        root.addView(name);
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
    }
}
