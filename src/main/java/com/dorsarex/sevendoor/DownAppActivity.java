package com.dorsarex.sevendoor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.commonality.constant.AppConstant;

/**
 * The update screen opened from the new-version prompt: names the new version and opens its
 * download address (AppConstant.newEditionUrl) in the browser.
 */
public class DownAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_app);
        ButterKnife.bind(this);
        // The layout, shared with ImageURLActivity's web page, hides the update screen's views.
        findViewById(R.id.down_app_title).setVisibility(View.VISIBLE);
        findViewById(R.id.down_app_download).setVisibility(View.VISIBLE);
        TextView version = (TextView) findViewById(R.id.down_app_version);
        version.setVisibility(View.VISIBLE);
        version.setText("发现新版本" + AppConstant.version);
        findViewById(R.id.down_app_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.newEditionUrl)) {
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.newEditionUrl)));
            }
        });
    }

    @OnClick(R.id.goback)
    void goback() {
        finish();
    }
}
