/*
 * Shows the agreement layout, binds its views with ButterKnife and finishes when the back view is
 * tapped.
 */
package com.dorsarex.sevendoor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AgreementActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.login_title)
    RelativeLayout mLoginTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Must come after setContentView, because the binding looks the views up in the window's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    void goBack() {
        finish();
    }
}
