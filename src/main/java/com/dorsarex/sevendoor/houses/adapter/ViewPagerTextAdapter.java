/*
 * Feeds a ViewPager with text snippet pages that can carousel. Each page inflates the same row
 * layout used by TextDataAdapter, shows a snippet's text and copies it to the clipboard on click.
 * Positions beyond the list length wrap around it by modulo.
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

public class ViewPagerTextAdapter extends PagerAdapter {

    private Context mContext;
    private final List<VideoImageEntity.TextContentBean> mImages;

    public ViewPagerTextAdapter(Context context, List<VideoImageEntity.TextContentBean> list) {
        mContext = context;
        mImages = list;
    }

    /**
     * With 3 items the pager sees Integer.MAX_VALUE pages; with 0, 1 or 2 it sees the real count,
     * so an empty list yields no pages at all.
     */
    @Override
    public int getCount() {
        // 无限轮播：超过两条时返回整数最大值

        return mImages.size() > 2 ? Integer.MAX_VALUE : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a view matches only its own
        // page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // 1,初始化一个View
        View view = LayoutInflater.from(mContext).inflate(R.layout.guest_textadapter, null);

        final TextView mAdapterText = ((TextView) view.findViewById(R.id.mAdapterText));
        final TextView mAdapterCopy = ((TextView) view.findViewById(R.id.mAdapterCopy));
        ImageView mAdapterDelete = (ImageView) view.findViewById(R.id.mAdapterDelete);

        // 2, 将这个view添加到viewpager中
        container.addView(view);

        // 4,设置数据
        mAdapterDelete.setVisibility(View.GONE);
        // Pages wrap by modulo: with 3 items, position 7 shows item 7 % 3 = 1. Division by zero
        // cannot happen here, because an empty list gives a count of 0 and no page is ever
        // created.
        mAdapterText.setText(mImages.get(position % mImages.size()).getText() + "");

        // 3,给每一个view设置点击事件
        mAdapterCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses the same wrapped index as the displayed text, so the copy matches what the
                // page shows.
                cmb.setText(mImages.get(position % mImages.size()).getText());
                To.toast("复制成功");
            }
        });

        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the inflated view, so removing it undoes the addView done in instantiateItem.
        container.removeView((View) object);
    }
}
