/*
 * Shows a full-screen campaign popup and turns a phone shake into opening ShakeActivity for that
 * campaign. The constructor builds the inner PopupWindow, starts its GIF, loads a sound and
 * registers an accelerometer listener. onSensorChangeds then detects a strong reading and starts a
 * thread that posts START_SHAKE, AGAIN_SHAKE and END_SHAKE to MyHandler half a second apart. The
 * handler vibrates and plays the sound, and on END_SHAKE launches the activity through StartShakes
 * if the popup is still showing. The isShake flag, shared by the sensor callback and the handler,
 * lets only one sequence run at a time, and dismissing the popup unregisters the sensor and
 * releases the SoundPool.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.HomeShakeBean;
import com.dorsarex.sevendoor.home.activity.ShakeActivity;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Desc  摇一摇弹出框
 */
public class ShakePop extends PopupWindow {
    /**
     * Message codes that the shake thread posts in this order, about 500 ms apart; MyHandler
     * switches on them.
     */
    private static final int START_SHAKE = 1; //开始摇一摇
    private static final int AGAIN_SHAKE = 2;//再次想摇一摇
    private static final int END_SHAKE = 3;//结束摇一摇


    private Context mContext;
    private Vibrator mVibrator;
    /**
     * The window that is actually shown; show, StartShakes and both click listeners act on this
     * one, not on the PopupWindow this class extends.
     */
    private PopupWindow pop;
    private MyHandler mHandler;
    private SoundPool mSoundPool;
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    HomeShakeBean.DataEntity.CampaignPopEntity campaignPop;
    private getIsShowPop showPop;
    private int mWeiChatAudio;
    /**
     * Set by onSensorChangeds when a sequence starts and cleared by the END_SHAKE case, so
     * readings that arrive in between start no new thread.
     */
    private boolean isShake = false;//是否已经在摇一摇中

    public ShakePop(final Context mContext, HomeShakeBean.DataEntity.CampaignPopEntity campaignPop) {
        this.mContext = mContext;
        this.campaignPop = campaignPop;
        View view = LayoutInflater.from(mContext).inflate(R.layout.shake_pop_layout, null);
        GifImageView gifImage = (GifImageView) view.findViewById(R.id.image_advert);
        ImageView closeImage = (ImageView) view.findViewById(R.id.image_close);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        TextView budingTextView = (TextView) view.findViewById(R.id.budingText);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // 设置背景不能缺少
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setClippingEnabled(false);
        pop.setContentView(view);

        // Appending "" turns a null name into the text "null", so setText never receives null.
        budingTextView.setText(campaignPop.getHouses_name() + "");

        // The cast needs the layout's image_advert to hold a GifDrawable; any other drawable
        // throws ClassCastException here.
        GifDrawable gifFromResource = (GifDrawable) gifImage.getDrawable();
        gifFromResource.start();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        gifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShakeActivity.class);
                // Tapping the ad differs from StartShakes in two ways: it appends "" to house_name
                // and sends no shake_shake extra.
                intent.putExtra("house_name", campaignPop.getHouses_name() + "");
                intent.putExtra("campaign_id", campaignPop.getCampaign_id() + "");
                intent.putExtra("house_id", campaignPop.getHouses_id() + "");
                intent.putExtra("detail_id", campaignPop.getDetail_id() + "");
                mContext.startActivity(intent);
                pop.dismiss();
            }
        });
        // At most one stream plays at a time, and the ID returned by load is what START_SHAKE
        // passes to play.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(mContext, R.raw.weichat_audio, 1);
        // Created without a Looper, so it binds to the Looper of the thread running this
        // constructor, and the shake thread's messages are handled there.
        mHandler = new MyHandler(this);
        /* 获取系统震动服务*/
        mVibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        /* 产生Sensor服务 */
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        // If either the service or the accelerometer is missing, no listener is registered, so
        // shaking does nothing while tapping the ad still works.
        if (mSensorManager != null) {
            /* 产生一个加速规服务Sensor */
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null)
                mSensorManager.registerListener(mSensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
        // Every dismissal route ends here: the close button, an outside touch, a tap on the ad or
        // a shake. setOnDismiss has to be called before then, since showPop is called without a
        // null check.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPop.getDismiss(pop);
                if (mSensorManager != null)
                    mSensorManager.unregisterListener(mSensorEventListener);
                mSoundPool.release();
            }
        });
    }

    /**
     * Handles the three shake messages; mActivity is read from the weak reference once in the
     * constructor and kept as a plain field.
     */
    private class MyHandler extends Handler {

        private WeakReference<ShakePop> mReference;
        private ShakePop mActivity;

        public MyHandler(ShakePop activity) {
            mReference = new WeakReference<ShakePop>(activity);
            mActivity = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First step: a 300 ms vibration plus the loaded sound at full left and right
                // volume, priority 0, no loop, normal rate.
                case START_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    mActivity.mSoundPool.play(mActivity.mWeiChatAudio, 1, 1, 0, 0, 1);
                    break;
                // Second step, about 500 ms later: a vibration only.
                case AGAIN_SHAKE: {
                    mActivity.mVibrator.vibrate(300);
                }
                break;
                // If the popup is still showing, opens ShakeActivity and dismisses it. The dismiss listener then
                // unregisters the sensor, so a shake sequence runs to completion at most once
                // while that happens.
                case END_SHAKE: {
                    if (mActivity.pop.isShowing())
                        ShakePop.this.StartShakes();
                    mActivity.isShake = false;
                }
                break;
            }
        }
    }

    /**
     * Sends house_name as is, without appending "", and marks the launch with shake_shake set to
     * "yes". The dismiss that follows fires the listener that stops the sensor.
     */
    public void StartShakes() {
        Intent intent = new Intent(mContext, ShakeActivity.class);
        intent.putExtra("campaign_id", campaignPop.getCampaign_id() + "");
        intent.putExtra("house_name", campaignPop.getHouses_name());
        intent.putExtra("house_id", campaignPop.getHouses_id() + "");
        intent.putExtra("shake_shake", "yes");
        intent.putExtra("detail_id", campaignPop.getDetail_id() + "");
        mContext.startActivity(intent);
        pop.dismiss();
    }

    SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onSensorChangeds(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * 摇一摇逻辑
     */
    public void onSensorChangeds(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取X轴，Y轴，Z轴的加速
            float valueX = event.values[0];
            float valueY = event.values[1];
            float valueZ = event.values[2];
            // Readings are in m/s², and the Z limit is higher because Z carries about 9.8 of
            // gravity when the phone lies flat. For example, (20, 0, 9.8) passes on X, while (5,
            // 5, 20) passes on no axis.
            if ((Math.abs(valueX) > 19 || Math.abs(valueY) > 19 || Math.abs(valueZ) > 23) && !isShake) {
                isShake = true;
                // The timing runs on its own thread so that sleep does not block the sensor
                // callback. It posts START at once, AGAIN after about 500 ms and END after about
                // 1000 ms. If the thread is interrupted, the later messages are not sent, and
                // isShake stays true.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            sleep(500);
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Stores the callback that the dismiss listener invokes with the inner PopupWindow.
     */
    public void setOnDismiss(getIsShowPop showPop) {
        this.showPop = showPop;
    }

    /**
     * The view supplies the window token; the popup is placed at the bottom-right corner with no
     * offset.
     */
    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    public interface getIsShowPop {
        void getDismiss(PopupWindow pop);
    }
}
