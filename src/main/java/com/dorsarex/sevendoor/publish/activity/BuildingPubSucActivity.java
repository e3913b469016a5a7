package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 楼盘发布成功页. It is opened without an id, so "look" shows my posts at the buildings tab.
 */
public class BuildingPubSucActivity extends PubSucActivity {

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), BuildingOneActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Intent intent = new Intent(getContext(), MyPublishActivity.class);
        intent.putExtra("id", MyApplication.getInstance().getUserId());
        intent.putExtra("index", 0);
        startActivity(intent);
        finish();
    }
}
