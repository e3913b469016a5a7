/*
 * Shows the complaint types fetched from the server in a list, passing the buyer and source values
 * received from the previous screen on to each row. onCreate binds the views, sets the title,
 * hides the group picker and reads both extras. It sets a layout manager before starting the
 * request, because the adapter only arrives later in the response callback. On a "100000" status
 * the parsed data becomes a new ComplaintAdapter; on "600001" the app logs out.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.mytask.adapter.ComplaintAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.ComplaintBean;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoRelativeLayout;

//投诉类型

public class ComplaintActivity extends AppCompatActivity {
    //上个界面传值过来

    private String buyer;
    /**
     * Both values are read in onCreate before the request starts and are handed unchanged to
     * ComplaintAdapter, so they are already set when the response builds it.
     */
    private String source;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_choose_house)
    AutoRelativeLayout mRlChooseHouse;
    @BindView(R.id.complaint_recycle)
    RecyclerView complaint_recycle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        mTvTitle.setText("投诉");
        StatusBarUtil.setTransparentForImageView(ComplaintActivity.this, null);
        mRlChooseHouse.setVisibility(View.GONE);
        Intent intent = getIntent();

        buyer = intent.getStringExtra("buyer");
        source = intent.getStringExtra("source");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ComplaintActivity.this);
        // The RecyclerView gets its layout manager now, with no adapter; the list stays empty
        // until a successful response attaches one.
        complaint_recycle.setLayoutManager(linearLayoutManager);

        stutaslist();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void stutaslist() {
        // The POST to v3/4075/android sends only the Bearer header built from the app_id
        // preference, with no form fields.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/4075/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(ComplaintActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        // Gson parses the whole body into ComplaintBean. Any status other than the
                        // two handled leaves the list without an adapter.
                        ComplaintBean complaintBean = new Gson().fromJson(response, ComplaintBean.class);
                        if (complaintBean.getStatus().equals("100000")) {

                            complaint_recycle.setAdapter(new ComplaintAdapter(ComplaintActivity.this, complaintBean.getData(),buyer,source));
                        } else if(complaintBean.getStatus().equals("600001")){
                            MyApplication.loginOut();
                        }
                    }
                });
    }

}
