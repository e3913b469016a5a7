/*
 * Defines the advertiser-side requests together with shared codes for list item types, ad
 * positions, transaction types and ad statuses. Each request returns void; its result is delivered
 * to an AdvertCallback, so a caller reacts in the callback and not at the call site.
 */
package com.dorsarex.sevendoor.home.advert.presenter;

/**
 * 广告主Presenter
 */

public interface AdvertPresenter {
    //Recycler模块类型
    int TYPE_SHARE = 1;
    int TYPE_SYSTEM_MESSAGE = 2;
    int TYPE_HOT = 3;
    int TYPE_HOME_BANNER = 4;
    int TYPE_DECORATION_BANNER = 5;
    int TYPE_ADVERT = 6;
    int TYPE_BROKER = 7;

    //开屏广告后缀区分
    String SHARE_IMAGE = "1";
    String SHARE_URL = "2";

    //广告位置
    String HOME_IMAGE = "0";
    /**
     * These position codes are Strings and are not contiguous, so compare them with equals and do
     * not treat them as indexes.
     */
    String START_IMAGE = "2";
    String START_LOU_PAN = "3";
    String HOME_LOU_PAN = "4";

    //交易类型
    String DEAL_ADVERT_MONEY = "1";
    String DEAL_CASH = "2";

    //图片后缀区分
    String OBJ_IMAGE = "image";

    //广告审核状态
    String MY_ADVERT_STATUS_AUDITING = "2";
    /**
     * The status codes are Strings and include a non-numeric value, so they cannot be parsed as
     * numbers and must be compared with equals.
     */
    String MY_ADVERT_STATUS_USE = "4";
    String MY_ADVERT_STATUS_RELEASING = "14";
    String MY_ADVERT_STATUS_PAUSE = "15";
    String MY_ADVERT_STATUS_OVERDUE = "over";

    //获取广告主页列表
    void advertHome();

    //开启广告
    void openAdvertAlert(String type);

    //关闭广告
    void closeAdvertAlert(String type);

    //获取广告主资金余额
    void advertBalance();

    //获取我的投放列表
    void myAdvert(boolean isRefresh, int page);

    //获取交易记录
    void dealRecord(boolean isRefresh, int page, String type);

    //系统消息，用户id获取楼盘详情
    void systemAdvertDetail(String id);

    //系统消息，启动页广告详情
    void startAdvertDetail(String id);

    //系统消息，分享页广告详情
    void shareAdvertDetail(String id);

    //系统消息，轮播广告详情
    void bannerAdvertDetail(String id);

    //系统消息，热点推荐详情
    void hotAdvertDetail(String id);

    //模拟获客
    void getPeopleAdvertDetail(String id);
}
