/*
 * Shows a swipeable gallery of identity images chosen by the intent's "type" extra, with a page
 * indicator below it. onCreate binds the views, sets up the status bar, title and back button,
 * then branches on AppConstant.is_check. When it is set, judge builds a three-image gallery;
 * otherwise judge_close builds a two-image one. Each builder clears and refills mImages, gives
 * them to a new adapter, applies the transformer and negative page margin, picks the starting page
 * from the same type branches, and sizes the indicator to the list.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.decorate.view.CircleIndicator;
import com.dorsarex.sevendoor.myself.activity.viewpager.GalleryTransformer;
import com.dorsarex.sevendoor.myself.activity.viewpager.ViewPagerAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class IdentityActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.vp_main_pager)
    ViewPager mViewPager;


    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Image resource ids for the current gallery; each builder clears this list first, so a
     * repeated call replaces the images instead of appending to them.
     */
    private List<Integer> mImages=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // This must run before settitle and the gallery builders, because they use the bound
        // fields, which are null until binding.
        ButterKnife.bind(this);
        settitle();
        if(AppConstant.is_check){
            judge();
        }else {
            judge_close();
        }
    }
    private void judge() {

        // The extra may be null; TextUtils.isEmpty treats null as empty, so the later type.equals
        // calls never run on null.
        String type = getIntent().getStringExtra("type");
        mImages.clear();
        if(TextUtils.isEmpty(type)){
            mImages.add(R.mipmap.identity_jjr_now);
            mImages.add(R.mipmap.identity_zx_now);
            mImages.add(R.mipmap.identity_finance);
        }else if(type.equals("agent")){
            mImages.add(R.mipmap.identity_jjr);
            mImages.add(R.mipmap.identity_zx);
            mImages.add(R.mipmap.identity_finance);
        }else if(type.equals("finance")){
            mImages.add(R.mipmap.identity_jjr_now);
            mImages.add(R.mipmap.identity_zx);
            mImages.add(R.mipmap.identity_finance_now);
        }else {
            mImages.add(R.mipmap.identity_jjr_now);
            mImages.add(R.mipmap.identity_zx_now);
            mImages.add(R.mipmap.identity_finance);
        }
        mViewPagerAdapter = new ViewPagerAdapter(this, mImages);
        // Keeps up to four pages attached on each side, and the margin of -20 pixels makes
        // neighbouring pages overlap so the transformer's effect stays visible.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setPageMargin(-20);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setPageTransformer(false, new GalleryTransformer());
        // The starting page comes from the same type branches as the images, and an unknown type
        // starts on the same page as a missing one.
        if(TextUtils.isEmpty(type)){
            mViewPager.setCurrentItem(1000003);
        }else if(type.equals("agent")){
            mViewPager.setCurrentItem(1000002);
        }else if(type.equals("finance")){
            mViewPager.setCurrentItem(1000004);
        }else{
            mViewPager.setCurrentItem(1000003);
        }

        CircleIndicator indicator = findViewById(R.id.indicator);
        // The count of 3 matches the three images added above; changing the list means changing
        // this number too.
        indicator.setViewPager(mViewPager, 3);
    }
    private void judge_close() {

        String type = getIntent().getStringExtra("type");
        mImages.clear();
        if(TextUtils.isEmpty(type)){
            mImages.add(R.mipmap.identity_jjr_now);
            mImages.add(R.mipmap.identity_zx_now);
        }else if(type.equals("agent")){
            mImages.add(R.mipmap.identity_jjr);
            mImages.add(R.mipmap.identity_zx);
        }else {
            mImages.add(R.mipmap.identity_jjr_now);
            mImages.add(R.mipmap.identity_zx_now);
        }
        mViewPagerAdapter = new ViewPagerAdapter(this, mImages);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(-20);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setPageTransformer(false, new GalleryTransformer());
        if(TextUtils.isEmpty(type)){
            mViewPager.setCurrentItem(1000001);
        }else if(type.equals("agent")){
            mViewPager.setCurrentItem(1000000);
        }else{
            mViewPager.setCurrentItem(1000001);
        }

        CircleIndicator indicator = findViewById(R.id.indicator);
        // The count of 2 matches the two-image list built in this mode.
        indicator.setViewPager(mViewPager, 2);
    }

    private void settitle() {
        StatusBarUtil.setTransparentForImageView(this, null);
        Utils.setStatusTextColor(true,this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("请选择身份类别");
    }
}
