/*
 * A pager adapter that shows one image per page from a resource id array. Each page is a newly
 * inflated view, and that view itself serves as the page key. Only the final page shows a button,
 * which reports its position through the onclikitem callback.
 */
package com.dorsarex.sevendoor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public class GuidanceAdapter extends PagerAdapter {
    private final Context context;
    private final int[] images;
    private final onclikitem onclik;

    public GuidanceAdapter(Context context, int[] images, onclikitem onclik) {
        this.context = context;
        this.images = images;
        this.onclik = onclik;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(context, R.layout.viewpager_item, null);

        ImageView mImageView = (ImageView) view.findViewById(R.id.viewpager_iv);
        Button mButton = (Button) view.findViewById(R.id.viewpager_bt);

        mImageView.setImageResource(images[position]);
        // For the four guide images this shows the button only at position 3; every other page
        // hides it.
        if (position == images.length - 1) {
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
        // A listener is set on every page, but only the visible one on the last page can be
        // tapped.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclik.item(position);
            }
        });
        // The view must be added to the container before it is returned, or the pager shows a
        // blank page.
        container.addView(view);
        return view;
    }

    public interface onclikitem {

        void item(int position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view that was returned as the key keeps the container from keeping pages
        // that are no longer shown.
        container.removeView((View) object);
    }
}
