/*
 * Shows one image at full width on its own screen. onCreate reads the screen size, sizes the image
 * view from the width and height extras and loads img_url into it with Glide; the back button
 * finishes the activity.
 */
package com.dorsarex.sevendoor.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;

public class HomeImageActivity extends BaseActivity {

    int width_P, height_P, width, height;

    @BindView(R.id.vp_image_home)
    ImageView vpImageHome;
    @BindView(R.id.goback)
    ImageView mGoback;

    private Intent mIntent;
    LinearLayout.LayoutParams params;
    String imageStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_images);
        ButterKnife.bind(this);
        // The screen size must be read first because change uses it as the default for missing
        // extras.
        initData();
        mIntent = getIntent();
        // The cast requires the image view to sit inside a LinearLayout.
        params =
                (LinearLayout.LayoutParams) vpImageHome.getLayoutParams();
        imageStr = mIntent.getStringExtra("img_url");
        change();
        Glide.with(this).load(imageStr).into(vpImageHome);

    }
    private void change() {
        width = mIntent.getIntExtra("width", width_P);
        height = mIntent.getIntExtra("height", height_P);
        // A zero width or height leaves the layout size untouched. Otherwise the view spans the
        // screen and keeps the image's ratio: a 500x250 image on a 1080-wide screen gets
        // 250*1080/500 = 540. Multiplying before dividing keeps integer precision, and with no
        // extras the height becomes the screen height.
        if (width != 0 && height != 0) {
            params.width = width_P;
            // 高(根据比例就算出了图片的高度)
            params.height = height * width_P / width;
        }
    }

    private void initData() {
        WindowManager wm = this.getWindowManager();
        width_P = wm.getDefaultDisplay().getWidth();
        height_P = wm.getDefaultDisplay().getHeight();
    }

    @OnClick(R.id.goback)
    void goback() {
        finish();
    }
}
