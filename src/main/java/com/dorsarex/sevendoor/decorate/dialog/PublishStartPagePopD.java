/*
 * Shows a full-screen publishing start page with today's date, a weather line for a saved city and
 * three entry buttons (publish decorate, publish activity, my publish). Each button opens its
 * activity only after a user check passes. show(Bitmap) stores a background bitmap before showing.
 * onAttachedToWindow then blurs that bitmap onto the root view and posts startAnim. startAnim
 * pushes the three buttons below the screen and slides them up one after another. The overridden
 * dismiss plays the reverse slide and closes the dialog only when the last button's animation
 * ends.
 */
package com.dorsarex.sevendoor.decorate.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.activity.MyPublishActivityD;
import com.dorsarex.sevendoor.decorate.activity.PublishCompanyActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;
import com.dorsarex.sevendoor.publish.popupwindow.PublishShow;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.DelayHandle;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.blur.Blurry;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.pickerview.lib.DensityUtil;
import com.flyco.dialog.utils.StatusBarUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Date;

public class PublishStartPagePopD extends BaseDialog<PublishStartPagePopD> implements PublishShow {

    /**
     * Used for every entry animation and also for the button slides in dismiss; OUT_TIME covers
     * only the exit logo animation and the fade-out.
     */
    private final int IN_TIME = 500;
    private final int OUT_TIME = 300;
    private TextView weekTv;
    private TextView yearTv;
    private TextView dayTv;
    private View publishDecorate;
    private View myPublish;
    private View publishActivity;
    private ViewGroup rootView;
    private TextView addressAndWeatherTv;
    private ImageView exitImg;
    /**
     * Kept apart from mContext because the navigation-bar height lookup and the user check both
     * need an Activity.
     */
    private Activity activity;
    private PopWindowLogin pop;
    /**
     * Only show(Bitmap) assigns this, before super.show(), so it is already set when
     * onAttachedToWindow blurs it.
     */
    private Bitmap bgBitmap;

    public PublishStartPagePopD(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Log.d(mTag, "onCreate");
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // Height is the full activity height minus the status bar plus the navigation bar; for
        // example 1920 - 72 + 144 = 1992 px.
        mMaxHeight = DensityUtil.getFullActivityHeight(mContext) - StatusBarUtils.getHeight(mContext) + DensityUtil.getNavigationBarHeight(mContext, activity);
        // root view
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);

        // content view
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        // onCreateView assigns every view field that the later methods read, so it must run before
        // onViewCreated and before any animation code.
        View view = onCreateView();
        mLlControlHeight.addView(view);
        mLlTop.addView(mLlControlHeight);
        onViewCreated(view);

        setContentView(mLlTop, new ViewGroup.LayoutParams(mDisplayMetrics.widthPixels, (int) mMaxHeight));

