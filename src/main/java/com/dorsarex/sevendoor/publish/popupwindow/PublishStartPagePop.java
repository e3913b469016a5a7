/*
 * Shows a full-screen dialog of publishing entries over a blurred copy of a supplied bitmap, with
 * today's date and the weather for a stored city. show(Bitmap) stores the background and opens the
 * dialog. onCreate wraps the inflated layout in two LinearLayouts, and setUiBeforShow fills the
 * date, wires one shared click listener and requests the weather. onAttachedToWindow blurs the
 * bitmap onto the root, measures the entry views and posts startAnim, which drops four views below
 * the screen and slides them up in a staggered sequence. dismiss plays the reverse slide and
 * closes the dialog only when the last slide ends.
 */
package com.dorsarex.sevendoor.publish.popupwindow;

import android.app.Activity;
import android.content.Intent;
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
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRecruitmentActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRentHouseActivity;
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;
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

/**
 * 发布键弹出的 选项窗口
 */
public class PublishStartPagePop extends BaseDialog<PublishStartPagePop> implements PublishShow {

    /**
     * Inflated layout: the blur is drawn onto it, it takes the fade animations, and the entries
     * are looked up through it.
     */
    private ViewGroup rootView;
    private PopWindowLogin pop;
    /**
     * Durations in milliseconds for the exit icon's entrance and exit animations and the root fade
     * in and fade out.
     */
    private final int IN_TIME = 500;
    private final int OUT_TIME = 300;

