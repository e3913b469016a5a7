/*
 * Success screen after a position is published; it shows the advert entry, and both buttons close
 * it after opening either a new position form or the detail screen.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

public class PosPubSucActivity extends PubSucActivity {

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(),PublishPositionActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Bundle b=new Bundle();
        // Forwards the id received under EXTRA_ID to the detail screen under the same key.
        b.putString(EXTRA_ID,mId);
        ReadyGo.readyGo(getContext(), FindNewTalentInfoDataActivity.class,b);
        finish();
    }

    @Override
    protected boolean isShowAdvert() {
        return true;
    }
}
