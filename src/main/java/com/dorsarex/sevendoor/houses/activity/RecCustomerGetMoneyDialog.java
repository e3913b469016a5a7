/*
 * Animated dialog that offers a red packet for a recommended customer. onCreateView finds the
 * views, setUiBeforShow attaches one shared click listener, and onAttachedToWindow fades in the
 * light image while scaling the content up from zero. dismiss plays the reverse animation and
 * closes the window through superDismiss only when the scaleY animation ends. Tapping either claim
 * image records an event, saves share_money in preferences and opens ShareAwardsActivity with
 * extras chosen by share type before dismissing; the exit image only dismisses.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 推荐客户领取红包的弹窗
 */
public class RecCustomerGetMoneyDialog extends BaseDialog<RecCustomerGetMoneyDialog> {
    private ImageView mAtMomentGetImg;
    private ImageView mBgLightImg;
    private View mScaleView;
    private ImageView mRedPackageImg;
    private ImageView mExitImg;
    /**
     * Duration in milliseconds, used by both the entry and the exit animations.
     */
    private final int IN_TIME = 500;
    private CustomerRedPackageInfoEntity mEntity;
    private String mHouseId;
    private String mBuyerId;

    /**
     * The entity must be non-null by the time a claim image is tapped, because the click handler
     * reads it without a check.
     */
    public RecCustomerGetMoneyDialog(Context context, CustomerRedPackageInfoEntity mEntity, String mHouseId, String mBuyerId) {
        super(context);
        this.mEntity = mEntity;
        this.mHouseId=mHouseId;
        this.mBuyerId=mBuyerId;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rec_customer_get_money, null);
        mAtMomentGetImg = (ImageView) inflate.findViewById(R.id.at_moment_get_img);
        mBgLightImg = (ImageView) inflate.findViewById(R.id.bg_light_img);
        mScaleView = inflate.findViewById(R.id.scale_view);
        mRedPackageImg = (ImageView) inflate.findViewById(R.id.red_package_img);
        mExitImg = (ImageView) inflate.findViewById(R.id.exit_img);
        return inflate;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The three animators start together with the same duration, so the fade and the scale run
        // in step.
        ObjectAnimator.ofFloat(mBgLightImg, "alpha", 0, 1).setDuration(IN_TIME).start();
        ObjectAnimator.ofFloat(mScaleView, "scaleX", 0, 1).setDuration(IN_TIME).start();
        ObjectAnimator.ofFloat(mScaleView, "scaleY", 0, 1).setDuration(IN_TIME).start();
    }

    @Override
    public void dismiss() {
        // dismiss does not close the window right away; the window closes after the reverse
        // animation finishes.
        ObjectAnimator.ofFloat(mBgLightImg, "alpha", 1, 0).setDuration(IN_TIME).start();
        ObjectAnimator.ofFloat(mScaleView, "scaleX", 1, 0).setDuration(IN_TIME).start();
        // Only scaleY gets the end listener; since all three animators share a duration, its end
        // marks the end of the whole exit.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mScaleView, "scaleY", 1, 0).setDuration(IN_TIME);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // superDismiss is the call that actually closes the dialog.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public void setUiBeforShow() {
        // The listeners are attached before the dialog is shown, and both claim images share the
        // same handler.
        mAtMomentGetImg.setOnClickListener(onClickListener);
        mRedPackageImg.setOnClickListener(onClickListener);
        mExitImg.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.at_moment_get_img:
                case R.id.red_package_img:
                    Utils.count(getContext(),"home_recommendcustomersrecommendredenvelopesharing");
                    Intent intent = new Intent(getContext(), ShareAwardsActivity.class);
                    intent.putExtra("share_type", mEntity.getShare_type());
                    // share_money reaches ShareAwardsActivity through preferences rather than as
                    // an intent extra.
                    PreferencesUtils.putString(getContext(), "share_money", mEntity.getShare_money());
                    intent.putExtra("share_content", "customer");
                    intent.putExtra("money_flag", 1);
                    intent.putExtra("share_id",mHouseId);
                    intent.putExtra("buyer_id", mBuyerId);
                    // Concatenating with an empty string passes the id as a String extra.
                    intent.putExtra("id", mEntity.getId()+"");
                    // The literal goes first in equals, so a null share type falls through safely.
                    // Type "1" sends the image with its width and height, type "2" sends the
                    // image, link and title, and any other type sends only the common extras.
                    if ("1".equals(mEntity.getShare_type())){
                        intent.putExtra("share_image", mEntity.getShare_image());
                        intent.putExtra("share_w",mEntity.getShare_image_width());
                        intent.putExtra("share_h",mEntity.getShare_image_hight());
                    }else if ("2".equals(mEntity.getShare_type())){
                        intent.putExtra("img_url",mEntity.getShare_image());
                        intent.putExtra("share_url",mEntity.getShare_url());
                        intent.putExtra("house_name",mEntity.getShare_title());
                    }
                    getContext().startActivity(intent);

                    // Dismissing after startActivity plays the exit animation while the new
                    // activity opens.
                    dismiss();
                    break;
                case R.id.exit_img:
                    dismiss();
                    break;
            }
        }
    };
}
