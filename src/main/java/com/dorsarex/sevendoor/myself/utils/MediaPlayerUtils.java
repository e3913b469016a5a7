package com.dorsarex.sevendoor.myself.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * One shared instance holds a single player, and every play call replaces mPlayer.
 */
public class MediaPlayerUtils {


    private MediaPlayer mPlayer;
    private static MediaPlayerUtils instance;
    private AudioManager am;

    public synchronized static MediaPlayerUtils getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    /**
     * 获取系统默认来电铃声
     */
    private Uri getSystemDefultRingtoneUri(Context context) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        // With no default ringtone set, the default ringtone's settings address, which create then
        // fails to prepare (null), instead of a null that create throws on.
        return uri != null ? uri : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * 播放系统铃声
     */
    public void palyAlarm(Context context) {

        if (mPlayer != null) {
            mPlayer.release();
        }
        // MediaPlayer.create returns null when the URI cannot be prepared; then nothing plays.
        mPlayer = MediaPlayer.create(context, getSystemDefultRingtoneUri(context));
        if (mPlayer == null) {
            return;
        }

        mPlayer.setLooping(true); //设置循环播放
        mPlayer.start(); //开始播放

    }


    /**
     * 播放伪听筒模式
     *
     * @param context
     */
    public void playAlarmTelephoneReceiver(Context context) {
        //获取AudioManager
        //音频管理器
        am = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        //扬声器关闭
        am.setSpeakerphoneOn(false);

        //听筒发声
        am.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        // In-call mode sends playback to the earpiece. stopAlarm restores the normal mode.
        am.setMode(AudioManager.MODE_IN_CALL);

        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(context, getSystemDefultRingtoneUri(context));
        if (mPlayer == null) {
            return;
        }

        mPlayer.setLooping(true); //设置循环播放
        mPlayer.start(); //开始

    }


    /**
     * 停止播放铃声
     */
    public void stopAlarm() {
        if ( mPlayer != null) {
            mPlayer.release();
        }
        if (am != null) {
            am.setMode(AudioManager.MODE_NORMAL);
        }

    }
    /*
     * 播放拒绝来电铃声
     * */
    public void playRefuse(Context context) {
        if (mPlayer != null) {
            // Releases any previous player before replacing it. This tone plays once, without
            // looping.
            mPlayer.release();

        }
        mPlayer = MediaPlayer.create(context, getSystemDefultRingtoneUri(context));
        if (mPlayer == null) {
            return;
        }
        mPlayer.start(); //开始播放
    }
    /*
     * 停止拒绝来电铃声
     * */
    public void stopRefuse() {
        if (mPlayer!=null) {
            mPlayer.release();

        }
    }
}
