/* Stand-in for the UI kit's (com.hyphenate.easeui) voice recorder, built in code: while the speak
 * button is held it records with MediaRecorder into the chat voice folder and shows a hint; sliding
 * up and letting go cancels. Letting go hands the file and its length in seconds to the callback
 * (onVoiceRecordComplete); a cancel, a recording under one second or a recorder failure calls
 * onInterrupt. A recording reaching the maximum length (setMaxLength, seconds) ends by itself. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;

import java.io.File;

/**
 * Records with MediaRecorder directly and shows only a text hint. Unlike the kit's recorder view,
 * this stub shows no microphone image that follows the input level and holds no wake lock while
 * recording.
 */
public class EaseVoiceRecorderView extends LinearLayout {
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

        void onInterrupt();
    }

    private final TextView hint;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;
    private int maxLength = 60;
    private EaseVoiceRecorderCallback callback;
    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                finish(false);
            }
        }
    };

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        addView(hint);
        setVisibility(GONE);
    }

    /** The longest recording, in seconds. */
    public void setMaxLength(int seconds) {
        this.maxLength = seconds;
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.callback = callback;
                v.setPressed(true);
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    hint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                    hint.setBackgroundColor(event.getY() < 0 ? Color.RED : Color.TRANSPARENT);
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (recording) {
                    finish(event.getY() < 0);
                }
                return true;
            default:
                v.setPressed(false);
                if (recording) {
                    finish(true);
                }
                return false;
        }
    }

    /**
     * No storage check runs before recording in this stub, whereas the kit's view refuses with a
     * message when no SD card is present.
     */
    private void start() {
        File dir = PathUtil.getInstance().getVoicePath();
        file = new File(dir, EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败，请重试", Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onInterrupt();
            }
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        hint.setText("手指上滑，取消发送");
        hint.setBackgroundColor(Color.TRANSPARENT);
        setVisibility(VISIBLE);
        postDelayed(maxReached, maxLength * 1000L);
    }

    private void finish(boolean cancel) {
        removeCallbacks(maxReached);
        recording = false;
        setVisibility(GONE);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (cancel || seconds < 1) {
            file.delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            if (callback != null) {
                callback.onInterrupt();
            }
            return;
        }
        if (callback != null) {
            callback.onVoiceRecordComplete(file.getAbsolutePath(), Math.min(seconds, maxLength));
        }
    }
}
