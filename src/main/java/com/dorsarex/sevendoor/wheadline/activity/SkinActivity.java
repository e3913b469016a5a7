/*
 * Plays one video, named by the "videoId" intent extra, in an Aliyun VOD player view with its
 * title and control bars hidden. onCreate sets up the player and its listeners, and getVideoAuth
 * asks the server for play credentials. When the response arrives, the cover image is loaded and
 * setPlaySource hands the credentials to the auto-playing player. The prepared and first-frame
 * callbacks check the network type and stop playback unless it is wifi. Tapping the player or the
 * layout, or pressing back, destroys the player, nulls the field and finishes with no transition,
 * so every later lifecycle method null-checks the field first.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.utils.VcPlayerLog;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.wheadline.bean.VideoAuthBean;
import com.dorsarex.sevendoor.wheadline.util.CleanLeakUtils;
import com.dorsarex.sevendoor.wheadline.util.ScreenStatusController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SkinActivity extends BaseActivity {

    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    /**
     * Timestamp prefix for entries in logStrs. "SS" prints milliseconds at least two digits wide,
     * so 7 ms gives "14:03:07.07" and 123 ms gives "14:03:07.123".
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");
    /**
     * Collects one timestamped line for each player event that the listeners below report.
     */
    private List<String> logStrs = new ArrayList<>();
    private String videoId;
    private AliyunPlayAuth mPlayAuth = null;
    private AliyunLocalSource mLocalSource = null;
    private ScreenStatusController mScreenStatusController = null;

    /**
     * Holds the last credential response received in getVideoAuth's onNext.
     */
    public VideoAuthBean videoAuthBean;
    private LinearLayout ll;
    private ImageView iv;
    /**
     * Set in setstart, which runs from onPrepared, and compared with "wifi" there and again in the
     * first-frame callback.
     */
    private String networkTypeName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        // Sent to the server as the "videoId" request parameter in getVideoAuth.
        videoId = getIntent().getStringExtra("videoId");
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        ll = findViewById(R.id.activity_skinl);
        iv = findViewById(R.id.activity_skiniv);
        getVideoAuth();

        // The cache goes to a fixed directory under external storage and is passed to
        // setPlayingCache below.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String progDir = sdDir + "/test_save_cache";
        mAliyunVodPlayerView.setTitleBarCanShow(false); //可以设置是否显示系统的titlebar
        mAliyunVodPlayerView.setControlBarCanShow(false); //setControlBarCanShow(false) 隐藏播放器底部控制栏

        // Playback starts as soon as a source is set; the cache call below then turns on
        // cache-while-playing, with 60 * 60 = 3600 and 300 as its limit arguments.
        mAliyunVodPlayerView.setAutoPlay(true);  //设置播放器是否自动播放
        //设置边播边存
        mAliyunVodPlayerView.setPlayingCache(true, progDir, 60 * 60, 300);
        //设置播放器主题
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);

        // Once prepared, setstart starts the player and applies the wifi rule before the event is
        // logged.
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                setstart();
                logStrs.add(format.format(new Date()) + SkinActivity.this.getString(R.string.log_prepare_success));
            }
        });

        // Replays on completion, so the video loops until the activity is closed.
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mAliyunVodPlayerView.rePlay();
                logStrs.add(format.format(new Date()) + SkinActivity.this.getString(R.string.log_play_completion));
            }
        });

        // On any error, the cover image stays on screen in place of the video.
        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                iv.setVisibility(View.VISIBLE);
            }
        });

        // Turns the player's debug timings into log lines. "create_player" is read as an absolute
        // time in milliseconds, and each later stage is an offset from it. For example,
        // create_player "1000.9" becomes 1000, and open-url "250.4" is logged at 1000 + 250 =
        // 1250.
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {

                Map<String, String> allDebugInfo = mAliyunVodPlayerView.getAllDebugInfo();
                // Stays 0 when "create_player" is absent, so the stage offsets are then taken from
                // the epoch.
                long createStartTime = 0;
                if (allDebugInfo.get("create_player") != null) {
                    String time = allDebugInfo.get("create_player");
                    double aDouble = Double.parseDouble(time);
                    createStartTime = (long) aDouble;
                    logStrs.add(format.format(new Date(createStartTime)) + SkinActivity.this.getString(R.string.log_player_create_success));
                }

                if (allDebugInfo.get("open-url") != null) {
                    String time = allDebugInfo.get("open-url");
                    double aDouble = Double.parseDouble(time);
                    long openStartTime = createStartTime + (long) aDouble;
                    logStrs.add(format.format(new Date(openStartTime)) + SkinActivity.this.getString(R.string.log_open_url_success));

                }

                if (allDebugInfo.get("find-stream") != null) {
                    String time = allDebugInfo.get("find-stream");
                    double aDouble = Double.parseDouble(time);
                    long findStartTime = createStartTime + (long) aDouble;
                    logStrs.add(format.format(new Date(findStartTime)) + SkinActivity.this.getString(R.string.log_request_stream_success));
                }

                if (allDebugInfo.get("open-stream") != null) {
                    String time = allDebugInfo.get("open-stream");
                    double aDouble = Double.parseDouble(time);
                    long openTime = createStartTime + (long) aDouble;
                    logStrs.add(format.format(new Date(openTime)) + SkinActivity.this.getString(R.string.log_start_open_stream));
                }
                logStrs.add(format.format(new Date()) + SkinActivity.this.getString(R.string.log_first_frame_played));
                // The first frame is on screen, so the cover image loaded in getVideoAuth is
                // hidden.
                iv.setVisibility(View.GONE);
                // Repeats the check made in setstart: on a network other than wifi, playback stops
                // once the first frame has shown.
                if (!networkTypeName.equals("wifi")) {
                    mAliyunVodPlayerView.stop();
                }
            }
        });
        mAliyunVodPlayerView.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                logStrs.add(format.format(new Date()) + SkinActivity.this.getString(R.string.log_change_quality_success));

            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                logStrs.add(format.format(new Date()) + SkinActivity.this.getString(R.string.log_change_quality_fail) + " : " + msg);
            }
        });

        // Stop events need no handling here.
        mAliyunVodPlayerView.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
            }
        });


        mAliyunVodPlayerView.enableNativeLog();

        //监听屏幕亮灭状态
        mScreenStatusController = new ScreenStatusController(this);
        // Screen on and off events are only written to the log.
        mScreenStatusController.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {
                Log.i("zzz", "1111");
            }

            @Override
            public void onScreenOff() {
                Log.i("zzz", "2222");
            }

        });
        // Paired with stopListen in onDestroy.
        mScreenStatusController.startListen();
        // Tapping the video closes the screen. The player is stopped if it is playing and
        // destroyed either way, and the field is nulled so that onStop, onDestroy and onKeyDown
        // skip it.
        mAliyunVodPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                    mAliyunVodPlayerView.stop();
                    mAliyunVodPlayerView.destroy();
                    mAliyunVodPlayerView = null;
                } else {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.destroy();
                        mAliyunVodPlayerView = null;
                    }
                }
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // ll is made visible only in setstart on wifi. Tapping it destroys the player and closes
        // the screen with no animation.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.destroy();
                    mAliyunVodPlayerView = null;
                }
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Starts playback first, then reads the current network type. On wifi ll is shown; on any
     * other type the player is stopped right away.
     */
    private void setstart() {
        mAliyunVodPlayerView.start();
        networkTypeName = NetWorkUtils.getNetworkTypeName(this);
        if (networkTypeName.equals("wifi")) {
            ll.setVisibility(View.VISIBLE);
        } else {
            mAliyunVodPlayerView.stop();
        }
    }

    /**
     * mParams and mSubscriptions come from BaseActivity. The params are cleared so that only
     * videoId is sent, and the subscription is kept in mSubscriptions.
     */
    private void getVideoAuth() {
        mParams.clear();
        mParams.put("videoId", videoId);
        mSubscriptions.add(NetWork.bean("v3/3374/android", mParams, VideoAuthBean.class)
                .subscribe(new CusSubsciber<VideoAuthBean>() {
                    @Override
                    public void onNext(VideoAuthBean s) {
                        super.onNext(s);
                        videoAuthBean = s;
                        // The one cover URL is used twice: Glide loads it into iv, which is shown
                        // on error and hidden at the first frame, and the player gets it as its
                        // own cover.
                        Glide.with(SkinActivity.this).load(s.getVideoMeta().getCoverURL()).into(iv);
                        mAliyunVodPlayerView.setCoverUri(s.getVideoMeta().getCoverURL());
                        setPlaySource(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the error is only logged; no play source is set, so nothing
                        // plays.
                        LogUtils.wang("3374 获取播放凭证 error: " + String.valueOf(e.getLocalizedMessage()));
                    }
                }));
    }

    /**
     * Builds play credentials from the response: the video id from its metadata, the play auth
     * token, the quality "OD" and a fixed title. These become the player's source, and with
     * autoplay on, playback follows.
     */
    private void setPlaySource(VideoAuthBean bean) {
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(bean.getVideoMeta().getVideoId());
        aliyunPlayAuthBuilder.setPlayAuth(bean.getPlayAuth());
        aliyunPlayAuthBuilder.setQuality("OD");
        aliyunPlayAuthBuilder.setTitle("微头条视频");
        mPlayAuth = aliyunPlayAuthBuilder.build();
        mAliyunVodPlayerView.setAuthInfo(mPlayAuth);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The field is null once the player has been destroyed by a tap or by back.
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the activity leaves the screen.
        if (mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.stop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; the activity does no relayout here.
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the player only if a tap or back has not already done so.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.destroy();
            mAliyunVodPlayerView = null;
        }
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        // The controller is always created in onCreate, so it is not null here.
        mScreenStatusController.stopListen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view handles the key first; if it returns false, the activity returns false
        // without acting on the key.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event))
            return false;
        // Back stops and destroys the player, then finishes with no transition animation and
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.stop();
                mAliyunVodPlayerView.destroy();
                mAliyunVodPlayerView = null;
            }
            finish();
            overridePendingTransition(0, 0);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only logs the focus change through the player's logger.
        VcPlayerLog.d("lfj1030", "onWindowFocusChanged = " + hasFocus);
    }
}
