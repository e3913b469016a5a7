/*
 * Completion screen after a customer is published, built on PubSucActivity's hooks. It shows the
 * advert. Continue opens a fresh PublishCustomerActivity, and the detail button opens
 * FindClientInfoDataActivity with mId under "id". Both buttons close this screen.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 发布完成界面
 */

public class CustomerPubSucActivity extends PubSucActivity{

    @Override
    protected boolean isShowAdvert() {
        return true;
    }

    @Override
    protected void continueBtn() {
        //继续
        ReadyGo.readyGo(getContext(), PublishCustomerActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        //去看看
        Bundle bundle=new Bundle();
        bundle.putString("id",mId);
        ReadyGo.readyGo(getContext(), FindClientInfoDataActivity.class,bundle);
        finish();
    }
}
