/*
 * Shows the activity_private screen, binds its back icon and title bar with ButterKnife, and
 * closes the screen when the back icon is tapped.
 */
package com.dorsarex.sevendoor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PrivateActivity  extends AppCompatActivity {
    @BindView(R.id.back)
     ImageView mBack;
    @BindView(R.id.login_title)
    RelativeLayout mLoginTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);
        // Binding has to follow setContentView so the bound views exist when they are looked up.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.back)
    void goBack() {
        finish();
    }
}
