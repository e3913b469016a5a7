/*
 * Shows a full-screen publish menu dialog over a blurred copy of a background bitmap. The dialog
 * fills in today's date and a city/weather line, then slides three panels up in a staggered order.
 * Tapping an entry first checks login and that a company is stored, then opens a finance web page
 * or the activity-publish screen. `show(Bitmap)` must supply the background before the window
 * attaches, because `onAttachedToWindow` blurs it and starts the entry animation. `dismiss` plays
 * the reverse animation and closes the window only when the last animation ends. The dialog is
 * registered on EventBus from `onCreate` until `dismiss`, and a `PublishProductentity` event
 * closes it.
 */
package com.dorsarex.sevendoor.finance.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorsarex.sevendoor.commonality.base.PublishProductentity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;
import com.dorsarex.sevendoor.publish.popupwindow.PublishShow;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.DelayHandle;
import com.dorsarex.sevendoor.publish.util.blur.Blurry;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.pickerview.lib.DensityUtil;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.flyco.dialog.utils.StatusBarUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A `BaseDialog` subclass that replaces the base layout building and the dismiss behaviour, and
 * implements `PublishShow` so callers can pass the background through `show(Bitmap)`.
 */
public class PublishStartPagePopF extends BaseDialog<PublishStartPagePopF> implements PublishShow {
    /**
     * Durations in milliseconds: `IN_TIME` drives the fade-in and the exit-button slide-in, and
     * `OUT_TIME` drives their exit counterparts.
     */
    private final int IN_TIME = 500;
    private final int OUT_TIME = 300;
    private ViewGroup rootView;
    /**
     * Set only by `show(Bitmap)` and read once in `onAttachedToWindow` as the source of the
     * blurred background.
     */
    private Bitmap bgBitmap;
    private TextView weekTv;
    private TextView dayTv;
    private TextView yearTv;
    /**
     * The three panels that rise in sequence; their offsets are all computed from `animView1`'s
     * height and screen position.
     */
    private View animView1;
    private View animView2;
    private View animView3;
    private TextView addressAndWeatherTv;
    private PopWindowLogin pop;
    /**
     * Kept as an `Activity`, not a plain context, because the navigation-bar height lookup and the
     * login check both receive it.
     */
    private Activity activity;
    private ImageView exitImg;

    public PublishStartPagePopF(Activity context) {
        super(context);
        this.activity = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(mTag, "onCreate");
        // Registration happens here and unregistration in `dismiss`, so events are received only
        // between creation and the start of the exit animation.
        EventBus.getDefault().register(this);
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // Usable height is the full activity height minus the status bar plus the navigation bar;
        // the blur in `onAttachedToWindow` uses it as the bitmap height.
        mMaxHeight = DensityUtil.getFullActivityHeight(mContext) - StatusBarUtils.getHeight(mContext) +
                DensityUtil.getNavigationBarHeight(mContext, activity);
        mLlTop = new LinearLayout(mContext);//先把布局控件加在LinearLayout里面
        mLlTop.setGravity(Gravity.CENTER);

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);//设置布局的方向为垂直

