/*
 * Shows one image from a URL in a zoomable view, with an optional title and area caption. The
 * constructor stores the URL, title and area in the fragment arguments, and onCreateView reads
 * them back before initView runs. initView opens a progress dialog and picks a load path from the
 * URL's extension. A gif loads straight into scalePicItem. Any other image is first fetched as a
 * bitmap only to measure it: a portrait image taller than the screen height minus 64dp goes into
 * scalePicItemPic inside a scroll view, and everything else loads into scalePicItem. A tap on
 * scalePicItem sets the shared static CLICK_STATUS to false.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.scaleview.ScaleView;

public class PictrueFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife fills these fields in onCreateView and unbind clears them in onDestroyView, so
     * the views may be used only between those two calls.
     */
    @BindView(R.id.scale_pic_item)
    ScaleView scalePicItem;
    @BindView(R.id.titke)
    TextView mTitke;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.ll_pic_item)
    LinearLayout llPicItem;
    @BindView(R.id.scale_pic_item_pic)
    ScaleView scalePicItemPic;
    @BindView(R.id.scale_pic_item_sv)
    ScrollView scalePicItemSv;
    /**
     * The constructor sets these fields, but onCreateView overwrites them from the arguments, so
     * the argument values are the ones the views show.
     */
    private String showUrl;
    private String title;
    private String area;
    private MProgressDialog mMProgressDialog;
    Unbinder unbinder;
    /**
     * Static, so every instance in the process shares it; onClick only ever sets it to false, and
     * nothing in this class sets it back to true.
     */
    public static boolean CLICK_STATUS = true;

    /**
     * The framework rebuilds the fragment with this constructor and hands back its arguments.
     */
    public PictrueFragment() {
    }

    /**
     * The values also go into the arguments so that a fragment rebuilt through the empty
     * constructor still has its URL, title and area when onCreateView reads them.
     */
    public PictrueFragment(String showUrl, String title, String area) {
        this.title = title;
        this.showUrl = showUrl;
        this.area = area;
        Bundle args = new Bundle();
        args.putString("showUrl", showUrl);
        args.putString("title", title);
        args.putString("area", area);
        setArguments(args);
    }

    public PictrueFragment(String showUrl) {
        // A null title hides the caption row in initView, and the area label gets a null text.
        this(showUrl, null, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root element's layout_ attributes are
        // not applied here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.scale_pic_item, null);
        unbinder = ButterKnife.bind(this, view);
        showUrl = getArguments().getString("showUrl");
        title = getArguments().getString("title");
        area = getArguments().getString("area");
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The dialog is shown before any request starts; the Glide callbacks below close it when a
        // load succeeds or fails.
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        mMProgressDialog.show();
        // The extension is read from the URL text, not from the server's content type. When it is
        // empty, the image is loaded as a bitmap like any other that is not a gif.
        String extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(showUrl);
            if (extensionFromMimeType.equals("gif")) {
                // SOURCE caches the original downloaded data on disk. Both listener methods return
                // false, so Glide still does its normal handling of the target after the dialog is
                // dismissed.
                Glide.with(getContext()).load(showUrl).
                        asGif().
                        fitCenter().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        listener(new RequestListener<String, GifDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                mMProgressDialog.dismiss();
                                ToastUtils.show("加载失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                mMProgressDialog.dismiss();
                                return false;
                            }
                        }).
                        into(scalePicItem);
            } else {
                // The threshold is computed once, before the asynchronous load, and captured as a
                // final value for the callback below.
                final int androiodScreenProperty = getAndroiodScreenProperty();
                // This bitmap is used only to read its size; the visible image comes from a second
                // request on the same URL inside onResourceReady.
                Glide.with(this).load(showUrl).asBitmap().
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // Unlike the other failure paths, this one only closes the dialog
                                // and shows no toast.
                                mMProgressDialog.dismiss();
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int picHeight = resource.getHeight();
                                int picWidth = resource.getWidth();
                                // Example with a threshold of 1728 px (a 1920 px screen at density
                                // 3 minus 192 px): a 1000x3000 image takes the scroll path; a
                                // 1000x1500 image and a 3000x1000 image both load into
                                // scalePicItem.
                                if (picHeight > picWidth) {
                                    if (picHeight>androiodScreenProperty){
                                        // The three visibility changes swap which image view is
                                        // shown, so only one of the two views displays the
                                        // picture.
                                        scalePicItemPic.setVisibility(View.VISIBLE);
                                        scalePicItem.setVisibility(View.GONE);
                                        scalePicItemSv.setVisibility(View.VISIBLE);
                                        // The long image is drawn in scalePicItemPic inside the
                                        // scroll view, so the user can scroll its full height; the
                                        // dialog is passed along with it.
                                        GlideUtils.photowhite(getActivity(),showUrl,scalePicItemPic,mMProgressDialog);
                                    }else {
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
                                } else {
                                    // This branch handles landscape and square images: an image
                                    // whose height equals its width fails the strict greater-than
                                    // test and lands here.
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
        // The caption row appears only when the title is non-empty, while the area text is set in
        // every case.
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
        // This clears the bound view fields, and the fragment's next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the first tap changes anything; after that the flag is already false and later taps
        // have no effect.
        if (v.getId() == R.id.scale_pic_item) {
            if (CLICK_STATUS) {
                CLICK_STATUS = false;
            }
        }
    }

    // 获取屏幕高度减去64dp后的高度
    public int getAndroiodScreenProperty() {
        // heightPixels is the full height of the default display in pixels, read from the window
        // manager's metrics.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int height = dm.heightPixels;       // 屏幕高（像素）
        return height - DpUtils.dp2px(getActivity(), 64);
    }
}
