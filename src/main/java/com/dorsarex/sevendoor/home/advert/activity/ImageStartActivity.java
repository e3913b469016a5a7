/*
 * Shows a single image, passed as a string extra under "Image", across the screen, with an exit
 * icon that finishes the activity. It matches ImageBigActivity except for its layout and view id.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.jaeger.library.StatusBarUtil;

public class ImageStartActivity extends AppCompatActivity {

    @BindView(R.id.start_big)
    ImageView startBig;
    @BindView(R.id.exit_img)
    ImageView exitImg;
    public static final String EXTRA_ENTITY = "Image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_start);
        // Fields are bound here, before initView reads startBig and exitImg.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
    }

    public void initView(){
        // A missing extra hands null to GlideUtils.loadImageView, and what is shown then depends
        // on that helper.
        GlideUtils.loadImageView(this,getIntent().getStringExtra(EXTRA_ENTITY),startBig);
        exitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
