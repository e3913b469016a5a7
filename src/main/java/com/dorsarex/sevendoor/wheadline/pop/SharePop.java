/*
 * Builds and runs a bottom share sheet for one WHeadLineList bean. Either constructor inflates the
 * layout, builds the popup and sets up two four-column grids, but nothing appears until a caller
 * passes a parent view to show. Taps on the first grid open in-app screens (friend share, circle,
 * or re-publish) with data copied from the bean. Taps on the second grid hand a web link to the
 * UMeng share SDK for WeChat circle, WeChat, QQ or Sina. A share result then reaches
 * umShareListener, which posts the bean's id to the server; umengback forwards activity results to
 * UMShareAPI.
 */
package com.dorsarex.sevendoor.wheadline.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.IsBrokerParams;
import com.dorsarex.sevendoor.findnew.uiutile.DismissPopupWindow;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.dorsarex.sevendoor.wheadline.activity.PublishMediaActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;
import com.dorsarex.sevendoor.wheadline.adapter.ShareAdapter;
import com.dorsarex.sevendoor.wheadline.adapter.ShareAdapter2;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own dismiss listener and as the click listener for the first grid's ShareAdapter.
 */
public class SharePop implements PopupWindow.OnDismissListener, ShareAdapter.OnItemClickListener {

    /**
     * Set by showPopWindow, which both constructors call, so show and dimiss can use it as soon as
     * construction returns.
     */
    private DismissPopupWindow pop;

