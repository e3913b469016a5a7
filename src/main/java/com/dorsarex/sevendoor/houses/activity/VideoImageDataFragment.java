/*
 * Shows one picture, given by showUrl, inside a fragment with a progress dialog over it while it
 * loads. Glide plays a URL with a lowercase "gif" extension as an animation in scalePicItem. Any
 * other URL is first loaded as a bitmap only to measure it. A portrait image taller than the
 * usable screen height is then shown in the scroll view through GlideUtils.photowhite. Anything
 * else is loaded again into scalePicItem.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.scaleview.ScaleView;

import java.util.ArrayList;
import java.util.List;

public class VideoImageDataFragment extends Fragment implements View.OnClickListener {
    private String area;
    private String title;
    Unbinder unbinder;
    @BindView(R.id.scale_pic_item) ScaleView scalePicItem;
    @BindView(R.id.titke) TextView mTitke;
    @BindView(R.id.area) TextView mArea;
    @BindView(R.id.ll_pic_item) LinearLayout llPicItem;
    @BindView(R.id.scale_pic_item_pic) ScaleView scalePicItemPic;
    @BindView(R.id.scale_pic_item_sv) ScrollView scalePicItemSv;
    List<VideoImageEntity.VideoDataBean> mImages = new ArrayList<>();
    int position = 0;
    /**
     * Static, so every instance of this fragment shares the value: the first tap on scalePicItem
     * in any of them sets it false.
     */
    public static boolean CLICK_STATUS = true;
    private  String showUrl;
    private MProgressDialog mMProgressDialog;

    /**
     * The framework rebuilds the fragment with this constructor and hands back its arguments.
     */
    public VideoImageDataFragment() {
    }

    /**
     * mImages and position are stored, but this class reads only showUrl, which the arguments keep.
     */
    public VideoImageDataFragment(List<VideoImageEntity.VideoDataBean> mImages,String showUrl,int position){
        this.mImages = mImages;
        this.position = position;
        this.showUrl = showUrl;
        Bundle args = new Bundle();
        args.putString("showUrl", showUrl);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is ignored and no parent is passed, so the root's layout parameters from
        // XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.video_image_item,null);
        unbinder = ButterKnife.bind(this, view);
        // Read back from the arguments so that a fragment rebuilt through the empty constructor
        // still gets its URL. That constructor sets no arguments itself.
        showUrl = getArguments().getString("showUrl");

        initView(view);
        return view;
    }
    private void initView(View view) {
        mMProgressDialog = new MProgressDialog(getActivity(),true);
        // Shown before any request. It is dismissed when a load succeeds or fails, or handed to
        // GlideUtils.photowhite for tall images.
        mMProgressDialog.show();
        String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(showUrl);

            // The match is case-sensitive, so "GIF", like a url with no extension, takes the bitmap
            // branch.
            if (extensionFromUrl.equals("gif")) {
                Glide.with(getContext()).load(showUrl)
                        .asGif().fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new RequestListener<String, GifDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                mMProgressDialog.dismiss();
                                ToastUtils.show("加载失败");
                                // Returning false lets Glide carry on with its normal failure or
                                // result handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                mMProgressDialog.dismiss();
                                return false;
                            }
                        })
                        .into(scalePicItem);

            } else {
                // Measured once before the request and made final so the anonymous target can read
                // it.
                final int androiodScreenProperty = getAndroiodScreenProperty();
                Glide.with(this).load(showUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                mMProgressDialog.dismiss();
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                // For example, with a limit of 1728, a 1080x3000 bitmap takes the
                                // scroll branch, while 1080x1500 or 2000x1900 is shown directly.
                                if (height > width && height > androiodScreenProperty) {
                                    scalePicItemPic.setVisibility(View.VISIBLE);
                                    scalePicItem.setVisibility(View.GONE);
                                    scalePicItemSv.setVisibility(View.VISIBLE);
                                    GlideUtils.photowhite(getActivity(),showUrl,scalePicItemPic,mMProgressDialog);
                                } else {
                                    scalePicItemPic.setVisibility(View.GONE);
                                    scalePicItem.setVisibility(View.VISIBLE);
                                    scalePicItemSv.setVisibility(View.GONE);

                                    Glide.with(getContext()).load(showUrl)
                                            .listener(new RequestListener<String, GlideDrawable>() {
                                                @Override
                                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                    mMProgressDialog.dismiss();
                                                    ToastUtils.show("加载失败");
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                    mMProgressDialog.dismiss();
                                                    return false;
                                                }
                                            })
                                            .into(scalePicItem);
                                }

                            }
                        });

            }
        // llPicItem is shown only when title is non-empty.
        if (!TextUtils.isEmpty(title)) {
            mTitke.setText(title);
            llPicItem.setVisibility(View.VISIBLE);
        } else {
            llPicItem.setVisibility(View.GONE);
        }
        mArea.setText(area);

        scalePicItem.setOnClickListener(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView, so none of them may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scale_pic_item:
                // After the first tap it returns early, so later taps take no action.
                if (CLICK_STATUS) {
                    CLICK_STATUS = false;
                    return;
                }

        }
    }

    /**
     * 获取Android可用高度
     */
    public int getAndroiodScreenProperty() {
        // Returns the full display height in pixels minus what DpUtils.dp2px gives for 64 dp. For
        // example, a 1920-pixel display where that conversion gives 192 yields 1728.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;       // 屏幕高度（像素）
        return height - DpUtils.dp2px(getActivity(),64.0F);
    }


}
