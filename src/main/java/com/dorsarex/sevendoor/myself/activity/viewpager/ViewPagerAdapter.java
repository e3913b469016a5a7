/*
 * Feeds a ViewPager an endless loop of image pages cycled from a list of resource IDs, and tapping
 * a page sets the app identity from the page's slot in that loop and opens MainActivity. Each page
 * is a fresh ImageView added to the container on instantiate and removed on destroy. The view
 * itself is the key object that isViewFromObject compares.
 */
package com.dorsarex.sevendoor.myself.activity.viewpager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    // 上下文
    private Context mContext;
    // 数据源
    private final List<Integer> mImages;

    public ViewPagerAdapter(Context context, List<Integer> images) {
        this.mContext = context;
        this.mImages = images;
    }

    // 总页数
    @Override
    public int getCount() {
        // Reports a near-unbounded page count so swiping seems endless; positions are mapped back
        // into the list with modulo, so the list must not be empty.
        return Integer.MAX_VALUE;
    }

    // 判断标签和View是否为同一对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    // 实例化一个界面
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(mContext,200f),DensityUtil.dip2px(mContext,400f)));
        // Position 7 with three images shows image 7 % 3 = 1.
        image.setImageResource(mImages.get(position % mImages.size()));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,MainActivity.class);
                // The current identity is read before the switch below, so the extra carries the
                // identity in force before this tap; slots other than 0, 1 and 2 leave it
                // unchanged.
                intent.putExtra("after_identity", MyApplication.getInstance().CURRENT_IDENTITY);
                if (position %mImages.size()==0){
                    MyApplication.getInstance().setAppIndentity(AppConstant.APP_BROKER);
                }else if (position % mImages.size()==1){
                    MyApplication.getInstance().setAppIndentity(AppConstant.APP_DECORATE);
                }else if (position %mImages.size()==2){
                    MyApplication.getInstance().setAppIndentity(AppConstant.APP_FINANCE);
                }
                mContext.startActivity(intent);
            }
        });
        return image;
    }

    // 销毁一个界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
