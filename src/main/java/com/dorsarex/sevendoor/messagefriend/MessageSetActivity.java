/*
 * Shows the message settings screen with two on/off switches and an entry to the blacklist screen.
 * onCreate fixes the preference key to "greet" before initViews runs. initViews reads both saved
 * states under that key and then keeps them in step with each tap. The top switch is stored in the
 * private "itTop" preferences file with inverted meaning, while the other switch is stored through
 * PreferencesUtils with direct meaning.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.hyphenate.easeui.widget.EaseSwitchButton;

/**
 * 消息设置
 */

public class MessageSetActivity extends TitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_message_set, "消息设置");
        // Must be set before initViews, because every read and write of both switches uses this
        // key.
        mIm = "greet";
        initViews();
    }

    public static final String EXTRA_IM = "im";

    private String mIm;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.black_list_view) {
                ReadyGo.readyGo(getContext(), BlackListActivity.class);

            }
        }
    };
    private void initViews() {
        sharedPreferences = getSharedPreferences("itTop",MODE_PRIVATE);
        // The editor is created once here and reused by the top switch's listener for each commit.
        editor = sharedPreferences.edit();

        findViewById(R.id.black_list_view).setOnClickListener(clickListener);

        switch_top = findViewById(R.id.switch_top);
        switch_excuse = findViewById(R.id.switch_excuse);

        // A missing value reads as false, so this switch starts closed until it has been turned on
        // once.
        if (!PreferencesUtils.getBoolean(this, mIm, false)) {
            switch_excuse.closeSwitch();
        } else {
            switch_excuse.openSwitch();
        }


        // Stored true means closed, so with no saved value the default false leaves this switch
        // open.
        if (sharedPreferences.getBoolean(mIm, false)) {
            switch_top.closeSwitch();
        } else {
            switch_top.openSwitch();
        }

        if(!PreferencesUtils.getBoolean(this, mIm, false)){
            switch_excuse.closeSwitch();
        }else{
            switch_excuse.openSwitch();;
        }

        switch_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves the state the switch is moving to, inverted: closing writes true and
                // opening writes false, matching the read above.
                if (switch_top.isSwitchOpen()) {
                    switch_top.closeSwitch();
                    editor.putBoolean(mIm, true).commit();
                } else {
                    switch_top.openSwitch();
                    editor.putBoolean(mIm, false).commit();
                }

            }
        });
        switch_excuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening writes true and closing writes false, the same sense the startup read
                // uses.
                if (switch_excuse.isSwitchOpen()) {
                    switch_excuse.closeSwitch();
                    PreferencesUtils.putBoolean(MessageSetActivity.this, mIm, false);
                } else {
                    switch_excuse.openSwitch();
                    PreferencesUtils.putBoolean(MessageSetActivity.this, mIm, true);
                }

            }
        });
    }

    EaseSwitchButton switch_top;
    EaseSwitchButton switch_excuse;
}