    /**
     * These three view fields are filled by ButterKnife.bind inside showPopWindow and are null
     * before that call.
     */
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.rv_share2)
    RecyclerView rvShare2;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private Activity mActivity;

    private String TITLE = "房产微头条:";
    /**
     * The bean being shared; both constructors dereference it at once to read the share URL, so it
     * must be non-null.
     */
    private WHeadLineList bean;
    /**
     * Rebuilt from scratch on each tap of the first two in-app targets, then handed to the started
     * activity as an Intent extra.
     */
    private WDetailedParams wDetailedParams;
    /**
     * Thumbnail chosen in onShare and overwritten on every share.
     */
    private UMImage image2;

   /**
    * Stores the type before calling showPopWindow; a value equal to wHead turns on event counting
    * in every click case, while null or empty leaves it off because TextUtils.isEmpty returns true
    * for both.
    */
   public SharePop(Activity mActivity, WHeadLineList bean,String type){
       this.mActivity = mActivity;
       this.bean = bean;
       this.url = bean.getShare_url();
       this.mType = type;
       showPopWindow();
    }
    /**
     * Field initializers run before either constructor body, so this empty default stays for the
     * two-argument constructor and is overwritten by the three-argument one.
     */
    private String mType = "";
    /**
     * Leaves mType empty, so no click in this popup records a count.
     */
    public SharePop(Activity mActivity, WHeadLineList bean) {
        this.mActivity = mActivity;
        this.bean = bean;
        this.url = bean.getShare_url();
        showPopWindow();
    }

    /**
     * Builds a full-screen popup from pop_wheadline_share and hands its bottom_in_view and
     * v_cancle children to DismissPopupWindow through the two overrides; it does not display the
     * window.
     */
    public void showPopWindow() {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_wheadline_share, null);
        pop = new DismissPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected View bottomInView() {
                return inflate.findViewById(R.id.bottom_in_view);
            }

            @Override
            protected View bgView() {
                return inflate.findViewById(R.id.v_cancle);
            }
        };

        pop.setTouchable(true);
        // A zero-color ColorDrawable gives the window a transparent background; together with
        // outside-touchable and focusable this lets touches outside the content and the back key
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOnDismissListener(this);
        pop.setContentView(inflate);
        // Turning clipping off lets the MATCH_PARENT window extend past the normal screen bounds.
        pop.setClippingEnabled(false);
        // Must run after inflation and before the three bound fields are used below, since it
        // fills them through SharePop_ViewBinding.
        ButterKnife.bind(this, inflate);
        // Both grids use four columns; the position reported by each adapter picks the target in
        // the matching switch.
        rvShare.setLayoutManager(new GridLayoutManager(mActivity, 4));
        final ShareAdapter adapter = new ShareAdapter(mActivity);
        rvShare.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvShare2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        final ShareAdapter2 adapter1 = new ShareAdapter2(mActivity);
        rvShare2.setAdapter(adapter1);
        adapter.setOnItemClickListener(this);
        adapter1.setOnItemClickListener(new ShareAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // Positions 0 to 3 map to WeChat circle, WeChat, QQ and Sina in that order; any
                // other position does nothing. Each case records its count event before sharing,
                // and only when mType is wHead.
                switch (position) {
                    case 0:
                        if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                            Utils.count(mActivity,"home_realestatemicroheadbandforwardwechatcircle");
                        }
                        onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                            Utils.count(mActivity,"home_realestatemicroheadbandforwardwechatfriends");
                        }
                        onShare(SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                            Utils.count(mActivity,"home_realestatemicroheadbandforwardqqfriends");
                        }
                        onShare(SHARE_MEDIA.QQ);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                            Utils.count(mActivity,"home_realestatemicroheadbandforwardweibo");
                        }
                        onShare(SHARE_MEDIA.SINA);
                        break;
                }
            }
        });
        // The cancel text closes the sheet without sharing.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

    }


    /**
     * Closes the popup from outside this class, with the same effect as the cancel button.
     */
    public void dimiss() {
        pop.dismiss();
    }

    /**
     * Shows the sheet at the bottom of the window that holds mParent, with no offset; mParent only
     * supplies the window to attach to.
     */
    public void show(View mParent) {
        pop.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {


    }

    /**
     * Casts context to Activity and replaces mActivity with it, so passing any other kind of
     * Context throws ClassCastException; then forwards the result to UMShareAPI so the SDK can
     * complete its share flow.
     */
    public void umengback(Context context, int requestCode, int resultCode, Intent data) {
        mActivity = (Activity) context;
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    String url;
    private IsBrokerParams is;
    /**
     * Reused for every report, which is why onRequestSuccess clears it before filling it.
     */
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Passed to every ShareAction built in onShare; only onResult and onCancel act.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A finished share always triggers a report to the server; there is no per-platform
            // check.
            onRequestSuccess();
        }

        // 分享成功后上报分享记录
        private void onRequestSuccess() {
            mParams.clear();
            // Sends the id in string form, so an id of 42 is posted as "42".
            mParams.put("headline_id", String.valueOf(bean.getId()));
            // Posts the map to the v3/3380/android path; the subscriber passes onNext and onError
            // straight to CusSubsciber and does nothing else.
            NetWork
                    .json("v3/3380/android", mParams)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Uses mActivity for the toast, which umengback may have replaced with the Activity
            // passed to it.
            Toast.makeText(mActivity, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles the first grid: 0 opens FriendShareActivity, 1 opens MyCicleActivity and 2
     * re-publishes the bean; any other position does nothing. Each case records its count event
     * only when mType is wHead.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                    Utils.count(mActivity,"home_realestatemicroheadbandforward7friend");
                }
                Intent intent = new Intent(mActivity, FriendShareActivity.class);
                wDetailedParams = new WDetailedParams();
                if (bean.getBroker().isIs_micro()){
                    wDetailedParams.setContent(bean.getEw_content());
                }else {
                    wDetailedParams.setContent(bean.getEw_content());
                }
                // bean.getBroker() is dereferenced without a check, so a bean with no broker
                // throws NullPointerException here.
                wDetailedParams.setBroker_id(bean.getBroker().getBroker_uid());
                wDetailedParams.setFavicon(bean.getBroker().getFavicon());
                // The image is the first picture for IMG, the cover URL for VIDEO, and left unset
                // for any other type or for an IMG bean with no pictures; getType() must be
                // non-null because equals is called on it.
                if (bean.getType().equals("IMG")){
                    if (bean.getImages().size() > 0){
                        wDetailedParams.setImageUrl(bean.getImages().get(0));
                    }
                }else if (bean.getType().equals("VIDEO")){
                    wDetailedParams.setImageUrl(bean.getCover_url());
                }

                wDetailedParams.setRelation(bean.getRelation());
                // ShareChat is "1" for the friend target and "2" for the circle target; apart from
                // that and the activity class, the two cases build the same params.
                wDetailedParams.setShareChat("1");
                wDetailedParams.setShareType("shareNews");
                wDetailedParams.setTitle(bean.getEw_title());
                wDetailedParams.setShareUrl(bean.getShare_url());
                wDetailedParams.setWheadline_id(bean.getId());
                // Passing WDetailedParams as an extra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("wdetailedparams", wDetailedParams);
                intent.putExtra("shareType", "shareNews");
                mActivity.startActivity(intent);
                break;
            case 1:
                if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                    Utils.count(mActivity,"home_realestatemicroheadbandforward7circle");
                }
                Intent intent1 = new Intent(mActivity, MyCicleActivity.class);
                wDetailedParams = new WDetailedParams();
                if (bean.getBroker().isIs_micro()){
                    wDetailedParams.setContent(bean.getEw_content());
                }else {
                    wDetailedParams.setContent(bean.getEw_content());
                }
                wDetailedParams.setBroker_id(bean.getBroker().getBroker_uid());
                wDetailedParams.setFavicon(bean.getBroker().getFavicon());
                if (bean.getType().equals("IMG")){
                    if (bean.getImages().size() > 0){
                        wDetailedParams.setImageUrl(bean.getImages().get(0));
                    }
                }else if (bean.getType().equals("VIDEO")){
                    wDetailedParams.setImageUrl(bean.getCover_url());
                }
                wDetailedParams.setRelation(bean.getRelation());
                wDetailedParams.setShareChat("2");
                wDetailedParams.setShareType("shareNews");
                wDetailedParams.setTitle(bean.getEw_title());
                wDetailedParams.setShareUrl(bean.getShare_url());
                wDetailedParams.setWheadline_id(bean.getId());
                intent1.putExtra("wdetailedparams", wDetailedParams);
                intent1.putExtra("shareType", "shareNews");
                mActivity.startActivity(intent1);
                break;
            case 2:
                if (!TextUtils.isEmpty(mType) && mType.equals("wHead")){
                    Utils.count(mActivity,"home_realestatemicroheadbandforwardmicroheadband");
                }
                // Serializes the whole bean to JSON and passes it under the share_json key; IMG
                // beans go to SimplePublishActivity and every other type, VIDEO included, goes to
                // PublishMediaActivity.
                Gson gson = new Gson();
                String share_json = gson.toJson(bean);
                if (bean.getType().equals("IMG")) {
                    OpenActivity.start(mActivity, SimplePublishActivity.class, "share_json", share_json);
                } else {
                    OpenActivity.start(mActivity, PublishMediaActivity.class, "share_json", share_json);
                }
                break;
        }
    }

    /**
     * Builds a UMWeb link from the share URL. On WeChat circle the title is ew_title followed by
     * ew_content whenever getContent() is non-empty, while every other platform gets ew_title
     * alone; for example, title "A" with content "B" gives "AB" on the circle and "A" on WeChat.
     */
    private void onShare(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(bean.getShare_url());
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // getContent() must be non-null, since equals is called on it.
            if (bean.getContent().equals("")) {
                web.setTitle(bean.getEw_title());
            } else {
                web.setTitle(bean.getEw_title() + bean.getEw_content());
            }
        } else {
            web.setTitle(bean.getEw_title());
        }
        // The thumbnail is the first image for IMG with at least one image, the cover for VIDEO,
        // and the bundled seven_icon otherwise, which includes an IMG bean with no images.
        if (bean.getType().equals("IMG") && bean.getImages().size() > 0) {
            image2 = new UMImage(mActivity, bean.getImages().get(0));
        }else if (bean.getType().equals("VIDEO")){
            image2 = new UMImage(mActivity, bean.getCover_url());
        }else {
            image2 = new UMImage(mActivity, R.mipmap.seven_icon);
        }
        web.setThumb(image2);
        if (bean.getContent().equals("")) {
            web.setDescription(bean.getEw_content());
        } else {
            web.setDescription(bean.getEw_content());
        }

        // Starts the share on the chosen platform with ew_content as text; the SDK reports back to
        // umShareListener, whose onResult posts the share record.
        new ShareAction(mActivity)
                .setPlatform(type)
                .setCallback(umShareListener)
                .withText(bean.getEw_content())

                .withMedia(web)
                .share();
    }
}
