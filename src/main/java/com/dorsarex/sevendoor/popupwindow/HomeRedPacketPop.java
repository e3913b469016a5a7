/*
 * Shows a full-screen advert image, loaded with Glide, in one of two modes chosen by the
 * constructor. In the first mode, taps on the close icon and on the image both go to a listener
 * the caller supplies. In the second mode, the close icon logs a count event and closes the popup.
 * Tapping the image closes the popup, opens a screen chosen by a status code, and then sends a
 * statistics report tagged "home" with the id. The class extends PopupWindow, but the window it
 * shows and dismisses is the inner one held in pop.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.home.ImageURLActivity;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.messagefriend.ImageShareActivity;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;

public class HomeRedPacketPop extends PopupWindow {

    /**
     * The window that show and dismiss act on; the superclass's own window is never configured
     * here.
     */
    private PopupWindow pop;
    private Activity mContext;
    ImageView mImageAdvert;
    ImageView mImageClose;
    private TextView mTfinish;
    /**
     * Sent as act_id in the statistics report of the second constructor's advert tap.
     */
    private int ids;

    public HomeRedPacketPop(Activity context, String imageUrl, View.OnClickListener listener, int ids) {
        super(context);
        this.mContext = context;
        this.ids = ids;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_redpacket_layout, null);
        mImageAdvert = (ImageView) view.findViewById(R.id.image_advert);
        mImageClose = (ImageView) view.findViewById(R.id.image_close);
        mTfinish = (TextView) view.findViewById(R.id.textview_finish);
        Glide.with(mContext).load(imageUrl).into(mImageAdvert);
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // A transparent but non-null background; on older Android releases a PopupWindow needs a
        // background for outside taps and Back to dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击菜单以外其他地方以及返回键退出
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // With clipping off, the window may extend past the screen edges, such as under the status
        // bar.
        pop.setClippingEnabled(false);
        pop.setContentView(view);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The close icon and the advert share one listener, so the listener must tell them apart,
        // for example by view id.
        mImageClose.setOnClickListener(listener);
        mImageAdvert.setOnClickListener(listener);

        mTfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }


    String mContent;
    String mStatus;
    /**
     * Callback passed to the presenter for the statistics request; its Statistical only defers to
     * the base implementation.
     */
    FragVallback callback = new FragCallbackimpl() {
        @Override
        public void Statistical() {
            super.Statistical();
        }
    };

    /**
     * content is a URL, an id or an image reference, depending on status; width and height are
     * only forwarded when status is "5".
     */
    public HomeRedPacketPop(Activity context, String imageUrl, String content, String status, final int width, final int height, int ids) {
        super(context);
        this.mContext = context;
        this.mContent = content;
        this.mStatus = status;
        this.ids = ids;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_redpacket_layout, null);
        mImageAdvert = (ImageView) view.findViewById(R.id.image_advert);
        mImageClose = (ImageView) view.findViewById(R.id.image_close);
        Glide.with(mContext).load(imageUrl).into(mImageAdvert);
        mTfinish = (TextView) view.findViewById(R.id.textview_finish);
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击菜单以外其他地方以及返回键退出
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setClippingEnabled(false);
        pop.setContentView(view);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mTfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The close icon counts a "home_popupadvertising" event before closing, and sends no
        // statistics report.
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(mContext, "home_popupadvertising");
                dismiss();
            }
        });
        mImageAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing first means the popup is gone before the next activity starts.
                dismiss();
                // status must be non-null or this throws. A value outside "1" to "5" opens
                // nothing, but the report below is still sent.
                if (mStatus.equals("1")) {
                    Intent intent = new Intent(mContext, ImageURLActivity.class);
                    intent.putExtra("h5url", mContent);
                    mContext.startActivity(intent);
                } else if (mStatus.equals("2")) {
                    Intent intent = new Intent(mContext, PanXiangqingInfo.class);
                    intent.putExtra("id", mContent);
                    mContext.startActivity(intent);
                } else if (mStatus.equals("3")) {
                    Intent intent = new Intent(mContext, ZhuangxiuDetailsInfoActivity.class);
                    // Throws NumberFormatException if content is not a decimal integer, such as
                    // "12a", and then the report below is skipped.
                    intent.putExtra("commpy_id", Integer.valueOf(mContent));
                    mContext.startActivity(intent);
                } else if (mStatus.equals("4")) {
                    //跳转群组页
                    Intent intent = new Intent(mContext, GroupInfoOtherActivity.class);
                    intent.putExtra("id", content);
                    mContext.startActivity(intent);
                } else if (mStatus.equals("5")) {
                    Intent intent = new Intent(mContext, ImageShareActivity.class);
                    intent.putExtra("width", width);
                    intent.putExtra("height", height);
                    intent.putExtra("image_cover", mContent);

                    mContext.startActivity(intent);
                }
                // Runs after whichever branch was taken; for example, ids 7 becomes act_id "7".
                StatisticalParams params = new StatisticalParams();
                params.setType("home");
                params.setAct_id("" + ids);
                FragpresenterImpl fragpresenterImp = new FragpresenterImpl(null, callback);
                fragpresenterImp.statistical(params);
            }
        });
    }

    /**
     * The anchor only supplies a window token; because the window is full screen, the gravity and
     * zero offsets still leave it covering the screen.
     */
    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Overridden so that callers and the click handlers close the inner window, not the superclass
     * one.
     */
    @Override
    public void dismiss() {
        pop.dismiss();
    }


}
