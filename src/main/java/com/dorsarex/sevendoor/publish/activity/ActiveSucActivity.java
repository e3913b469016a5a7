/*
 * The success screen shown after an event is published. Continue opens PublishActiveActivity
 * again, and look opens MyPublishActivity for the current user at index 4. Both actions finish
 * this screen.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 发布活动成功页. It is opened without an id, so "look" shows my posts at the events tab.
 */
public class ActiveSucActivity extends PubSucActivity {

    @Override
    protected boolean isShowAdvert() {
        // Turns the advert on for this screen.
        return true;
    }

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), PublishActiveActivity.class);
        // Finishing takes this screen off the stack, so back from the new form does not return
        // here.
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Intent intent = new Intent(getContext(), MyPublishActivity.class);
        intent.putExtra("id", MyApplication.getInstance().getUserId());
        intent.putExtra("index", 4);
        startActivity(intent);
        finish();
    }
}
