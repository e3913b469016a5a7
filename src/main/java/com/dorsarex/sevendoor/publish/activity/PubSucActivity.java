/*
 * Base success screen after publishing. onCreate reads the published id into mId, routes all three
 * buttons through one listener, and shows or hides the advert button and its hint from
 * isShowAdvert. Subclasses decide where the detail and continue buttons lead.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

/**
 * 发布成功的 页面
 *
 */
public abstract class PubSucActivity extends BaseActivity {
    /**
     * Intent extra key for the published item's id, read in onCreate and reused by subclasses when
     * forwarding it.
     */
    public static final String EXTRA_ID="id";
    protected String mId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_suc);
        mId=getIntent().getStringExtra(EXTRA_ID);

        findViewById(R.id.to_detail_btn).setOnClickListener(onClickListener);
        findViewById(R.id.continue_btn).setOnClickListener(onClickListener);

        View advertBtnView = findViewById(R.id.send_advert_btn);
        View advertHint = findViewById(R.id.advert_hint_tv);
        advertBtnView.setOnClickListener(onClickListener);
        if (isShowAdvert()) {
            advertBtnView.setVisibility(View.VISIBLE);
            advertHint.setVisibility(View.VISIBLE);
        }else{
            advertBtnView.setVisibility(View.GONE);
            advertHint.setVisibility(View.GONE);
        }
    }

    protected String getId(){
        return getIntent().getStringExtra(EXTRA_ID);
    }

    /**
     * Hides the advert button and hint by default; subclasses return true to show them.
     */
    protected boolean isShowAdvert(){
        return false;
    }

    View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.to_detail_btn) {
                toDetailBtn();
            } else if (id == R.id.continue_btn) {
                continueBtn();
            } else if (id == R.id.send_advert_btn) {
                // Unlike the other two buttons this does not finish, so back returns to this
                // screen.
                ReadyGo.readyGo(getContext(), AdvertHomeActivity.class);
            }
        }
    };


    /**
     * 继续发布
     */
    protected abstract void continueBtn();

    /**
     * 立即查看事件
     */
    protected abstract void toDetailBtn();
}
