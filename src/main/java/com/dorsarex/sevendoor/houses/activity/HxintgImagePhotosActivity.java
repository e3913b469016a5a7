/*
 * Shows a building's house-type pictures in a swipeable pager with a page counter. onCreate reads
 * three string-list extras, using empty lists when one is missing, and builds a
 * FragmentStatePagerAdapter whose page count comes from the image list alone. Titles and areas are
 * looked up at the same index and may be shorter. A page-change listener, plus one call at the end
 * of onCreate, keeps the counter in step with the visible page.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import java.util.ArrayList;

/**
 * House-type pictures of a building: extras "huxing_Image", "huxing_Title" and "huxing_Area" are
 * index-aligned lists; each page shows the picture with its type and area.
 */
public class HxintgImagePhotosActivity extends AppCompatActivity {
    private ArrayList<String> mImages;
    private ArrayList<String> mTitles;
    private ArrayList<String> mAreas;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_photos);
        mImages = listExtra("huxing_Image");
        mTitles = listExtra("huxing_Title");
        mAreas = listExtra("huxing_Area");
        ((TextView) findViewById(R.id.main_title)).setText("户型图");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIndicator = (TextView) findViewById(R.id.indicator_text);
        ViewPager pager = (ViewPager) findViewById(R.id.pager_image);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return new PictrueFragment(mImages.get(i), item(mTitles, i), item(mAreas, i));
            }

            @Override
            public int getCount() {
                return mImages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        showIndicator(0);
    }

    /**
     * A missing extra becomes an empty list rather than null, so size() and get() need no null
     * checks; with no images the pager has no pages.
     */
    private ArrayList<String> listExtra(String key) {
        ArrayList<String> list = getIntent().getStringArrayListExtra(key);
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * Bounds-checked lookup. With 4 images and 2 titles, pages 3 and 4 get a null title instead of
     * an IndexOutOfBoundsException.
     */
    private static String item(ArrayList<String> list, int i) {
        return i < list.size() ? list.get(i) : null;
    }

    /**
     * Turns the zero-based index into a one-based count, so index 1 of 4 shows "2/4". With no
     * images the text is blank rather than "1/0".
     */
    private void showIndicator(int i) {
        mIndicator.setText(mImages.isEmpty() ? "" : (i + 1) + "/" + mImages.size());
    }
}