        // A tap on the outer container goes through the overridden dismiss, so the exit animation
        // still plays; nothing happens unless mCancel is set.
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancel) {
                    dismiss();
                }
            }
        });

    }

    @Override
    public View onCreateView() {
        // Inflated with no parent, so the root is sized by mLlControlHeight, which wraps it.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.d_pop_publish_start_page, null, false);
        exitImg = (ImageView) rootView.findViewById(R.id.exit_img);
        weekTv = (TextView) rootView.findViewById(R.id.week_tv);
        yearTv = (TextView) rootView.findViewById(R.id.year_tv);
        dayTv = (TextView) rootView.findViewById(R.id.day_tv);
        publishDecorate = rootView.findViewById(R.id.publish_decorate);
        publishActivity = rootView.findViewById(R.id.publish_activity);
        myPublish = rootView.findViewById(R.id.my_publish);
        addressAndWeatherTv = (TextView) rootView.findViewById(R.id.address_and_weather_tv);
        exitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void setUiBeforShow() {
        // One Date feeds all three labels, so weekday, month/year and day number all describe the
        // same moment.
        Date beforDate = new Date();
        weekTv.setText(DateUtil.getWeekOfDate(beforDate));
        yearTv.setText(DateUtil.date2Str(beforDate, DateUtil.FORMAT_MY));
        dayTv.setText(String.valueOf(DateUtil.getDay(beforDate)));
        publishDecorate.setOnClickListener(click);
        myPublish.setOnClickListener(click);
        publishActivity.setOnClickListener(click);
        rootView.findViewById(R.id.exit_img);
        // The city is read once and captured by the callback below, so the text shown always names
        // the city that was requested.
        final String city = PreferencesUtils.getString(getContext(), "ding_home_city");
        PublishPresenterImpl publishPresenter = new PublishPresenterImpl(null, new PublishCallbackImpl() {
            @Override
            public void getWeatherSuc(WeatherEntity weatherEntity) {
                // The weather line arrives asynchronously and is built as city, a separator, the
                // weather type and then the temperature, in that order.
                addressAndWeatherTv.setText(city.concat("\uff1a").concat(weatherEntity.getType()).concat(weatherEntity.getWendu()));
            }
        });
        publishPresenter.getWeather(city);
    }


    /**
     * One listener serves all three buttons; if the user check returns false, no activity is
     * opened, and an id not listed in the switch is ignored.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserUtils.checkAndShowDialog(activity, rootView)){
                return;
            }
            switch (v.getId()) {
                case R.id.publish_activity:
                    ReadyGo.readyGo(getContext(), PublishActiveActivity.class);
                    break;
                case R.id.my_publish:
                    ReadyGo.readyGo(getContext(), MyPublishActivityD.class);
                    break;
                case R.id.publish_decorate:
                    ReadyGo.readyGo(getContext(), PublishCompanyActivity.class);
                    break;
            }
        }
    };

    /**
     * XML translation for the close icon, with its duration forced to IN_TIME whatever the
     * resource declares.
     */
    private Animation gridItemIn() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran);
        animation.setDuration(IN_TIME);
        return animation;
    }

    private Animation gridItemOut() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran_out);
        animation.setDuration(OUT_TIME);
        return animation;
    }

    /**
     * setFillAfter keeps the final alpha after the animation ends; without it the root would jump
     * back to full opacity.
     */
    private Animation getAlphaIn() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(IN_TIME);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Also fill-after, so after the fade-out the root stays invisible until superDismiss removes
     * the dialog.
     */
    private Animation getAlphaOut() {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(OUT_TIME);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLlControlHeight.getLayoutParams();

        // Blurs bgBitmap asynchronously to the dialog's full size with a light white tint and puts
        // the result on rootView as its background.
        Blurry.with(getContext())
                .radius(20)
                .sampling(9)
                .color(Color.argb(0x10, 0xFF, 0xFF, 0xFF))
                .size(mDisplayMetrics.widthPixels, (int) mMaxHeight)
                .bitmap(bgBitmap)
                .async()
                .animate(2)
                .onto(rootView);
        //开始弹出动画
        publishDecorate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Posting waits for the next layout pass, so getLocationOnScreen in startAnim returns the
        // button's laid-out position; the measure call just before gives getMeasuredHeight a
        // value.
        publishDecorate.post(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        });
    }

    /**
     * All three buttons share publishDecorate's height and screen position as reference, so the
     * offsets assume the three buttons are the same height.
     */
    private void startAnim() {
        final int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int[] loc = new int[2];
        publishDecorate.getLocationOnScreen(loc);
        final int animViewHeight = publishDecorate.getMeasuredHeight();
        // Distance from publishDecorate's top to the screen bottom; for example screen 1920 and
        // loc[1] 1400 give dis 520.
        final int dis = screenHeight - loc[1];//y坐标反向
        final int bottomMar = getContext().getResources().getDimensionPixelOffset(R.dimen.publish_item_bottom_mar_d);
        // Zero-duration animators move all three buttons down by dis at once, hiding them before
        // the slide-up starts.
        ObjectAnimator.ofFloat(myPublish, "translationY", 0, dis).setDuration(0).start();
        ObjectAnimator.ofFloat(publishActivity, "translationY", 0, dis).setDuration(0).start();
        ObjectAnimator.ofFloat(publishDecorate, "translationY", 0, dis).setDuration(0).start();

        // The buttons rise by growing amounts, started 0, 100 and 150 ms apart: bottomMar + h,
        // bottomMar + 2h and bottomMar + 3h; with h 150 and bottomMar 40 that is 190, 340 and 490
        // px.
        ViewPropertyAnimator.animate(myPublish)
                .setDuration(IN_TIME).translationYBy(-(bottomMar + animViewHeight + 0))
                .setInterpolator(new OvershootInterpolator(2.0f));

        DelayHandle.delay(100L, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(publishActivity)
                        .setDuration(IN_TIME).translationYBy(-(bottomMar/*最外面margin*/ + 0/*中间margin*/ + animViewHeight*2))
                        .setInterpolator(new OvershootInterpolator(2.0f));
            }
        });

        DelayHandle.delay(150L, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(publishDecorate)
                        .setDuration(IN_TIME).translationYBy(-(bottomMar/*最外面margin*/ + 0/*中间margin*/ + animViewHeight*3))
                        .setInterpolator(new OvershootInterpolator(2.0f))
                        .setListener(null);
            }
        });

        // The root fade-in and the close icon's entrance start together with the first slide.
        Animation logoAnim = gridItemIn();
        rootView.startAnimation(getAlphaIn());
        exitImg.startAnimation(logoAnim);
    }

    @Override
    public void dismiss() {
        // Reverse of startAnim: the buttons drop by h, 2h and 3h, 0, 100 and 150 ms apart, and the
        // root fade-out starts together with the last drop.
        Animation logoAnim = gridItemOut();
        exitImg.startAnimation(logoAnim);
        final int animViewHeight = publishDecorate.getMeasuredHeight();
        ViewPropertyAnimator.animate(myPublish)
                .setDuration(IN_TIME).translationYBy(animViewHeight)
                .setInterpolator(new OvershootInterpolator(2.0f));
        DelayHandle.delay(100L, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(publishActivity)
                        .setDuration(IN_TIME).translationYBy(animViewHeight * 2)
                        .setInterpolator(new OvershootInterpolator(2.0f));
            }
        });

        DelayHandle.delay(150L, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(publishDecorate)
                        .setDuration(IN_TIME).translationYBy(animViewHeight * 3)
                        .setInterpolator(new OvershootInterpolator(2.0f))
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Closes the dialog through the base class; calling dismiss() here
                                // would start the exit animation again.
                                superDismiss();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                rootView.startAnimation(getAlphaOut());
            }
        });

    }

    /**
     * Use this instead of plain show() so the blur in onAttachedToWindow has a source bitmap.
     */
    @Override
    public void show(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        super.show();
    }
}
