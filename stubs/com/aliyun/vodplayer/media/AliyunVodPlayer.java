/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer): plays on Android's MediaPlayer.
 * A local source plays its path or URL; a play auth plays the file that the VOD upload stand-in stored under the
 * video id (folder: system property "sevendoor.upload.dir", else <files dir>/vod), or the id itself when it is a
 * URL or an existing path, else the play auth when it is an address (the server's own videos). The first frame is
 * reported just after playback starts. */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Both prepareAsync overloads funnel into open, which resets the MediaPlayer, reattaches the saved
 * surface and prepares asynchronously. start before preparation only sets a flag that the prepared
 * callback acts on. stop pauses and seeks to zero without stopping the MediaPlayer. Errors,
 * including a missing source, reach the error listener through a post to the main thread. After
 * release, open and start do nothing.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    private final Context mContext;
    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mCreateTime = System.currentTimeMillis();
    private final long mCreateClock = SystemClock.elapsedRealtime();
    private final Map<String, String> mDebugInfo = new HashMap<>();
    private SurfaceHolder mHolder;
    private OnPreparedListener mOnPreparedListener;
    private OnFirstFrameStartListener mOnFirstFrameStartListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnStoppedListener mOnStoppedListener;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private boolean mFirstFrameSent;
    private boolean mReleased;

    public AliyunVodPlayer(Context context) {
        mContext = context;
        // create_player holds wall-clock milliseconds, while the other debug keys hold
        // milliseconds elapsed since this player was created.
        mDebugInfo.put("create_player", String.valueOf((double) mCreateTime));
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                String offset = offset();
                mDebugInfo.put("find-stream", offset);
                mDebugInfo.put("open-stream", offset);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPrepared = false;
                notifyError(what, extra, "MediaPlayer error " + what);
                return true;
            }
        });
    }

    public void setDisplay(SurfaceHolder holder) {
        mHolder = holder;
        if (!mReleased) {
            mPlayer.setDisplay(holder);
        }
    }

    /** Attaches the current surface again after its size or format changed. */
    public void surfaceChanged() {
        if (mHolder != null) {
            setDisplay(mHolder);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void prepareAsync(AliyunLocalSource source) {
        open(source == null ? null : source.getSource());
    }

    public void prepareAsync(AliyunPlayAuth playAuth) {
        String path = playAuth == null ? null : resolve(playAuth.getVideoId());
        if (path == null && playAuth != null && playAuth.getPlayAuth() != null && playAuth.getPlayAuth().contains("://")) {
            path = playAuth.getPlayAuth();
        }
        open(path);
    }

    private String resolve(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        String dirName = System.getProperty("sevendoor.upload.dir");
        File dir = dirName != null && dirName.length() > 0 ? new File(dirName) : new File(mContext.getFilesDir(), "vod");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A stored file matches when its name is the id itself or the id followed by a
                // dot, so id abc matches abc.mp4 but not abcd.mp4.
                if (file.getName().equals(vid) || file.getName().startsWith(vid + ".")) {
                    return file.getAbsolutePath();
                }
            }
        }
        if (vid.contains("://") || new File(vid).isFile()) {
            return vid;
        }
        return null;
    }

    private void open(String path) {
        if (mReleased) {
            return;
        }
        mPrepared = false;
        mFirstFrameSent = false;
        if (TextUtils.isEmpty(path)) {
            notifyError(-1, 0, "No playable source");
            return;
        }
        try {
            mPlayer.reset();
            if (mHolder != null) {
                mPlayer.setDisplay(mHolder);
            }
            if (path.contains("://")) {
                mPlayer.setDataSource(mContext, Uri.parse(path));
            } else {
                mPlayer.setDataSource(path);
            }
            mDebugInfo.put("open-url", offset());
            mPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError(-1, 0, "Cannot open " + path + ": " + e.getMessage());
        }
    }

    private String offset() {
        return String.valueOf((double) (SystemClock.elapsedRealtime() - mCreateClock));
    }

    private void notifyError(final int what, final int extra, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(what, extra, msg);
                }
            }
        });
    }

    /** Starts (or continues) playback; before preparation ends, playback starts once it does. */
    @Override
    public void start() {
        if (mReleased) {
            return;
        }
        if (!mPrepared) {
            mStartWhenPrepared = true;
            return;
        }
        mStartWhenPrepared = false;
        mPlayer.start();
        if (!mFirstFrameSent) {
            mFirstFrameSent = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnFirstFrameStartListener != null && !mReleased) {
                        mOnFirstFrameStartListener.onFirstFrameStart();
                    }
                }
            });
        }
    }

    @Override
    public void replay() {
        if (mPrepared) {
            mPlayer.seekTo(0);
            mFirstFrameSent = false;
        }
        start();
    }

    public void pause() {
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /** Stops playback and goes back to the start; a later start plays from there. */
    public void stop() {
        mStartWhenPrepared = false;
        if (mPrepared) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
            mPlayer.seekTo(0);
            mFirstFrameSent = false;
        }
        if (mOnStoppedListener != null) {
            mOnStoppedListener.onStopped();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && !mReleased && mPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return mPrepared && !mReleased;
    }

    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>(mDebugInfo);
    }

    public void release() {
        if (!mReleased) {
            mReleased = true;
            mPrepared = false;
            mHandler.removeCallbacksAndMessages(null);
            mPlayer.release();
        }
    }
}
