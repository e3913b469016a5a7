/*
 * Success page after a job posting is published: it shows the advert, continue opens a blank
 * PublishRecruitmentActivity, and details opens FindRecruitInfoDataActivity with mId as a string
 * "id". Both buttons close this page.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 *  发布招聘成功页
 */
public class RecruitmentSucActivity extends PubSucActivity {


    @Override
    protected boolean isShowAdvert() {
        return true;
    }

    @Override
    protected void continueBtn() {
        ReadyGo.readyGo(getContext(), PublishRecruitmentActivity.class);
        finish();
    }

    @Override
    protected void toDetailBtn() {
        Bundle b=new Bundle();
        b.putString("id", mId);
        ReadyGo.readyGo(getContext(), FindRecruitInfoDataActivity.class,b);
        finish();
    }
}
