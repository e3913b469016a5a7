/*
 * Presents a fixed list of ImageViews as pager pages, each page object being the ImageView itself.
 * Taps and long presses are forwarded to a ViewPagerCallback together with the page index. The
 * list reference is kept as given, and getCount follows its size.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.sevendoor.group.view.ViewPagerCallback;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private final List<ImageView> imagelist;
    private final ViewPagerCallback viewpagercallback;

    public ViewPagerAdapter(List<ImageView> list, ViewPagerCallback viewpagercallback) {
        imagelist = list;
        this.viewpagercallback = viewpagercallback;
    }
    @Override
    public int getCount() {
        return imagelist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = imagelist.get(position);
        // A view can have only one parent, so destroyItem must remove the ImageView before the
        // pager instantiates the same position again; otherwise addView throws.
        container.addView(imageView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                viewpagercallback.OnLongClickListener(position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpagercallback.OnClickListener(position);
            }
        });
        // Centre-crop fills the page and trims whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置显示的中心点缩放比例

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found again by position in the list rather than through the object argument;
        // both refer to the same ImageView.
        container.removeView(imagelist.get(position));
    }
}
