/*
 * Plays the video whose address arrives in the "VIDEO_URL" intent extra inside a framed area with
 * a media controller, and switches that area between its laid-out height and full screen. onCreate
 * binds the views, and setVideoAreaSize waits until the frame has been measured before it sets the
 * video path. The video view reports scale changes through onScaleChange, which resizes the frame
 * and shows or hides the action bar. onPause, onSaveInstanceState, onRestoreInstanceState and the
 * deferred setup all share mSeekPosition, so a position captured on pause can be saved and later
 * used for a seek. Back leaves full screen before it closes the activity.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class FloorVideoActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private static final String TAG = "FloorVideoActivity";
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.activity_video2)
    RelativeLayout mActivityVideo2;
    @BindView(R.id.activity_skinl)
    LinearLayout activitySkinl;

    /**
     * Playback position in milliseconds, written only by onPause while the video is playing and by
     * onRestoreInstanceState. Zero means start from the beginning, because the seek is skipped
     * unless the value is positive.
     */
    private int mSeekPosition;
    /**
     * Height of the video frame as first laid out, restored when the video leaves full screen. For
     * example, a frame measured at 600 px becomes MATCH_PARENT in full screen and returns to 600
     * px afterwards.
     */
    private int cachedHeight;
    /**
     * Mirrors the last scale the video view reported, so onBackPressed knows whether Back should
     * leave full screen or close the activity.
     */
    private boolean isFullscreen;
    private String VIDEO_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floorvideo);
        // Binding must come before any use of the annotated fields below; until then they are
        // null.
        ButterKnife.bind(this);
        VIDEO_URL = getIntent().getStringExtra("VIDEO_URL");
        // Hidden at start; its click listener below closes the activity with no transition.
        activitySkinl.setVisibility(View.GONE);
        mVideoView.setMediaController(mMediaController);
        setVideoAreaSize();
        // Registering this activity sends scale, pause, start and buffering events to the callback
        // methods below.
        mVideoView.setVideoViewCallback(this);
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
        activitySkinl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseFnish();
            }
        });
    }

    /**
     * 当Activity不在前台的时候，停止视频播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
        // The position is captured only while playing, so pausing a video that is already paused
        // keeps the earlier value of mSeekPosition.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    private void setVideoAreaSize() {
        // Posting delays this work until the frame has been laid out. Read earlier, getHeight
        // would return zero and the frame would be fixed at zero height.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                cachedHeight = mVideoLayout.getHeight();
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.setVideoPath(VIDEO_URL);
                // A positive saved position, say 42000 ms, makes the video seek there after the
                // path is set; zero leaves playback at the start.
                if (mSeekPosition > 0) {
                    mVideoView.seekTo(mSeekPosition);
                }
                mVideoView.requestFocus();

            }
        });
    }

    /**
     * 当Activity被系统杀掉之前保存当前的播放位置
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The log shows the live position, but the bundle stores mSeekPosition, the value captured
        // at the last pause while playing.
        Log.d(TAG, "onSaveInstanceState " + "Position=" + mVideoView.getCurrentPosition());
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    /**
     * 当Activity重新打开的时候，读取之前保存的播放位置
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and the deferred setup treats 0 as no seek.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState " + "Position=" + mSeekPosition);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        // Full screen stretches the frame in both directions; leaving it restores the full width
        // and the cached height.
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
        }
        // The action bar is shown only outside full screen.
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        // An activity with no support action bar skips the toggle.
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/continue play
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");

    }

    @Override
    public void onCloseFnish() {
        finish();
        // Passing zero for both animations closes the activity with no exit transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back asks the video view to leave it, and the view reports back through
        // onScaleChange. Otherwise Back closes the activity as usual.
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
