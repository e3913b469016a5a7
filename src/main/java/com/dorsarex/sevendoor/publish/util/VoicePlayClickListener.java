/*
 * Plays one voice clip on click and animates an icon while it plays. The static isPlaying and
 * currentPlayListener track the one clip playing across all instances. A click first stops
 * whichever listener is current, then plays this one. Completion and the handler both route to
 * currentPlayListener.stopPlayVoice. playMode 0 plays through the speaker, and any other value
 * plays through the earpiece in call mode. http and https sources stream through a shared caching
 * proxy.
 */
package com.dorsarex.sevendoor.publish.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dorsarex.sevendoor.R;

import java.io.File;
import java.io.FileInputStream;

/**
 * 声音播放工具
 */
public class VoicePlayClickListener implements View.OnClickListener {

    String path;
    Activity activity;
    ImageView voiceIconView;

    private AnimationDrawable voiceAnimation = null;
    private MediaPlayer mediaPlayer = null;

    /**
     * Static, so they describe whichever instance last started playing, not this one.
     */
    public static boolean isPlaying = false;
    public static VoicePlayClickListener currentPlayListener = null;

    /**
     * Any message stops the current clip. This calls through currentPlayListener, so it depends on
     * playVoice having set that field.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentPlayListener.stopPlayVoice();
        }
    };

    int playMode = 0;

    private HttpProxyCacheServer mProxy;

    private static HttpProxyCacheServer sProxy;

    public VoicePlayClickListener(Activity activity, ImageView voiceIconView,String path, int playMode) {
        this.activity = activity;
        this.voiceIconView = voiceIconView;
        this.path = path;
        this.playMode = playMode;
        // All listeners share one cache proxy built from the application context, so it holds no
        // reference to the activity.
        if (sProxy == null) {
            // Built from the application context so the long-lived static proxy keeps no activity
            // reference.
            sProxy = new HttpProxyCacheServer(activity.getApplicationContext());
        }
        mProxy = sProxy;
    }


    // 停止播放
    public void stopPlayVoice() {
        // 停止动画
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (voiceIconView != null)
            voiceIconView.setImageResource(R.mipmap.voice_playing_f3);
        // 停止音频
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // The field is not cleared after release. After a completed clip it is already null,
            // because onCompletion nulls it.
            mediaPlayer.release();
        }
        isPlaying = false;
    }

    // 播放音频
    private void playVoice(String filePath) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // Sets both the audio routing and the stream type, because the earpiece path needs
        // MODE_IN_CALL to get full volume.
        if (playMode == 0) {
            //一般扬声器
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            // 听筒
            audioManager.setSpeakerphoneOn(false);
            //设置把音量全部给听筒
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            //网络地址通过缓存代理播放，否则播放本地文件
            if(ImageDownloader.Scheme.ofUri(filePath) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(filePath)==ImageDownloader.Scheme.HTTPS){
                // The proxy rewrites the remote URL into a local address that caches the stream
                // while it plays.
                String proxyUrl = mProxy.getProxyUrl(path);
                mediaPlayer.setDataSource(activity, Uri.parse(proxyUrl));
            }else {
                File file = new File(filePath);
                FileInputStream fis = new FileInputStream(file);
                try {
                    mediaPlayer.setDataSource(fis.getFD());
                } finally {
                    // The stream is closed as soon as setDataSource has taken the file descriptor.
                    fis.close();
                }
            }
            // Synchronous prepare blocks the calling thread until the source is ready, or throws
            // into the catch.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and nulling here makes the following stopPlayVoice skip stop and
                    // release, and only reset the icon and the flag.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // 播放完则停止
                    currentPlayListener.stopPlayVoice();
                }
            });

            // This instance becomes current only after prepare has succeeded, so a failed clip
            // never replaces the current listener.
            currentPlayListener = VoicePlayClickListener.this;
            isPlaying = true;
            showAnimation();
            mediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
            // The half-built player is released and the audio mode restored, and the icon keeps
            // its still image.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

    }

    // 显示语音播放动画
    private void showAnimation() {
        if (voiceIconView != null) {
            voiceIconView.setImageResource(R.drawable.voice_anim);
            // The cast requires voice_anim to be an animation-list drawable.
            voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
            voiceAnimation.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // Stopping first keeps only one clip playing, even when the click lands on the clip
            // that is already playing.
            currentPlayListener.stopPlayVoice();
        }
        playVoice(path);
    }
}
