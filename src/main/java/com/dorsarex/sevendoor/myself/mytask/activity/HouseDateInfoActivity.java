/*
 * Shows the detail of one property news post, fetched by id. onCreate reads the "id" and "from"
 * extras, chooses whether the delete icon or the share button is visible, and starts getData. The
 * response is parsed with Gson into mDataListBean, which setData renders and which the share and
 * image-tap handlers read later. setData picks a media layout from the post type and image count,
 * and onSwitch shows one of the big image, the image grid or the video cover, or hides the media
 * frame. Tapping a grid image opens ImagePhotosActivity with the post's full image list.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.HouseActManyImageAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.myself.mytask.pop.PopHouseDataShare;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Registers itself as the grid adapter's tap listener in the MANYPIC and FOUR layouts, so
 * onRvItemClick runs only after a response has been rendered.
 */
public class HouseDateInfoActivity extends BaseActivity implements HouseActManyImageAdapter.OnRvItemClickListener{


    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_delete)
    ImageView mTvDelete;
    @BindView(R.id.rv_many_pic)
    RecyclerView mRvManyPic;
    @BindView(R.id.iv_big_pic)
    ImageView mIvBigPic;
    @BindView(R.id.iv_big_pic_gif)
    TextView mIvBigPicGif;
    @BindView(R.id.iv_media_face)
    ImageView mIvMediaFace;
    @BindView(R.id.iv_media_start)
    ImageView mIvMediaStart;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.rl_media)
    RelativeLayout mRlMedia;
    @BindView(R.id.fm_contain)
    FrameLayout mFmContain;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view_bottom_line)
    View mViewBottomLine;
    @BindView(R.id.ll_whole)
    InterceptLinerLayout mLlWhole;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout mRlZong;
    @BindView(R.id.wheadine_title)
    RelativeLayout mWheadineTitle;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Post id from the "id" extra, sent as the request's id parameter; it is 0 when the extra is
     * missing.
     */
    int id;
    private Subscription subscribe;
    /**
     * These are the layout keys passed to onSwitch, whose switch matches them by literal case
     * labels, so changing a value here would match no case and no media would be shown.
     */
    private String BIGPIC = "BIGPIC";
    private String MANYPIC = "MANYPIC";
    private String VEDIO = "VEDIO";
    private String SINGLE = "SINGLE";
    private String FOUR = "FOUR";
    /**
     * Recreated on every MANYPIC or FOUR render; both layouts use the same adapter class and
     * differ only in grid column count.
     */
    HouseActManyImageAdapter adapter;
    private MProgressDialog mMProgressDialog;
    private boolean isdelete = false;

    HoustActListEntity.DataListBean mDataListBean;
    /**
     * Reused buffer for the image list handed to the viewer. It must stay an ArrayList because
     * onRvItemClick casts it for putStringArrayListExtra.
     */
    private List<String> images = new ArrayList();
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    /**
     * True hides the delete icon and shows share; false, which is also the default when the extra
     * is absent, does the reverse.
     */
    private boolean from;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_date_info);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // The dialog is shown before the request and dismissed in both the success and the error
        // callback of getData.
        mMProgressDialog=new MProgressDialog(this,true);
        mMProgressDialog.show();
        id = getIntent().getIntExtra("id", 0);
        from = getIntent().getBooleanExtra("from", false);



        mTvTitle.setText("楼盘动态详情");
        if (from) {
            mTvDelete.setVisibility(View.GONE);
            mShare.setVisibility(View.VISIBLE);
        } else {
            mTvDelete.setVisibility(View.VISIBLE);
            mShare.setVisibility(View.GONE);
        }

        getData();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share does nothing until onNext has stored a parsed post, because mDataListBean
                // stays null before that.
                if (mDataListBean!=null){
                    new PopHouseDataShare(HouseDateInfoActivity.this,mDataListBean.getId()+"",mDataListBean.getShare_url(),mDataListBean.getTitle(),mDataListBean.getContent(),"").show(mShare);
                }
            }
        });
    }

    private void getData() {
        // mParams is shared state inherited from BaseActivity, so it is cleared first to drop any
        // parameters left from an earlier request.
        mParams.clear();
        mParams.put("id", String.valueOf(id));
        subscribe = NetWork.json("v3/3427/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String data) {
                super.onNext(data);
                // Set true after a successful fetch and false after a failed one.
                isdelete = true;
                Gson gson = new Gson();
                // The whole response string is parsed directly as one DataListBean, not as a list
                // entity.
                HoustActListEntity.DataListBean dataListBean = gson.fromJson(data, HoustActListEntity.DataListBean.class);
                mDataListBean = dataListBean;
                setData(mDataListBean);
                mMProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an error whose localized message equals this exact server text reveals the
                // delete view; any other failure just dismisses the dialog.
                if ("该微头条已被主人删掉了".equals(e.getLocalizedMessage())){
                    mTvDelete.setVisibility(View.VISIBLE);
                }
                isdelete = false;
                mMProgressDialog.dismiss();
            }
        });

        // Kept in the mSubscriptions collection inherited from BaseActivity, alongside the base
        // class's other subscriptions.
        mSubscriptions.add(subscribe);
    }

    private void setData(HoustActListEntity.DataListBean dataListBean) {
        // getType() must not be null or this line throws. For "IMG": exactly 4 images gives FOUR,
        // exactly 1 gives BIGPIC, 2, 3 or 5 and more give MANYPIC, and 0 or a null list gives
        // SINGLE. "VIDEO" gives VEDIO. Any other type leaves the media views as the layout set
        // them.
        if (dataListBean.getType().equals("IMG")) {
            if (dataListBean.getImages() != null) {
                if (dataListBean.getImages().size() == 4) {
                    onSwitch(FOUR, dataListBean);
                } else if (dataListBean.getImages().size() == 1) {
                    onSwitch(BIGPIC, dataListBean);
                } else if (dataListBean.getImages().size() > 1) {
                    onSwitch(MANYPIC, dataListBean);
                } else {
                    onSwitch(SINGLE, dataListBean);
                }
            } else {
                onSwitch(SINGLE, dataListBean);
            }
        } else if (dataListBean.getType().equals("VIDEO")) {
            onSwitch(VEDIO, dataListBean);
        }
        // Content is shown only when it is non-empty and mTvContent is currently visible, so once
        // this branch hides it, a later call does not make it visible again.
        if (dataListBean.getContent() != null && !dataListBean.getContent().equals("") && mTvContent.getVisibility() == View.VISIBLE) {
            mTvContent.setText(dataListBean.getContent().toString());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        if(dataListBean.getTitle()!=null&&!dataListBean.getTitle().equals("")){
            mTextTitle.setText(dataListBean.getTitle());
            mTextTitle.setVisibility(View.VISIBLE);
        }else{
            mTextTitle.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the value into text, so a null created_at is shown as "null"
        // rather than throwing.
        mTvTime.setText(dataListBean.getCreated_at() + "");
    }

    /**
     * Sets the visibility of mIvBigPic, mRlMedia and mRvManyPic so only the chosen layout's view
     * is shown; SINGLE also hides the enclosing mFmContain. BIGPIC reads getThumbs().get(0), so it
     * needs at least one thumb even though setData chose it from the images list.
     */
    private void onSwitch(String s, final HoustActListEntity.DataListBean listBean) {
        String suffix;
        switch (s) {
            //单张大图
            case "BIGPIC":
                mIvBigPic.setVisibility(View.VISIBLE);
                mRlMedia.setVisibility(View.GONE);
                mRvManyPic.setVisibility(View.GONE);
                mIvBigPic.setScaleType(ImageView.ScaleType.FIT_XY);
                // Only thumbs shorter than 1028 are passed to anewImageview2 with 200; taller ones
                // keep the view's current size.
                if (listBean.getThumbs().get(0).getImage_height() < 1028) {
                    GlideUtils.anewImageview2(listBean.getThumbs().get(0).getImage_width(), listBean.getThumbs().get(0).getImage_height(), mIvBigPic, 200, this);
                }
                // The placeholder follows the thumb's shape: wider than tall uses the 220_130 one,
                // taller uses 130_220, and equal sides use the square one. For example, an 800x600
                // thumb gets placeholder_220_130.
                if (listBean.getThumbs().get(0).getImage_width() > listBean.getThumbs().get(0).getImage_height()) {
                    GlideUtils.loadImageView(this, listBean.getThumbs().get(0).getThumb(), mIvBigPic, R.mipmap.placeholder_220_130);
                } else if (listBean.getThumbs().get(0).getImage_width() < listBean.getThumbs().get(0).getImage_height()) {
                    GlideUtils.loadImageView(this, listBean.getThumbs().get(0).getThumb(), mIvBigPic, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(this, listBean.getThumbs().get(0).getThumb(), mIvBigPic, R.mipmap.placeholder_img_1_1);
                }
                // 取得文件类型
                suffix = MimeTypeMap.getFileExtensionFromUrl(listBean.getThumbs().get(0).getUrl());
                // The extension comes from the first thumb's url, not its thumb address. An empty
                // extension leaves the GIF label's visibility unchanged.
                if (!TextUtils.isEmpty(suffix)) {
                    if (suffix.equals("gif")) {
                        mIvBigPicGif.setVisibility(View.VISIBLE);
                    } else {
                        mIvBigPicGif.setVisibility(View.GONE);
                    }
                }
                break;

            //多图
            case "MANYPIC":
                mIvBigPic.setVisibility(View.GONE);
                mRlMedia.setVisibility(View.GONE);
                mRvManyPic.setVisibility(View.VISIBLE);
                mRvManyPic.setLayoutManager(new GridLayoutManager(this, 3));
                adapter = new HouseActManyImageAdapter(this, listBean);
                adapter.setOnRvItemClickListener(this);
                mRvManyPic.setAdapter(adapter);
                break;
                            case "FOUR":
                                mIvBigPic.setVisibility(View.GONE);
                                mRlMedia.setVisibility(View.GONE);
                                mRvManyPic.setVisibility(View.VISIBLE);
                                // Exactly four images use 2 columns, which gives a 2x2 grid
                                // instead of a row of three plus one.
                                mRvManyPic.setLayoutManager(new GridLayoutManager(this, 2));
                                adapter = new HouseActManyImageAdapter(this, listBean);
                                adapter.setOnRvItemClickListener(this);
                                mRvManyPic.setAdapter(adapter);

                break;
            //小视频
            case "VEDIO":
                mIvBigPic.setVisibility(View.GONE);
                mRlMedia.setVisibility(View.VISIBLE);
                mRvManyPic.setVisibility(View.GONE);
                // The video cover is sized from the post's own width and height, not from a thumb,
                // with 220 as the last argument.
                GlideUtils.anewImageview(listBean.getImage_width(), listBean.getImage_height(), mIvMediaFace, 220);

                if (listBean.getImage_width() > listBean.getImage_height()) {
                    GlideUtils.loadImageView(this, listBean.getCover_url(), mIvMediaFace, R.mipmap.placeholder_220_130);
                } else if (listBean.getImage_width() < listBean.getImage_height()) {
                    GlideUtils.loadImageView(this, listBean.getCover_url(), mIvMediaFace, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(this, listBean.getCover_url(), mIvMediaFace, R.mipmap.placeholder_img_1_1);
                }

                // Worked example: 125 s gives m = 2 and seconds = 5, shown as "02:05"; 75 s gives
                // "01:15".
                int m = listBean.getDuration() / 60;
                int seconds = listBean.getDuration() % 60;
                String minuteText = m < 10 ? "0" + m : String.valueOf(m);
                // Seconds below 10 get a leading zero here, and minutes were padded to two digits
                // above. So 65 s shows "01:05", and 6000 s shows "100:00" because minutes of 100
                // or more print in full.
                if (String.valueOf(seconds).length() == 1) {
                    mTvDuration.setText(minuteText + ":0" + seconds);
                } else {
                    mTvDuration.setText(minuteText + ":" + seconds);
                }
                break;
            //无图
            case "SINGLE":
                mFmContain.setVisibility(View.GONE);
                mIvBigPic.setVisibility(View.GONE);
                mRlMedia.setVisibility(View.GONE);
                mRvManyPic.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Loads url into mImageView with the def placeholder and no fade animation. Both listener
     * methods return false, so Glide still applies its default handling of the loaded image or the
     * failure.
     */
    public void loadImageView(Context mContext, String url, ImageView mImageView, int def) {
        Glide.with(mContext).load(url).dontAnimate().placeholder(def).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(mImageView);
    }

    @Override
    public void onRvItemClick(int position, int zhuPosition) {

        Intent intent = new Intent(HouseDateInfoActivity.this, ImagePhotosActivity.class);

        intent.putExtra("position", position);
        intent.putExtra("tag", "gone");
        images.clear();
        // mDataListBean is already set here, because the grid and its listener exist only after
        // setData has run. The list is refilled on every tap so the viewer gets the current post's
        // images.
        images.addAll(mDataListBean.getImages());
        intent.putStringArrayListExtra("imageshow", (ArrayList<String>) images);
        startActivity(intent);
    }

}
