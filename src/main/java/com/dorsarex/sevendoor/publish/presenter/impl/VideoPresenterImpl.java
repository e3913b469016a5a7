/*
 * Asks BrokerReqManager for a video's playable URL by its id and passes the file URL to the
 * VideoVallback. A failure response does nothing.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.VideoPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.wheadline.bean.GetVideoUrlBean;

public class VideoPresenterImpl implements VideoPresenter {

    private final BrokerReqManager brokerReqManager;
    private final VideoVallback callback;

    public VideoPresenterImpl(VideoVallback callback) {
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    /**
     * On success only the FileURL field of the returned bean reaches the callback.
     */
    @Override
    public void getid(String id) {
        brokerReqManager.getvideourl(id, new JudgeStatusObserver<GetVideoUrlBean>() {
            @Override
            public void onResponse(ResponseEntity<GetVideoUrlBean> entity) {
                callback.videourl(entity.getData().getFileURL());
            }

            @Override
            public void onFailure(ResponseEntity<GetVideoUrlBean> entity) {

            }
        });
    }
}
