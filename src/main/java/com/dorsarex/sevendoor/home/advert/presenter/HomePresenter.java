/*
 * Declares one call that reports exposure counts, with String codes naming the page areas being
 * counted.
 */
package com.dorsarex.sevendoor.home.advert.presenter;

import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;

import java.util.List;

/**
 * 首页Presenter
 */

public interface HomePresenter {
    //页面展示区域分类
    String EXPOSURE_HOT = "1";
    String EXPOSURE_HOME_BANNER = "2";
    String EXPOSURE_DECORATION_BANNER = "3";

    //更新Exposure数量
    void updateExposureCount(List<ExposureCountEntity> entity);
}
