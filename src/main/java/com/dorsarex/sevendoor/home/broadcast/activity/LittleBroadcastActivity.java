/*
 * Hosts a BroadcastChatFragment full screen, with status and navigation bars made transparent
 * where the API level allows. While the activity lives, it holds the fragment's static
 * isActivityMessage flag true. It resets the flag in onDestroy. The fragment gets the intent's
 * extras with "userid" forced to "broadcast" and "chatType" defaulting to 1. Activity results are
 * forwarded to every attached fragment.
 */
package com.dorsarex.sevendoor.home.broadcast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.home.broadcast.fragment.BroadcastChatFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class LittleBroadcastActivity extends BaseActivity {
    public static final String EXTRA_IS_SAY_HELLO = "is_say_hello";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_broadcast);

        //status bars
        StatusBarUtil.setTransparentForImageView(this, null);
        // Below API 19, the system UI stays plainly visible. From 19, the layout extends behind
        // the status and navigation bars. From 21, both bars are also colored transparent.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //透明导航栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }


        // The flag is static, so it is shared by all fragment instances, and it is set before the
        // fragment is created.
        BroadcastChatFragment.isActivityMessage=true;
        BroadcastChatFragment fragment = new BroadcastChatFragment();
        // getExtras returns null when the intent carries none, so an empty Bundle is used instead.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // This replaces any "userid" in the incoming extras, so the fragment always opens the
        // "broadcast" conversation.
        extras.putString("userid", "broadcast");
        // If the intent has no "chatType", the value 1 is used.
        extras.putInt("chatType", getIntent().getIntExtra("chatType", 1));
        fragment.setArguments(extras);


        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment receives every result, whichever fragment started the request.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag lets other screens that use BroadcastChatFragment see it as
        // false again.
        BroadcastChatFragment.isActivityMessage=false;
    }
}
