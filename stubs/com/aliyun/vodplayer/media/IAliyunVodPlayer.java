/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): the player's listener interfaces. */
package com.aliyun.vodplayer.media;

/**
 * Only start, replay and isPlaying; the library's interface also pauses and seeks.
 */
public interface IAliyunVodPlayer {

    void start();

    void replay();

    boolean isPlaying();

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String msg);
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnStoppedListener {
        void onStopped();
    }
}
