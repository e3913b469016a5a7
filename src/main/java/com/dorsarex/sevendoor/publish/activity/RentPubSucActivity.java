/*
 * Success page after a rental is published: it shows the advert, continue opens a blank
 * PublishRentHouseActivity, and details opens FindnewTenemrntInfoActivity with type "2".
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 发布租房成功页
 */

public class RentPubSucActivity extends PubSucActivity {

    @Override
    protected boolean isShowAdvert() {
        return true;
    }

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), PublishRentHouseActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Bundle b = new Bundle();
        // The id is sent as an int, so mId must parse as a decimal integer or Integer.valueOf
        // throws NumberFormatException.
        b.putInt("id", Integer.valueOf(mId));
        b.putString("type", "2");
        ReadyGo.readyGo(getContext(), FindnewTenemrntInfoActivity.class, b);
        finish();
    }

}
