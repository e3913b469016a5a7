/*
 * Feeds a ListView with decoration-style entries, one row each, showing a title, a description, a
 * count of the entry's pictures and its first picture as a rounded thumbnail. getView inflates a
 * row only when there is none to recycle and keeps its ViewHolder in the view tag. It then sets
 * all four fields on every call, so values left from a reused row are overwritten. Pictures load
 * through the shared Universal Image Loader instance with the options from getWholeOptions.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ZhengXuiEntity1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ZhuangxiuAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and read on every getCount and getView call, so a null list makes getCount
     * throw.
     */
    private List<ZhengXuiEntity1.DataBean.DecorationStyelListBean> mList;

    public ZhuangxiuAdapter(Context context, List<ZhengXuiEntity1.DataBean.DecorationStyelListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so a new row is inflated with no
        // parent and its holder is stored in the tag, letting later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zhuangitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty or null title or detail is written as an empty string rather than skipped, so a
        // recycled row never keeps another entry's text.
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            viewHolder.mTextTitle.setText(mList.get(position).getTitle() + "");
        } else {
            viewHolder.mTextTitle.setText("");
        }
        if (!TextUtils.isEmpty(mList.get(position).getDetail())) {
            viewHolder.mDesc.setText(mList.get(position).getDetail() + "");
        } else {
            viewHolder.mDesc.setText("");
        }
        // With pictures present the count reads, for example, 共3 for three of them, and the first
        // picture's URL is loaded. getImg() is dereferenced directly, so that first item must
        // carry an image.
        if (mList.get(position).getData()!=null&&mList.get(position).getData().size() > 0) {
            viewHolder.mTextNum.setText("共" + mList.get(position).getData().size());
            ImageLoader.getInstance().displayImage(mList.get(position).getData().get(0).getImg().getUrl(), viewHolder.mImage, getWholeOptions());
        } else {
            // With no pictures, any load still pending for this recycled ImageView is cancelled so
            // it cannot land later, and the placeholder is shown instead.
            viewHolder.mTextNum.setText("");
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.mImage);
            viewHolder.mImage.setImageResource(R.mipmap.placeholder_img);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.text_num)
        TextView mTextNum;
        @BindView(R.id.desc)
        TextView mDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds a new options object on each call. It shows the placeholder while loading, for an
     * empty URL and on failure, caches in memory and on disk, and decodes subsampled RGB_565
     * bitmaps to cut memory. The displayer rounds the corners with radius 20 and fades the view in
     * over 100 ms unless the bitmap came from the memory cache, so rows scrolled back into view
     * appear at once.
     */
    private static DisplayImageOptions getWholeOptions() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder_img)
                .showImageForEmptyUri(R.mipmap.placeholder_img)
                .showImageOnFail(R.mipmap.placeholder_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        new RoundedBitmapDisplayer(20).display(bitmap, imageAware, loadedFrom);  //圆角
                        if (loadedFrom != LoadedFrom.MEMORY_CACHE) {
                            FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), 100);//动画时长值
                        }
                    }
                })
                .build();
        return options;
    }
}
