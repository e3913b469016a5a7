/* Stand-in for UniversalVideoView (com.universalvideoview.UniversalMediaController): a bar of three
 * buttons over the video (close, play/pause, full screen) that drives a UniversalVideoView. */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's controller, this bar has no seek bar or time display, and it neither shows
 * nor hides itself on a timeout: it stays on screen once added.
 */
public class UniversalMediaController extends FrameLayout {

    private UniversalVideoView mPlayer;
    private final TextView mCloseButton;
    private final TextView mPlayButton;
    private final TextView mScaleButton;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0x80000000);
        mCloseButton = addButton(bar, "关闭");
        mPlayButton = addButton(bar, "播放");
        mScaleButton = addButton(bar, "全屏");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null && mPlayer.getVideoViewCallback() != null) {
                    mPlayer.getVideoViewCallback().onCloseFnish();
                }
            }
        });
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
            }
        });
        mScaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.setFullscreen(!mPlayer.isFullscreen());
                }
            }
        });
    }

    private TextView addButton(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    void setMediaPlayer(UniversalVideoView player) {
        mPlayer = player;
        update();
    }

    void update() {
        if (mPlayer == null) return;
        mPlayButton.setText(mPlayer.isPlaying() ? "暂停" : "播放");
        mScaleButton.setText(mPlayer.isFullscreen() ? "退出全屏" : "全屏");
    }
}
