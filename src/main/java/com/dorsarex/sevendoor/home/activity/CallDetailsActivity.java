/*
 * Shows the details of one call record. onCreate reads a record id from the launching intent and
 * posts it to a network endpoint. The JSON reply is parsed with Gson into a CallDetailsBean, which
 * fills the text views, a RecyclerView adapter and an audio player. When the bean carries a
 * recording URL, a MediaPlayer is prepared asynchronously; the play/pause image toggles playback
 * only after preparation, and a Timer copies the playback position into the SeekBar every second.
 * The flags isPrepared, isSeekbarChaning and destroyed are shared across these callbacks: they
 * gate playback, pause timer updates during a drag, and drop replies that arrive after the
 * activity is gone.
 */
package com.dorsarex.sevendoor.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.Utils.TimeUtils;
import com.dorsarex.sevendoor.home.adapter.CallDetailsAdapter;
import com.dorsarex.sevendoor.home.bean.CallDetailsBean;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CallDetailsActivity extends TitleActivity{

    /**
     * Intent extra key under which the caller passes the call record id that onCreate reads into
     * mIds.
     */
    public static final String MIDS = "mids";
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.call_time)
    TextView callTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mediaplayer_image)
    ImageView mediaplayerImage;
    @BindView(R.id.media_start)
    TextView mediaStart;
    @BindView(R.id.media_seekbar)
    SeekBar mediaSeekbar;
    @BindView(R.id.media_end)
    TextView mediaEnd;
    @BindView(R.id.mediaplayer_null)
    TextView mediaplayerNull;
    @BindView(R.id.mediaplayer)
    LinearLayout mediaplayer;
    private String mIds;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    /**
     * Set only by the prepared listener and cleared when a player is created or fails; mMediaStart
     * refuses to play while it is false.
     */
    private boolean isPrepared;
    /**
     * Set in onDestroy so that network callbacks arriving later skip touching views or showing a
     * toast.
     */
    private boolean destroyed;
    /**
     * True while the user drags the seek bar, so the timer task stops overwriting the thumb
     * position under the finger.
     */
    private boolean isSeekbarChaning;

    /**
     * Request parameters reused across requests; getCallDetail clears the map first, so only the
     * "id" entry is sent.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_call_details,"通话详情");
        Intent intent = getIntent();
        mIds = intent.getStringExtra(MIDS);
        getCallDetail();
        initData();
    }
    private void initData() {
        mediaplayerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMediaStart();
            }
        });
        mediaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Positions are in milliseconds and TimeUtils takes whole seconds, so integer
                // division drops the remainder, e.g. 65400 ms becomes 65.
                int mCurrentPosition = mediaPlayer
                        .getCurrentPosition();
                mediaStart.setText(TimeUtils
                        .calculateTime(mCurrentPosition / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // Progress values are milliseconds because setMax received the duration in ms, so
                // the thumb position can go straight to seekTo.
                mediaPlayer.seekTo(seekBar.getProgress());
                mediaStart.setText(TimeUtils
                        .calculateTime(mediaPlayer.getCurrentPosition() / 1000));
            }
        });
    }
    public void getCallDetail(){
        if (mParams!=null){
            mParams.clear();
        }
        mParams.put("id",mIds);
        NetWork.json("v3/3623/android",mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        // The reply can arrive after the screen is closed, and its views must not
                        // be filled then.
                        if (destroyed) {
                            return;
                        }
                        CallDetailsBean callDetailsBean = new Gson().fromJson(json, CallDetailsBean.class);
                        setDataTail(callDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!destroyed) {
                            Toast.makeText(CallDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void setDataTail(CallDetailsBean callDetailsBean) {
        // Concatenating with an empty string turns each getter result, including null, into a
        // String for setText.
        project.setText(callDetailsBean.getHouses_name()+"");
        callTime.setText(callDetailsBean.getFirst_called_at()+"");
        name.setText(callDetailsBean.getName()+"");
        phone.setText(callDetailsBean.getMobile()+"");

        // The adapter receives the whole bean; its list is filled only when the content collection
        // is non-empty.
        CallDetailsAdapter callDetailsAdapter = new CallDetailsAdapter(getContext(),null,callDetailsBean);
        //设置布局管理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置Adapter
        mRecyclerView.setAdapter(callDetailsAdapter);
        if (!CommonUtil.isEmpty(callDetailsBean.getContent())){
            callDetailsAdapter.updateList(callDetailsBean.getContent());
        }
        // Without a recording URL, the player row and the list are hidden and the placeholder text
        // is shown; with one, all three visibilities flip.
        if (TextUtils.isEmpty(callDetailsBean.getObject_url())) {
            mediaplayerNull.setVisibility(View.VISIBLE);
            mediaplayer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mediaplayerNull.setVisibility(View.GONE);
            mediaplayer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // A player is created only for a non-empty URL, so otherwise mediaPlayer stays null and
        // taps on the play image are ignored.
        if (!TextUtils.isEmpty(callDetailsBean.getObject_url())) {
            initMediaPlayer(callDetailsBean.getObject_url());
        }
    }
    /**
     * Handles both an exception thrown during setup and the asynchronous error callback. It stops
     * the timer, releases the player and nulls it so mMediaStart ignores taps, then shows the
     * placeholder.
     */
    private void showMediaFailed() {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
        mediaplayerNull.setVisibility(View.VISIBLE);
        mediaplayer.setVisibility(View.GONE);
    }
    private void initMediaPlayer(String url) {
        mediaPlayer = new MediaPlayer();
        isPrepared = false;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // Duration and position are in milliseconds; making the duration the seek bar max
                // lets every progress value equal a playback position.
                int mDuration = mp.getDuration();
                int mPosition = mp
                        .getCurrentPosition();
                mediaStart.setText(TimeUtils.calculateTime(mPosition / 1000));
                mediaEnd.setText(TimeUtils.calculateTime(mDuration / 1000));
                // 设置进度条的最大进度为音频的最大播放时长
                mediaSeekbar.setMax(mDuration);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showMediaFailed();
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync() returns at once; the listeners above report readiness or failure.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            showMediaFailed();
            return;
        }
        // At the end of playback, the player and seek bar rewind to 0 and the icon resets; the
        // timer is cancelled, so the next tap creates a new one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {//音频播放结束监听
                mediaplayerImage.setImageResource(R.mipmap.mediaplayer_stop);
                mp.seekTo(0);
                mediaSeekbar.setProgress(0);
                timer.cancel();
            }
        });
    }

    private void mMediaStart(){
        // A player is usable only after a recording URL was loaded and prepared.
        if (mediaPlayer == null || !isPrepared) {
            return;
        }
        // Each start builds a new Timer because a cancelled java.util.Timer cannot schedule
        // further tasks.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mediaplayerImage.setImageResource(R.mipmap.mediaplayer_start);
            timer = new Timer();
            // Runs at once (delay 0) and then every 1000 ms until pause, completion or destroy
            // cancels the timer.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekbarChaning) {
                        // 每秒更新一次位置
                        mediaSeekbar.setProgress(mediaPlayer
                                .getCurrentPosition());
                    }
                }
            },0,1000);
        } else {
            // Pausing keeps the player's position, so the next tap resumes from there; only the
            // timer is stopped.
            mediaPlayer.pause();
            mediaplayerImage.setImageResource(R.mipmap.mediaplayer_stop);
            timer.cancel();

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before cleanup so any network reply still pending is discarded.
        destroyed = true;
        // Cancelling the timer first stops the task from reading the player; stop and release
        // then free it.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            // stop then release frees the player's native resources; the field itself is not reset
            // here.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

}
