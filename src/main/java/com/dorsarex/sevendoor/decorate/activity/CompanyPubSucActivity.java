/*
 * Fills in the two button hooks of the publish-success screen. Each hook opens its next screen
 * through ReadyGo, then calls finish so this screen closes.
 */
package com.dorsarex.sevendoor.decorate.activity;

import com.dorsarex.sevendoor.publish.activity.PubSucActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 装修公司发布成功页: "continue" publishes another company, "look" opens my publications.
 */
public class CompanyPubSucActivity extends PubSucActivity {

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), PublishCompanyActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        ReadyGo.readyGo(getContext(), MyPublishActivityD.class);
        finish();
    }
}
