/*
 * Shows full-size pictures from a list of urls in a swipeable pager, opened at a requested page,
 * with a page counter. onCreate reads the url list, the start position and the title extras, then
 * builds a FragmentStatePagerAdapter sized by the url list. It moves to the start page only when
 * that page exists. The counter is set from the pager's current item and updated on each page
 * change.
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
 * Big-picture pager over the urls of extra "imageshow", opened at extra "position" (an int, or a
 * number as text). Extra "tag" "gone" hides the title; otherwise "title" (or "tag") names it.
 */
public class ImagePhotosActivity extends AppCompatActivity {
    private ArrayList<String> mImages;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_photos);
        // A missing extra is replaced by an empty list, so getCount and showIndicator never see
        // null.
        mImages = getIntent().getStringArrayListExtra("imageshow");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int position = readPosition();
        String tag = getIntent().getStringExtra("tag");
        String title = getIntent().getStringExtra("title");
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        // Only the exact text "gone" hides the title. Otherwise the title extra wins, then the tag
        // text itself, then the default; tag "相册" with no title shows "相册".
        if ("gone".equals(tag)) {
            mainTitle.setVisibility(View.GONE);
        } else {
            mainTitle.setVisibility(View.VISIBLE);
            mainTitle.setText(title != null ? title : tag != null ? tag : "图片详情");
        }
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
                return new PictrueFragment(mImages.get(i));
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
        // An out-of-range start is ignored, so the pager stays on page 0. With 5 urls, position 7
        // or -1 opens the first page and position 2 opens the third.
        if (position >= 0 && position < mImages.size()) {
            pager.setCurrentItem(position);
        }
        // Reads the pager rather than the position, so the counter stays correct when the position
        // was rejected, e.g. "3/5" after a valid 2.
        showIndicator(pager.getCurrentItem());
    }

    /**
     * Takes an Integer extra as it is and parses any other value's trimmed text, so " 2 " gives 2.
     * Unparseable text, a missing extra or missing extras all give 0.
     */
    private int readPosition() {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get("position");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private void showIndicator(int i) {
        mIndicator.setText(mImages.isEmpty() ? "" : (i + 1) + "/" + mImages.size());
    }
}
