/* Stand-in for the UI kit's (com.hyphenate.easeui) voice player: a click plays a voice message's
 * file with MediaPlayer (a second click on the same message stops it); one plays at a time
 * (currentPlayListener/isPlaying). Playing marks a received message as heard. A PlayListener and an
 * OnCompletionListener hear start and end. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.File;

public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {
    public static EaseChatRowVoicePlayClickListener currentPlayListener;
    public static boolean isPlaying;
    public static String playMsgId;

    private final EMMessage message;
    private final ImageView voiceIconView;
    private final ImageView iv_read_status;
    private final BaseAdapter adapter;
    private final Context context;
    private MediaPlayer mediaPlayer;
    private PlayListener playListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public EaseChatRowVoicePlayClickListener(EMMessage message, ImageView voiceIconView, ImageView iv_read_status, BaseAdapter adapter, Context context) {
        this.message = message;
        this.voiceIconView = voiceIconView;
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        this.context = context;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            boolean same = message.getMsgId().equals(playMsgId);
            if (currentPlayListener != null) {
                currentPlayListener.stopPlayVoice();
            }
            if (same) {
                return;
            }
        }
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        String path = body.getLocalUrl();
        if (path == null || !new File(path).exists()) {
            path = body.getRemoteUrl();
        }
        playVoice(path);
    }

    private void playVoice(String path) {
        if (path == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (context != null) {
                Toast.makeText(context, "语音无法播放", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoice();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        isPlaying = true;
        currentPlayListener = this;
        playMsgId = message.getMsgId();
        mediaPlayer.start();
        // The kit's player animates the voice icon with an AnimationDrawable while a message plays
        // and resets the icon when it stops, whereas this stub only sets the icon's selected
        // state.
        if (voiceIconView != null) {
            voiceIconView.setSelected(true);
        }
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isListened()) {
            message.setListened(true);
            message.setUnread(false);
            EMClient.getInstance().chatManager().updateMessage(message);
            if (iv_read_status != null) {
                iv_read_status.setVisibility(View.INVISIBLE);
            }
        }
        if (playListener != null) {
            playListener.start(message);
        }
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (voiceIconView != null) {
            voiceIconView.setSelected(false);
        }
        isPlaying = false;
        playMsgId = null;
        if (currentPlayListener == this) {
            currentPlayListener = null;
        }
        if (playListener != null) {
            playListener.end(message);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
