/*
 * Lists image and video items from the Intent in a two-column grid, with a select-all checkbox and
 * a save button that stores the chosen items one at a time. finalI is the shared cursor: the save
 * button handles the item at finalI, and each "savaImage_video" event moves it forward by one and
 * handles the next. Unchosen items post that event straight away, so they are skipped. A video
 * whose URL is empty or equals the bare storage host is first resolved through VideoPresenterImpl,
 * and the callback then saves it. The "checkCount" event keeps the select-all box in step with the
 * number of chosen items.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.houses.adapter.VideoDataAdapter;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoDataActivity extends TitleActivity {
    @BindView(R.id.video_number)
    TextView mVideoNumber;
    @BindView(R.id.cb_all)  CheckBox mCbAll;
    @BindView(R.id.video_recycleview)
    RecyclerView mVideoRecycleview;
    @BindView(R.id.button_save)
    Button mButtonSave;
    VideoDataAdapter mVideoDataAdapter;
    private List<VideoImageEntity.VideoDataBean> mVideoDataBeans = new ArrayList<>();
    /**
     * Index of the item the save chain is working on. It is reset to 0 at start and again once the
     * chain runs past the end.
     */
    int finalI = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_vadeo_data, "全部资料");
        ButterKnife.bind(this);
        // Registering is required for the @Subscriber methods to receive events, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
       initView();
    }

    public void initView(){
        finalI = 0;
        // Precondition: "videodata" must hold a list, since size() is called on it below without a
        // null check.
        mVideoDataBeans = (List<VideoImageEntity.VideoDataBean>) getIntent().getSerializableExtra("videodata");
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);

        manager.setAutoMeasureEnabled(true);
        mVideoRecycleview.setLayoutManager(manager);
        mVideoRecycleview.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mVideoRecycleview.setNestedScrollingEnabled(false);
        mVideoRecycleview.setFocusableInTouchMode(false);
        mVideoRecycleview.requestFocus();
        mVideoNumber.setText(mVideoDataBeans.size()+"");

        mVideoDataAdapter = new VideoDataAdapter(getContext(), null,mCbAll);
        mVideoRecycleview.setAdapter(mVideoDataAdapter);
        mVideoDataAdapter.updateList(mVideoDataBeans);
        // The box's state after the click decides the action: checked marks every item chosen and
        // passes the full size to getCount, unchecked clears them all and passes 0.
        mCbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCbAll.isChecked()){
                    for(int i = 0;i<mVideoDataBeans.size();i++){
                        mVideoDataBeans.get(i).setChoose(true);
                    }
                    mVideoDataAdapter.getCount(mVideoDataBeans.size());
                }else{
                    for(int i = 0;i<mVideoDataBeans.size();i++){
                        mVideoDataBeans.get(i).setChoose(false);
                    }
                    mVideoDataAdapter.getCount(0);
                }
                // Redraws every row, so the new choose flags show up.
                mVideoDataAdapter.notifyDataSetChanged();
            }
        });
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once finalI has reached the end, a tap does nothing; savaImageData resets finalI
                // to 0 at that point.
                if(finalI <mVideoDataBeans.size()){
                    if(mVideoDataBeans.get(finalI).isChoose()){
                        if(mVideoDataBeans.get(finalI).getType().equals("img")){
                            Utils.saveToPhone(VideoDataActivity.this,mVideoDataBeans.get(finalI).getImg_url());
                        }else{
                            // When the stored URL is empty or equals this host string, the real
                            // URL is fetched by id, and saving happens later in callback.
                            if(TextUtils.isEmpty(mVideoDataBeans.get(finalI).getVideo_url())||mVideoDataBeans.get(finalI).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")){
                                getvideourl(mVideoDataBeans.get(finalI).getVideo_id());
                            }else{
                                magnify( mVideoDataBeans.get(finalI).getVideo_url());
                            }
                        }
                    }else{
                            // Hands the unchosen item to savaImageData, which advances finalI and
                            // carries on.
                            EventBus.getDefault().post("savaImage_video","savaImage_video");
                    }
                }

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscriber(tag = "savaImage_video")
    public void  savaImageData(String type){
        finalI = finalI+1;
        if(finalI <mVideoDataBeans.size()){
            if(mVideoDataBeans.get(finalI).getType().equals("img")){
                if(mVideoDataBeans.get(finalI).isChoose()){
                    Utils.saveToPhone(VideoDataActivity.this,mVideoDataBeans.get(finalI).getImg_url());
                }else{
                    EventBus.getDefault().post("savaImage_video","savaImage_video");
                }
            }else{
                if(mVideoDataBeans.get(finalI).isChoose()){
                    if(TextUtils.isEmpty(mVideoDataBeans.get(finalI).getVideo_url())||mVideoDataBeans.get(finalI).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")){
                        getvideourl(mVideoDataBeans.get(finalI).getVideo_id());

                    }else{
                        magnify( mVideoDataBeans.get(finalI).getVideo_url());
                    }
                }else{
                    EventBus.getDefault().post("savaImage_video","savaImage_video");
                }

            }
        }else{
            // Past the end, so the next save tap starts again from the first item.
            finalI = 0;
        }

    }
    @Subscriber(tag = "checkCount")
    public void  checkCount(int finalI){
        if(finalI>=mVideoDataBeans.size()){
            mCbAll.setChecked(true);
        }else{
            mCbAll.setChecked(false);
        }
    }

    /**
     * Receives the URL resolved by getvideourl and saves it.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String videourl) {
            magnify(videourl);
        }
    };
    /**
     * A new presenter is made for each lookup, with callback as its listener.
     */
    public void getvideourl(String id) {
        VideoPresenterImpl impl = new VideoPresenterImpl(callback);
        impl.getid(id);

    }

    public void magnify(String url) {
        Utils.saveToPhone(VideoDataActivity.this,url);

    }

}