        // `onCreateView` assigns every view field, so it must run before `onViewCreated`,
        // `setUiBeforShow` and `onAttachedToWindow` touch them.
        View inflate = onCreateView();
        mLlControlHeight.addView(inflate);
        mLlTop.addView(mLlControlHeight);
        onViewCreated(inflate);

        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //点击空白处dialog消失
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `mCancel` comes from the base dialog; a tap on the empty area dismisses only
                // when it is set, and it goes through the animated `dismiss` below.
                if (mCancel) {
                    dismiss();
                }
            }
        });

    }





    @Override
    public View onCreateView() {
        // Inflated with no parent, so the layout's own root layout params are not applied; the
        // wrapper `LinearLayout`s in `onCreate` size it instead.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.f_pop_publish_start_page,  null,false);

        exitImg = (ImageView) rootView.findViewById(R.id.exit_img);
        weekTv = (TextView) rootView.findViewById(R.id.week_tv);
        yearTv = (TextView) rootView.findViewById(R.id.year_tv);
        dayTv = (TextView) rootView.findViewById(R.id.day_tv);
        animView1 = rootView.findViewById(R.id.anim_view1);
        animView2 = rootView.findViewById(R.id.anim_view2);
        animView3 = rootView.findViewById(R.id.anim_view3);
        addressAndWeatherTv = (TextView) rootView.findViewById(R.id.address_and_weather_tv);

        //点退出按钮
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
        //当前的星期  年月  时间
        Date date = new Date();
        // The week, month-year and day fields are all formatted from the same `Date`, so they
        // cannot disagree across midnight.
        weekTv.setText(DateUtil.getWeekOfDate(date));
        yearTv.setText(DateUtil.date2Str(date, DateUtil.FORMAT_MY));
        dayTv.setText(String.valueOf(DateUtil.getDay(date)));

        //5个发布的入口
        rootView.findViewById(R.id.recruitment_view).setOnClickListener(click);
        rootView.findViewById(R.id.customer_view).setOnClickListener(click);
        rootView.findViewById(R.id.active_view).setOnClickListener(click);
        rootView.findViewById(R.id.second_house_view).setOnClickListener(click);
        rootView.findViewById(R.id.rent_house_view).setOnClickListener(click);
        rootView.findViewById(R.id.exit_img);

        //获取地址和天气
        String city = PreferencesUtils.getString(getContext(), "ding_home_city");
        // Only the success callback is overridden, so on failure the text keeps its layout value.
        // For example, city "X", type "Y" and temperature "Z" give "X：YZ".
        new PublishPresenterImpl(null,new PublishCallbackImpl(){
            @Override
            public void getWeatherSuc(WeatherEntity entity) {
                addressAndWeatherTv.setText(city.concat("：").concat(entity.getType()).concat(entity.getWendu()));
            }
        }).getWeather(city);
    }


    private Animation gridItemIn() {
        // Uses the XML-defined translation but forces its duration to `IN_TIME`, overriding any
        // duration in the resource.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran);
        animation.setDuration(IN_TIME);
        return animation;
    }

    private Animation gridItemOut() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_logo_tran_out);
        animation.setDuration(OUT_TIME);
        return animation;
    }

    private Animation getAlphaIn() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(IN_TIME);
        // `setFillAfter` keeps the final alpha once the animation ends; without it the view would
        // snap back to its previous opacity.
        animation.setFillAfter(true);
        return animation;
    }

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
        // Blurs `bgBitmap` asynchronously onto `rootView`, scaled to screen width × `mMaxHeight`
        // and lightly tinted white.
        Blurry.with(getContext())
                .radius(20)
                .sampling(9)
                .color(Color.argb(16, 255, 255, 255))
                .size(mDisplayMetrics.widthPixels, (int) mMaxHeight)
                .bitmap(bgBitmap)
                .async()
                .animate(2)
                .onto(rootView);
        // `measure(0,0)` measures with an unspecified size, so `getMeasuredHeight` is usable
        // before the first layout pass.
        animView1.measure(0,0);
        animView1.measure(0,0);
        // Posting defers `startAnim` until after layout, when `getLocationOnScreen` reports the
        // panel's real position.
        animView1.post(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        });
    }

    /**
     * 开始播放动画
     */
    private void startAnim() {
        // The panels first jump down by (screen height − panel top) with zero-duration animators,
        // then rise by n·h + mar. For example, a 1920 screen with the top at 1200 gives an offset
        // of 720; with h=200 and mar=20 the panels end at translations 500, 300 and 100.
        int contentHeitgh = getContext().getResources().getDisplayMetrics().heightPixels;
        //第一个view到顶部的距离
        int loc1 [] = new int[2];//x y
        animView1.getLocationOnScreen(loc1);
        //动画到顶端的y  （contentHeitgh - loc1[1]）
        //视图每次移动的距离
        int animViewHight = animView1.getMeasuredHeight();
        //间隔
        int mar = getContext().getResources().getDimensionPixelOffset(R.dimen.publish_item_bottom_mar);
        ObjectAnimator.ofFloat(animView3, "translationY", 0, contentHeitgh - loc1[1]).setDuration(0).start();
        ObjectAnimator.ofFloat(animView2, "translationY", 0, contentHeitgh - loc1[1]).setDuration(0).start();
        ObjectAnimator.ofFloat(animView1, "translationY", 0, contentHeitgh - loc1[1]).setDuration(0).start();
        ViewPropertyAnimator.animate(animView1).setDuration(500)
                .translationYBy(-(animViewHight + mar)).setInterpolator(new OvershootInterpolator(2));
        // Staggered start: panel 2 begins 100 ms after panel 1 and panel 3 after 150 ms; the
        // overshoot interpolator lets each one bounce past its target.
        int delay=100;
        DelayHandle.delay(delay, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView2).setDuration(500)
                        .translationYBy(-(animViewHight * 2 + mar)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(delay + 50, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView3).setDuration(500)
                        .translationYBy(-(animViewHight * 3 + mar)).setInterpolator(new OvershootInterpolator(2));
            }
        });

        Animation exitAnim = gridItemIn();
        // The whole content fades in while the exit button slides in, both over `IN_TIME`.
        rootView.startAnimation(getAlphaIn());
        exitImg.startAnimation(exitAnim);
    }

    //退出动画结束后再关闭对话框
    @Override
    public void dismiss() {
        // The window is not closed here. Panels 1–3 drop by h, 2h and 3h at 0, 100 and 150 ms,
        // then panel 1 gets a further 4h move at 200 ms. `superDismiss` runs only from that move's
        // end callback, roughly 700 ms after the call.
        Animation exitAnim = gridItemOut();
        exitImg.startAnimation(exitAnim);
        final int animViewHight = animView1.getMeasuredHeight();
        ViewPropertyAnimator.animate(animView1).setDuration(500)
                .translationYBy((animViewHight)).setInterpolator(new OvershootInterpolator(2));
        int delay = 100;
        DelayHandle.delay(delay, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView2).setDuration(500)
                        .translationYBy((animViewHight * 2)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(delay + 50, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView3).setDuration(500)
                        .translationYBy((animViewHight * 3)).setInterpolator(new OvershootInterpolator(2));
            }
        });
        DelayHandle.delay(delay + 100, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animView1).setDuration(500)
                        .translationYBy(animViewHight + animViewHight * 3).setInterpolator(new OvershootInterpolator(2))
                        .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        superDismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The fade-out starts together with the final move and, at `OUT_TIME` (300 ms),
                // finishes before that 500 ms move ends.
                rootView.startAnimation(getAlphaOut());
            }
        });
        // Unregisters right away rather than at close, so a further `PublishProductentity` event
        // cannot restart the exit animation while it plays.
        EventBus.getDefault().unregister(this);
    }



    /**
     * 点击的监听
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing unless the login check passes. An empty stored company name shows a
            // toast and stops before any navigation.
            if (UserUtils.checkAndShowDialog(activity, rootView)) {
                if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "ComPany_name", ""))) {
                    ToastUtil.show(getContext(), "请先选择所属公司");
                    return;
                }
                switch (v.getId()) {
                    case R.id.active_view:
                        // The four finance entries differ only in the URL path. Company id "12"
                        // with master set gives
                        // "finEdition/pubLoan/credit_card?company_id=12&is_master=true". The local
                        // name `activity` shadows the field inside this case.
                        Intent activity = new Intent(getContext(), FinanceActivity.class);
                        activity.putExtra("url", "finEdition/pubLoan/credit_card"+"?company_id="+ PreferencesUtils.getString(getContext(),"ComPany_id","") +
                                "&is_master="+ PreferencesUtils.getBoolean(getContext(), "is_master"));
                        getContext().startActivity(activity);
                        break;
                    case R.id.customer_view:
                        Intent intent = new Intent(getContext(), FinanceActivity.class);
                        intent.putExtra("url", "finEdition/pubLoan/credit_loan"+"?company_id="+ PreferencesUtils.getString(getContext(),"ComPany_id","") +
                                "&is_master="+ PreferencesUtils.getBoolean(getContext(), "is_master"));
                        getContext().startActivity(intent);
                        break;
                    case R.id.rent_house_view:
                        Intent decoration = new Intent(getContext(), FinanceActivity.class);
                        decoration.putExtra("url", "finEdition/pubLoan/decoration_loan"+"?company_id="+ PreferencesUtils.getString(getContext(),"ComPany_id","") +
                                "&is_master="+ PreferencesUtils.getBoolean(getContext(), "is_master"));
                        getContext().startActivity(decoration);
                        break;
                    case R.id.second_house_view:
                        Intent mortage = new Intent(getContext(), FinanceActivity.class);
                        mortage.putExtra("url", "finEdition/pubLoan/mortgage_loan"+"?company_id="+ PreferencesUtils.getString(getContext(),"ComPany_id","") +
                                "&is_master="+ PreferencesUtils.getBoolean(getContext(), "is_master"));
                        getContext().startActivity(mortage);
                        break;
                    case R.id.recruitment_view:
                        // The recruitment entry opens the activity-publish screen with no extras
                        // and skips the URL building.
                        Intent recruitment = new Intent(getContext(), PublishActiveActivity.class);
                        getContext().startActivity(recruitment);
                        break;
                    default:break;
                }
            }
        }
    };




    //第一次进入的时候设置背景
    @Override
    public void show(Bitmap bgBitmap){
        // The bitmap must be stored before `super.show()`, because showing attaches the window and
        // `onAttachedToWindow` reads it immediately.
        this.bgBitmap = bgBitmap;
        super.show();
    }

    //-----------------------监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenMessage(PublishProductentity p){
        // Delivered on the main thread only while registered; any `PublishProductentity` post
        // closes the dialog through the animated `dismiss`.
        dismiss();
    }
}
