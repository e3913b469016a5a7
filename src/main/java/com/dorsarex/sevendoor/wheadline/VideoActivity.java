/*
 * Plays one on-demand video whose id arrives in the intent extra videoId. onCreate sends that id
 * to the server for a play credential. When the credential arrives, initSurfaceView builds an
 * AliyunVodPlayer, registers listeners and passes the credential to setPlaySource, which prepares
 * playback asynchronously. The prepared listener starts playback as soon as preparation finishes,
 * the first-frame and completion listeners flip isIng and isReplay, and onDestroy stops and
 * releases the player if one was made.
 */
package com.dorsarex.sevendoor.wheadline;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.wheadline.bean.VideoAuthBean;

public class VideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * isReplay is true only after playback completes, and a new first frame sets it false again.
     */
    private boolean isReplay = false;
    /**
     * isIng is true from the first frame until completion.
     */
    private boolean isIng = false;
    private AliyunVodPlayer aliyunVodPlayer;
    private String videoId;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2);
        // A missing extra gives null, which is sent unchanged as the videoId parameter.
        videoId = getIntent().getStringExtra("videoId");
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        getVideoAuth();

    }

    private void initSurfaceView(VideoAuthBean bean) {
        // The player exists only after a credential has arrived, so aliyunVodPlayer stays null
        // until then.
        aliyunVodPlayer = new AliyunVodPlayer(this);
        /**
         * 设置播放器监听
         */
        //点击播放的准备工作
        aliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Starting here makes playback begin without a tap once the source is ready.
                aliyunVodPlayer.start();
            }
        });


        /**
         * 播放过程监听
         */
        aliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                isIng = true;
                isReplay = false;
            }
        });
        /**
         * 播放结束监听
         */
        aliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isIng = false;
                isReplay = true;
            }
        });

        setPlaySource("authInfo",bean);
    }

    private void setPlaySource(String type,VideoAuthBean bean) {
        if ("authInfo".equals(type)) {
            //从点播获取视频源
            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            //播放方式一：通过播放凭证播放
            /**
             * 设置播放凭证 PlayAuth
             */
            aliyunPlayAuthBuilder.setPlayAuth(bean.getPlayAuth());
            /**
             * 设置播放视频ID
             */
            aliyunPlayAuthBuilder.setVid(bean.getVideoMeta().getVideoId());
            aliyunPlayAuthBuilder.setQuality("OD");
            /**
             * 生成播放方式
             */
            AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
            /**
             * 准备异步播放
             */
            aliyunVodPlayer.prepareAsync(aliyunPlayAuth);
        } else if ("localSource".equals(type)) {
            //设置播放本地视频资源
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            Log.i("222222222", "path: 16842794");
            /**
             * 准备播放资源
             */
            AliyunLocalSource localSource = alsb.build();
            aliyunVodPlayer.prepareAsync(localSource);
        }
    }

    private void getVideoAuth() {
        // The map is cleared so only videoId is sent. A credential that comes after the screen is
        // gone is dropped (the subscription ends at destroy).
        mParams.clear();
        mParams.put("videoId", videoId);
        // Each successful response goes straight to initSurfaceView, so every credential received
        // creates a new player.
        addTomSubscriptions(NetWork.bean("v3/3374/android", mParams, VideoAuthBean.class).subscribe(new CusSubsciber<VideoAuthBean>() {
            @Override
            public void onNext(VideoAuthBean bean) {
                super.onNext(bean);
                initSurfaceView(bean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures are only logged, which leaves the screen without a player;
                // String.valueOf turns a null message into the text null.
                LogUtils.wang("3374 获取播放凭证 error: "+String.valueOf(e.getLocalizedMessage()));
            }
        }));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            // Finishing leads to onDestroy, which releases the player.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a screen closed before the credential arrived, when no player was
        // created; stop is called before release.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }

}
