/*
 * Success page after a second-hand house is published. Continue opens PublishSecondHouseActivity
 * without EXTRA_ENTITY, so the form starts as a new listing. Details opens
 * FindTwoHouseInfoDataActivity with mId as a string and type "1", and both buttons close this
 * page.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 二手房发布成功
 */

public class SecondPubSucActivity extends PubSucActivity {

    @Override
    protected boolean isShowAdvert() {
        return true;
    }

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), PublishSecondHouseActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Bundle b = new Bundle();
        b.putString("id", mId);
        b.putString("type", "1");
        ReadyGo.readyGo(getContext(), FindTwoHouseInfoDataActivity.class, b);
        finish();
    }
}