    private View building;
    private ImageView exitImg;
    private TextView weekTv;
    private TextView yearTv;
    private TextView dayTv;
    private View animView1, animView2, animView3;
    private TextView addressAndWeatherTv;
    /**
     * Background set by show(Bitmap); it has to be set before the window attaches, because
     * onAttachedToWindow blurs it.
     */
    private Bitmap bgBitmap;
    /**
     * Kept as an Activity because the navigation-bar height and the login check both need it.
     */
    private Activity activity;
    public PublishStartPagePop(Activity context) {
        super(context);
        this.activity=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(mTag, "onCreate");
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // Blur height is the full activity height minus the status bar plus the navigation bar,
        // e.g. 1920 - 72 + 126 = 1974 px.
        mMaxHeight = DensityUtil.getFullActivityHeight(mContext) - StatusBarUtils.getHeight(mContext) + DensityUtil.getNavigationBarHeight(mContext, activity);

        // Full-screen outer container that centres the content; its click handler below is the
        // tap-outside path.
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        View view = onCreateView();
        mLlControlHeight.addView(view);

        mLlTop.addView(mLlControlHeight);

        onViewCreated(view);
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Dismisses only when the dialog is cancelable (mCancel), and it goes through the animated
        // dismiss override.
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancel) {
                    dismiss();
                }
            }
        });
    }


    /**
     *
     * 创建view
     * @return  view
     */
    @Override
    public View onCreateView() {
        // Inflated without a parent so that onCreate can add it into mLlControlHeight itself.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pop_publish_start_page, null, false);
        building = rootView.findViewById(R.id.binding_view);
        exitImg = (ImageView) rootView.findViewById(R.id.exit_img);
        weekTv = (TextView) rootView.findViewById(R.id.week_tv);
        yearTv = (TextView) rootView.findViewById(R.id.year_tv);
        dayTv = (TextView) rootView.findViewById(R.id.day_tv);
        animView1 = rootView.findViewById(R.id.anim_view1);
        animView2 = rootView.findViewById(R.id.anim_view2);
        animView3 = rootView.findViewById(R.id.anim_view3);
        addressAndWeatherTv = (TextView) rootView.findViewById(R.id.address_and_weather_tv);
        // The exit icon uses the same animated dismiss as a tap on the container.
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
        // Week, month-year and day are taken from the current time each time the dialog is
        // prepared.
        Date date = new Date();
        weekTv.setText(DateUtil.getWeekOfDate(date));
        yearTv.setText(DateUtil.date2Str(date, DateUtil.FORMAT_MY));
        dayTv.setText(String.valueOf(DateUtil.getDay(date)));
        // All seven entries share one listener, which tells them apart by view id.
        building.setOnClickListener(click);
        rootView.findViewById(R.id.recruitment_view).setOnClickListener(click);
        rootView.findViewById(R.id.position_view).setOnClickListener(click);
        rootView.findViewById(R.id.customer_view).setOnClickListener(click);
        rootView.findViewById(R.id.active_view).setOnClickListener(click);
        rootView.findViewById(R.id.second_house_view).setOnClickListener(click);
        rootView.findViewById(R.id.rent_house_view).setOnClickListener(click);
        rootView.findViewById(R.id.exit_img);
        // City is read from preferences under "ding_home_city"; it is both the weather query and
        // the label prefix.
        final String city = PreferencesUtils.getString(getContext(), "ding_home_city");
        // The presenter gets a null view and a callback that overrides only success, so the label
        // changes only when weather arrives, e.g. "<city>：<type><wendu>".
        PublishPresenterImpl prePresenter = new PublishPresenterImpl(null, new PublishCallbackImpl(){
            @Override
            public void getWeatherSuc(WeatherEntity weatherEntity) {
                addressAndWeatherTv.setText(city.concat("：").concat(weatherEntity.getType()).concat(weatherEntity.getWendu()));
            }
        });
        prePresenter.getWeather(city);
    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing else runs when the login check returns false.
            boolean islogin = UserUtils.checkAndShowDialog(activity,rootView);
            if (islogin) {
                Intent intent;
                // The first switch records a count event for the entry and the second launches its
                // screen; both are keyed on the same ids, so an unlisted id does neither.
                switch (v.getId()) {
                    case R.id.rent_house_view:
                        Utils.count(getContext(), "release_renting");
                        break;
                    case R.id.position_view:
                        Utils.count(getContext(), "release_jobhunting");
                        break;
                    case R.id.recruitment_view:
                        Utils.count(getContext(), "release_recruit");
                        break;
                    case R.id.customer_view:
                        Utils.count(getContext(), "release_customers");
                        break;
                    case R.id.active_view:
                        Utils.count(getContext(), "release_activity");
                        break;
                    case R.id.binding_view:
                        Utils.count(getContext(), "release_property");
                        break;
                    case R.id.second_house_view:
                        Utils.count(getContext(), "release_secondhandhouse");
                        break;
                }
                switch (v.getId()) {
                    case R.id.rent_house_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishRentHouseActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                    case R.id.position_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishPositionActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                    case R.id.recruitment_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishRecruitmentActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                    case R.id.customer_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishCustomerActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                    case R.id.active_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishActiveActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                    case R.id.binding_view:
                        // The building entry opens through ReadyGo instead of an explicit Intent
                        // like the others.
                        ReadyGo.readyGo(getContext(), BuildingOneActivity.class);
                        break;
                    case R.id.second_house_view:
                        intent = new Intent(PublishStartPagePop.this.getContext(), PublishSecondHouseActivity.class);
                        PublishStartPagePop.this.getContext().startActivity(intent);
                        break;
                }
            }
        }
    };

    /**
     * Entrance animation for the exit icon, loaded from XML with its duration overridden to
     * IN_TIME.
     */
    private Animation gridItemIn() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran);
        animation.setDuration(IN_TIME);
        return animation;
    }

    /**
     * 网格项出动画
     *
     * @return 动画
     */
    private Animation gridItemOut() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran_out);
        animation.setDuration(OUT_TIME);
        return animation;
    }

    /**
     * alpha渐显动画
     *
     * @return 动画
     */
    private Animation getAlphaIn() {
        // fillAfter keeps the final alpha, so the root stays opaque after the fade in and
        // invisible after the fade out until the dialog closes.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(IN_TIME);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Alpha渐隐动画
     *
     * @return 动画
     */
    private Animation getAlphaOut() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(OUT_TIME);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLlControlHeight.getLayoutParams();

        // Blurs bgBitmap at screen width by mMaxHeight and draws the result onto rootView
        // asynchronously.
        Blurry.with(getContext()).radius(20).sampling(9).color(Color.argb(16, 0xff, 0xff, 0xff)).size(mDisplayMetrics.widthPixels, (int) mMaxHeight).bitmap(bgBitmap).async().animate(2).onto(rootView);

        // Measuring with unspecified specs gives the views a measured height before layout, which
        // startAnim and dismiss read as the step size.
        animView1.measure(0, 0);
        building.measure(0, 0);
        // Posted so that startAnim runs after layout, when getLocationOnScreen returns the
        // building's real position.
        building.post(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        });
    }

    /**
     * All four views are shifted by the same offset, then each slides up by margin + h·k (k = 1…4)
     * after 0, 100, 150 and 200 ms, with overshoot. For example, with screen height 1920, building
     * top at 1500, h = 200 and margin = 30: transTo is 420, animView1 rises 230 and the building
     * rises 830.
     */
    private void startAnim() {
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int[] buildingLocation = new int[2];
        building.getLocationOnScreen(buildingLocation);
        int buildingHeight = animView1.getMeasuredHeight();
        building.getMeasuredHeight();
        int transTo = screenHeight - buildingLocation[1];
        int buildingBottomMar = getContext().getResources().getDimensionPixelOffset(R.dimen.publish_item_bottom_mar);
        // Zero-duration animators apply the start offset at once, so the views begin hidden below
        // the screen before the slides start.
        ObjectAnimator.ofFloat(building, "translationY", 0, transTo).setDuration(0).start();
        ObjectAnimator.ofFloat(animView3, "translationY", 0, transTo).setDuration(0).start();
        ObjectAnimator.ofFloat(animView2, "translationY", 0, transTo).setDuration(0).start();
        ObjectAnimator.ofFloat(animView1, "translationY", 0, transTo).setDuration(0).start();
        ViewPropertyAnimator.animate(animView1).setDuration(500).translationYBy(-(buildingBottomMar + buildingHeight * 1)).setInterpolator(new OvershootInterpolator(2));
        DelayHandle.delay(100, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView2).setDuration(500).translationYBy(-(buildingBottomMar + buildingHeight * 2)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(150, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView3).setDuration(500).translationYBy(-(buildingBottomMar + buildingHeight * 3)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(200, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(building).setDuration(500).translationYBy(-(buildingBottomMar + buildingHeight * 4)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        // The root fades in while the exit icon plays its entrance animation.
        Animation animation = gridItemIn();
        rootView.startAnimation(getAlphaIn());
        exitImg.startAnimation(animation);
    }

    /**
     * Reverses the entrance: views drop by h·k with no margin, and the building drops an extra
     * logoHeight. Only the building's slide has a listener, so the real close happens about 700 ms
     * later (200 ms delay + 500 ms slide). Every close path in this class goes through here.
     */
    @Override
    public void dismiss() {
        Animation animation = gridItemOut();
        exitImg.startAnimation(animation);

        int buildingHeight = animView1.getMeasuredHeight();
        int logoHeight = building.getMeasuredHeight();
        ViewPropertyAnimator.animate(animView1).setDuration(500).translationYBy(buildingHeight * 1).setInterpolator(new OvershootInterpolator(2));
        DelayHandle.delay(100, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView2).setDuration(500).translationYBy(buildingHeight * 2).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(150, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView3).setDuration(500).translationYBy(buildingHeight * 3).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(200, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(building).setDuration(500).translationYBy(buildingHeight * 4 + logoHeight).setInterpolator(new OvershootInterpolator(2)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Closes the dialog through the base implementation, bypassing this
                        // animated override.
                        superDismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The root fade-out starts at the same moment as the building's final slide.
                rootView.startAnimation(getAlphaOut());
            }
        });
    }

    @Override
    public void show(Bitmap bitmap) {
        // The bitmap is stored before show() because onAttachedToWindow blurs it during showing.
        this.bgBitmap = bitmap;
        show();
    }
}
