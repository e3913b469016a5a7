/* Stand-in for the Aliyun VOD player view (com.aliyun.vodplayerview.widget.AliyunVodPlayerView): a FrameLayout with
 * a SurfaceView driven by the stand-in AliyunVodPlayer and a cover image shown until the first frame (and again on
 * error). It draws no title or control bar and keeps no playing cache; the theme is only recorded. */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.io.File;
import java.util.Map;

/**
 * Each event of the wrapped player is first passed to log, which writes only after
 * enableNativeLog, and then to the listener the caller set for it, if any. Prepared also starts
 * playback when setAutoPlay(true) was called, first frame hides the cover, and setAuthInfo shows
 * the cover again before each prepareAsync.
 */
public class AliyunVodPlayerView extends FrameLayout {

    private static final String TAG = "AliyunVodPlayerView";

    public enum Theme {
        Orange
    }

    private final AliyunVodPlayer mPlayer;
    private final SurfaceView mSurfaceView;
    private final ImageView mCoverView;
    private IAliyunVodPlayer.OnPreparedListener mOnPreparedListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener mOnFirstFrameStartListener;
    private IAliyunVodPlayer.OnCompletionListener mOnCompletionListener;
    private IAliyunVodPlayer.OnErrorListener mOnErrorListener;
    private IAliyunVodPlayer.OnChangeQualityListener mOnChangeQualityListener;
    private IAliyunVodPlayer.OnStoppedListener mOnStoppedListener;
    private boolean mAutoPlay;
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    private boolean mNativeLog;
    private Theme mTheme;
    private String mCacheDir;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayer = new AliyunVodPlayer(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                log("prepared");
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mAutoPlay) {
                    mPlayer.start();
                }
            }
        });
        mPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                log("first frame");
                mCoverView.setVisibility(GONE);
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        mPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                log("completion");
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra, String msg) {
                log("error " + what + ": " + msg);
                mCoverView.setVisibility(VISIBLE);
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(what, extra, msg);
                }
            }
        });
        mPlayer.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                log("stopped");
                if (mOnStoppedListener != null) {
                    mOnStoppedListener.onStopped();
                }
            }
        });
    }

    private void log(String msg) {
        if (mNativeLog) {
            VcPlayerLog.d(TAG, msg);
        }
    }

    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /** Sources are local copies here, so nothing is cached; the folder is only kept. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        // The cap arguments maxDuration and maxSize are ignored here, and a disabled cache clears
        // the kept folder to null.
        mCacheDir = enable ? saveDir : null;
    }

    public void setTheme(Theme theme) {
        mTheme = theme;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /** Kept only: a single source has no other quality to change to. */
    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
        mOnChangeQualityListener = listener;
    }

    public void setOnStoppedListner(IAliyunVodPlayer.OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void enableNativeLog() {
        mNativeLog = true;
    }

    /** Shows a local cover (file: / content: URI or a path); other covers are left to the caller. */
    public void setCoverUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (uri.startsWith("file:") || uri.startsWith("content:")) {
            mCoverView.setImageURI(Uri.parse(uri));
        } else if (new File(uri).isFile()) {
            mCoverView.setImageURI(Uri.fromFile(new File(uri)));
        }
    }

    public void setAuthInfo(AliyunPlayAuth playAuth) {
        mCoverView.setVisibility(VISIBLE);
        mPlayer.prepareAsync(playAuth);
    }

    public Map<String, String> getAllDebugInfo() {
        return mPlayer.getAllDebugInfo();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public void start() {
        mPlayer.start();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void rePlay() {
        mPlayer.replay();
    }

    /** Goes on playing a prepared video that is not playing. */
    public void resume() {
        if (mPlayer.isPrepared() && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void destroy() {
        mPlayer.release();
    }

    /** The view has no full-screen mode to leave, so it takes no key: true lets the activity handle it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
