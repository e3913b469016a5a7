/*
 * Backs a ViewPager of images and videos from a list of VideoDataBean items, wrapping around
 * endlessly once there are more than two. Each page shows the picture or the video cover through
 * Glide and wires its clicks: images open a detail screen, are saved or are shared, while videos
 * are played or saved. When a video's stored URL is unusable, the URL is fetched by id through
 * VideoPresenterImpl, and one of two callbacks routes the result to magnify or magnifySave.
 * Sharing goes through a popup that posts codes to mHandler, which reads the imageCover field set
 * just before the popup opened.
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.VideoImageDateActivity;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowShareCircle;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;
import java.util.List;

public class ViewPagerVideoAdapter extends PagerAdapter {
    private final List<VideoImageEntity.VideoDataBean> mImages;
    private Activity mContext;
    /**
     * Share file path read back from preferences under "savaImage_video" when the handler gets
     * code 1000 or 4000.
     */
    String image_url;
    /**
     * Shared state between the share click and mHandler: set to the page's image URL before the
     * popup opens, then used to build the UMImage for every share code.
     */
    String imageCover;
    /**
     * Receives a video URL fetched by id and plays it; used by getvideourl.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String videourl) {
            magnify(videourl);
        }
    };
    /**
     * Same as callback, but saves the fetched video URL instead of playing it; used by
     * getvideourlSave.
     */
    VideoVallback callbackSave = new VideoVallbackImpl() {
        @Override
        public void videourl(String videourl) {
            magnifySave(videourl);
        }
    };

    
    public ViewPagerVideoAdapter(Activity mContext, List<VideoImageEntity.VideoDataBean> mImages) {
        this.mContext = mContext;
        this.mImages = mImages;
       
    }

    /**
     * With more than two items the count is effectively endless, and every page maps back with
     * position % size, e.g. 3 items and position 7 gives index 7 % 3 = 1. With one or two items it
     * pages normally, and an empty list gives 0 pages.
     */
    @Override
    public int getCount() {
        if (mImages.size()>2) {
            return Integer.MAX_VALUE;

        }
        return mImages.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container by hand; the view itself is
        // returned as the page key that isViewFromObject and destroyItem rely on.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_image_layout, null);
         ImageView imageView = view.findViewById(R.id.video_image);            
         ImageView imShare = view.findViewById(R.id.image_share);
         TextView textSave = view.findViewById(R.id.text_save);
        ImageView imageVideo = view.findViewById(R.id.iv_media_start);
        container.addView(view);
        // Only the exact type "img" counts as an image; any other type is handled as a video,
        // showing its cover and play icon and hiding the share icon.
        if(mImages.get(position % mImages.size()).getType().equals("img")){
            imShare.setVisibility(View.VISIBLE);
            imageVideo.setVisibility(View.GONE);
            Glide.with(mContext).load(mImages.get(position % mImages.size()).getImg_url()).into(imageView);
        }else {
            imShare.setVisibility(View.GONE);
            imageVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mImages.get(position % mImages.size()).getCover_url().getImg_url()).into(imageView);

        }

        //分享
        imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecked on click, so a video page never reaches the share popup even if the
                // hidden icon were triggered.
                if(mImages.get(position % mImages.size()).getType().equals("img")){
                    imageCover=mImages.get(position % mImages.size()).getImg_url();
                    // The image is saved for sharing before the popup opens, so the share target
                    // can pick it up once the user chooses one.
                    Utils.saveToPhoneShare(mContext, imageCover);
                    new PopWindowShareCircle(mContext, mContext.getWindow(), mHandler).showPopupWindow();
                }
            }
        });

        textSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mImages.get(position % mImages.size()).getType().equals("img")){
                Utils.saveToPhone(mContext, mImages.get(position % mImages.size()).getImg_url());
                }else {
                    // A video URL is used directly only when it is non-empty and not equal to the
                    // fixed host-only URL; otherwise the URL is fetched by video id and saved when
                    // callbackSave fires.
                    if (!"https://oss-cn-shanghai.aliyuncs.com".equals(mImages.get(position % mImages.size()).getVideo_url())&&!TextUtils.isEmpty(mImages.get(position % mImages.size()).getVideo_url())) {
                        magnifySave(mImages.get(position % mImages.size()).getVideo_url());
                    } else {
                        getvideourlSave(mImages.get(position % mImages.size()).getVideo_id());
                    }
                }

            }
        });

        //点击图片查看详情

         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(mImages.get(position % mImages.size()).getType().equals("img")){
                     Intent it = new Intent(mContext, VideoImageDateActivity.class);
                     // The wrapped index is passed, not the raw pager position, so the detail
                     // screen gets an index inside the list.
                     it.putExtra("position", position % mImages.size());
                     it.putExtra("tag", "gone");
                     it.putExtra("title", "拓客资料详情");
                     Bundle bundle=new Bundle();
                     // The whole list is passed so the detail screen can page through it; the cast
                     // throws ClassCastException if the list implementation is not Serializable.
                     bundle.putSerializable("imageshow",(Serializable)mImages);
                     it.putExtras(bundle);
                     mContext.startActivity(it);
                 }

             }
        });

        //点击视频播放
        imageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same usable-URL rule as saving: play directly, or fetch by id and play when
                // callback fires.
                if (!"https://oss-cn-shanghai.aliyuncs.com".equals(mImages.get(position % mImages.size()).getVideo_url())&&!TextUtils.isEmpty(mImages.get(position % mImages.size()).getVideo_url())) {
                    magnify(mImages.get(position % mImages.size()).getVideo_url());
                } else {
                    getvideourl(mImages.get(position % mImages.size()).getVideo_id());
                }
            }
        });

        return view;
    }
    /**
     * Each call builds a new presenter; the result comes back asynchronously through callback
     * rather than as a return value.
     */
    public void getvideourl(String id) {
        VideoPresenterImpl presenter= new VideoPresenterImpl(callback);
        presenter.getid(id);
    }
    /**
     * Like getvideourl, but the fetched URL is saved through callbackSave.
     */
    public void getvideourlSave(String id) {
        VideoPresenterImpl presenter= new VideoPresenterImpl(callbackSave);
        presenter.getid(id);
    }
    //播放视频
    public void magnify(String video_url) {
        Intent intent = new Intent(mContext, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", video_url);
        mContext.startActivity(intent);
    }    //保存视频
    /**
     * Videos are saved through the same helper used for images.
     */
    public void magnifySave(String video_url) {
        Utils.saveToPhone(mContext, video_url);
    }

    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as the page key.
        container.removeView((View)object);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

     Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The thumbnail is built from imageCover for every code, including codes that never
            // use it.
            UMImage thumb = new UMImage(mContext,imageCover);
            switch (msg.what) {
                // Code 1000 opens the in-app friend share screen with the saved file path, and
                // only when the preference value is non-null.
                case 1000:
                    image_url = PreferencesUtils.getString(mContext, "savaImage_video");
                    if (image_url != null) {
                        Intent intent = new Intent(mContext,
                                FriendShareActivity.class);
                        if (image_url != null) {
                            // 图片文件
                            intent.putExtra("file_path", image_url);
                            // 分享类型
                            intent.putExtra("shareType","bunnerImage");
                        }
                        mContext.startActivity(intent);
                    }
                    break;
                // Codes 2000 and 3000 share the image with empty text to SHARE_MEDIA.WEIXIN and
                // WEIXIN_CIRCLE, and results are reported through umShareListener.
                case 2000:
                    //微信好友
                    new ShareAction(mContext)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .setCallback(umShareListener)//回调监听器
                            .withText("")//分享内容
                            .withMedia(thumb)
                            .share();
                    break;
                case 3000:
                    new ShareAction(mContext)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                            .setCallback(umShareListener)//回调监听器
                            .withText("")//分享内容
                            .withMedia(thumb)//分享图片


                            .share();
                    break;
                // Code 4000 mirrors 1000 but opens MyCicleActivity instead.
                case 4000:
                    image_url = PreferencesUtils.getString(mContext, "savaImage_video");
                    if (image_url != null) {
                        Intent intent = new Intent(mContext,
                                MyCicleActivity.class);
                        if (image_url != null) {
                            // 图片文件
                            intent.putExtra("file_path", image_url);
                            // 分享类型
                            intent.putExtra("shareType","bunnerImage");
                        }
                        mContext.startActivity(intent);
                    }
                    break;
                case 5000:
                    // Runtime permissions exist only from Android M, so older versions share to QQ
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasCameraRequest = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasCameraRequest != PackageManager.PERMISSION_GRANTED) {
                            //弹出
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                            // Returns without sharing once the permission request is shown, using
                            // request code 123. The share is not retried here after the user
                            // answers.
                            return;
                        } else {
                            new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener).withText("")
                                    .withMedia(thumb).share();
                        }
                    } else {
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener).withText("")
                                .withMedia(thumb).share();
                    }

                    //qq好友
                    break;
                // Code 6000 shares to SINA. Any code not listed is ignored apart from building the
                // thumbnail.
                case 6000:
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).withText("")
                            .withMedia(thumb).share();
                    break;
            }
        }
    };

    /**
     * Only a successful result and a cancel show a toast; the start and error callbacks do
     * nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Toast.makeText(mContext, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(mContext, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

}
