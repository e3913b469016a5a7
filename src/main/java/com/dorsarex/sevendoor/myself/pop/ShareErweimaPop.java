/*
 * A bottom sheet that lets the user share a web link through a four-item platform grid using the
 * Umeng share SDK. The constructor stores the link, title, description and thumbnail source and
 * builds the popup at once, and show displays it. Choosing a grid item builds a web share from
 * those values and reports success through umShareListener. umengback passes the host Activity's
 * results to UMShareAPI, which the SDK uses to finish callbacks from the platform apps.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.uiutile.DismissPopupWindow;
import com.dorsarex.sevendoor.myself.adapter.ShareErweimaAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareErweimaPop implements PopupWindow.OnDismissListener, ShareErweimaAdapter.OnItemClickListener {

     private Activity mActivity;
     @BindView(R.id.rv_share)
     RecyclerView rvShare;
     @BindView(R.id.tv_cancle)
     TextView tvCancle;
     @BindView(R.id.text)
     TextView mText;
     @BindView(R.id.text_hint)
     TextView mTextHint;
     /**
      * Created in showPopWindow, which the constructor calls, so it is set before show or any
      * click can use it.
      */
     private DismissPopupWindow pop;
     String url;
     String title;
     String describe;
     String logo;
     String type;
     public ShareErweimaPop(Activity mActivity, String url,String title,String describe,String logo,String type) {
          this.mActivity = mActivity;
          this.url=url;
          this.title=title;
          this.describe=describe;
          this.logo=logo;
          this.type=type;
          showPopWindow();
     }

     public void showPopWindow() {
          final View layout_view = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null);
          // The anonymous subclass supplies, from the inflated layout, the two views that the
          // DismissPopupWindow base asks for.
          pop = new DismissPopupWindow(layout_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
               @Override
               protected View bottomInView() {
                    return layout_view.findViewById(R.id.bottom_in_view);
               }

               @Override
               protected View bgView() {
                    return layout_view.findViewById(R.id.bg_view);
               }
          };
          pop.setTouchable(true);
          // A transparent but non-null background lets outside touches reach the popup, so
          // setOutsideTouchable can dismiss it.
          pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
          pop.setOutsideTouchable(true);
          pop.setFocusable(true);
          pop.setTouchable(true);
          pop.setOnDismissListener(this);
          pop.setContentView(layout_view);
          // Binding must happen here, after inflation and before rvShare, tvCancle and mTextHint
          // are used below; it fills those fields through ShareErweimaPop_ViewBinding.
          ButterKnife.bind(this, layout_view);
          // Four columns, one per platform handled in onItemClick.
          rvShare.setLayoutManager(new GridLayoutManager(mActivity, 4));
          ShareErweimaAdapter adapter = new ShareErweimaAdapter(mActivity);
          rvShare.setAdapter(adapter);
         mTextHint.setText(R.string.my_ally_new);

          adapter.setOnItemClickListener(this);
          tvCancle.setOnClickListener(onClickListener);
          // Tapping the shaded background and tapping cancel both dismiss the popup.
          layout_view.findViewById(R.id.bg_view).setOnClickListener(onClickListener);
     }

     public void show(View view) {
          pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
     }


     View.OnClickListener onClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
               pop.dismiss();
          }
     };

     /**
      * umeng返回分享结果
      */
     public void umengback(Context mActivity, int requestCode, int resultCode, Intent data) {
          // Replaces the stored Activity with the passed context, so a context that isn't an
          // Activity fails here with a ClassCastException before the result is forwarded.
          this.mActivity = (Activity) mActivity;
          UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
     }

     /**
      * Only a successful share gives feedback; start, error and cancel are ignored.
      */
     UMShareListener umShareListener = new UMShareListener() {
          @Override
          public void onStart(SHARE_MEDIA share_media) {

          }

          @Override
          public void onResult(SHARE_MEDIA share_media) {
               Toast.makeText(mActivity, " 分享成功", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onError(SHARE_MEDIA share_media, Throwable throwable) {

          }

          @Override
          public void onCancel(SHARE_MEDIA share_media) {

          }
     };


     @Override
     public void onDismiss() {

     }

     @Override
     public void onItemClick(int pos) {
          // Positions follow the adapter's item order: 0 and 1 are the two WeChat targets, 2 is QQ
          // and 3 is Sina; any other position does nothing.
          switch (pos) {
               case 0://微信
                    onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
               case 1:
                    onShare(SHARE_MEDIA.WEIXIN);
                    break;
               case 2:
                    onShare(SHARE_MEDIA.QQ);
                    break;
               case 3:
                    onShare(SHARE_MEDIA.SINA);
                    break;
          }


     }

     private void onShare(SHARE_MEDIA share_media) {
          // The logo becomes the card thumbnail, and the same title goes both into the web card
          // and as the accompanying text.
          UMImage image = new UMImage(mActivity, logo);
          UMWeb web = new UMWeb(url);
          web.setTitle(title);//标题
          web.setThumb(image);  //缩略图
          web.setDescription(describe);//描述
          new ShareAction(mActivity).setPlatform(share_media).setCallback(umShareListener)
                  .withText(title).withMedia(web)
                  .share();
     }

     private void share1() {
          // Sends a POST authorised with the stored "app_id" preference as a bearer token. It
          // toasts success only when the JSON status field equals the expected code; network
          // errors and unparsable bodies are swallowed.
          String uid = PreferencesUtils.getString(mActivity, "app_id");
          OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3042/android").addHeader("Authorization", "Bearer " + uid).build().execute(new StringCallback() {
               @Override
               public void onError(Request request, Exception e) {

               }

               @Override
               public void onResponse(String res) {
                    JSONObject resobj = null;
                    try {
                         resobj = new JSONObject(res);
                         String status = resobj.getString("status");
                         if (status.equals("100000")) {
                              Toast.makeText(mActivity, " 分享成功", Toast.LENGTH_SHORT).show();
                         }
                    } catch (JSONException e) {
                         e.printStackTrace();
                    }
               }
          });
     }
}
