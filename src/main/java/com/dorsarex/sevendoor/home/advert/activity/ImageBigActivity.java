/*
 * Full-screen viewer that loads one image, given as a string extra under "Image", into an
 * ImageView and closes when the exit icon is tapped.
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

public class ImageBigActivity extends AppCompatActivity {

    @BindView(R.id.banner_big)
    ImageView bannerBig;
    @BindView(R.id.exit_img)
    ImageView exitImg;

    public static final String EXTRA_ENTITY = "Image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_big);
        // Binding must happen before initView, which uses both bound fields.
        ButterKnife.bind(this);
        // Lets the image extend under a transparent status bar; passing null means no view is
        // pushed down to clear it.
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
    }

    private void initView() {
        GlideUtils.loadImageView(this,getIntent().getStringExtra(EXTRA_ENTITY),bannerBig);
        exitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
