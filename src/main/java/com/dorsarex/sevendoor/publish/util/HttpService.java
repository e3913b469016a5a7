/*
 * Declares the app's HTTP API as a Retrofit interface, with each method standing for one server
 * call. Almost every method is a POST to a relative path of the form v3/<number>/android, resolved
 * against the base URL of whichever Retrofit instance builds the interface. Most calls send their
 * input as one form field named data. Results come back as RxJava 1 Observables, so the Retrofit
 * instance needs an RxJava call adapter to create this interface. It also needs converters that
 * can build both the ResponseEntity wrappers and the plain entity types.
 */
package com.dorsarex.sevendoor.publish.util;

import com.dorsarex.sevendoor.chitchat.CircleAndFriendEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.group.bean.MyGroupInfoEntity;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;
import com.dorsarex.sevendoor.home.bean.EditorBuildingBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.home.bean.HotEntity;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastWelcomeEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.houses.activity.CustomerRedPackageEntity;
import com.dorsarex.sevendoor.messagefriend.BlackListEntity;
import com.dorsarex.sevendoor.messagefriend.HelloEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentByCodeEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.WaitAppointmentEntity;
import com.dorsarex.sevendoor.onedoor.ClientOneEntity;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;
import com.dorsarex.sevendoor.wheadline.bean.GetVideoUrlBean;
import com.zaaach.citypicker.model.City;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit builds the code for each method at runtime from its annotations. A returned Observable
 * makes no request until something subscribes, and each new subscription sends the request again.
 * FormUrlEncoded methods send their Field parameters as form fields. Most of them send only data,
 * but loadAddress also sends leve, upid and is_new, several list calls also send app_version, and
 * findConsultant also sends code. Some paths are used by more than one method, such as 3109, 4059
 * and 3519. Those methods send the same kind of request and differ only in the type the response
 * body is parsed into. Some methods return an entity without a ResponseEntity wrapper, so that
 * type has to match the top level of the JSON. getFloorLabels has no parameters and no
 * FormUrlEncoded, so it sends a POST with an empty body.
 */
public interface HttpService {

    /*客源跳转电话方法*/
    @FormUrlEncoded
    @POST("v3/5000/android")
    Observable<ResponseEntity<ClientOneEntity>> getClientOne(@Field("data") String param);


    /**
     * Multipart call that sends each element of the list as its own part, in list order. Because
     * Part has no name here, every MultipartBody.Part must already carry its own form-data name
     * and filename headers. An empty list gives a multipart request with no parts. The body comes
     * back as a raw String with no ResponseEntity wrapper, so the caller does its own parsing.
     * This also means the Retrofit instance must have a converter that can produce a String.
     */
    @Multipart
    @POST("v3/3050/android")
    Observable<String> uploadImage(@Part List<MultipartBody.Part> image);

    //详情评论
    @FormUrlEncoded
    @POST("v3/3109/android")
    Observable<PingLunListEntity> findComment(@Field("data") String data);

    //写字楼详情评论
    @FormUrlEncoded
    @POST("v3/3109/android")
    Observable<PingLunListEntity> findFragcomment(@Field("data") String data);

    //活动详情
    @FormUrlEncoded
    @POST("v3/3196/android")
    Observable<ActInfoEntity> findFragdetails(@Field("data") String data);

    //请求人才列表
    @FormUrlEncoded
    @POST("v3/3140/android")
    Observable<ResponseEntity<List<PositionEntity>>> findTragTalents(@Field("data") String data);

    //请求招聘列表
    @FormUrlEncoded
    @POST("v3/4057/android")
    Observable<ResponseEntity<List<RecruitmentEntity>>> findRecruit(@Field("data") String data);

    //请求招聘详情
    @FormUrlEncoded
    @POST("v3/4058/android")
    Observable<PositionInfoEntity> findRecruitData(@Field("data") String data);

    //请求人才信息
    @FormUrlEncoded
    @POST("v3/3141/android")
    Observable<TalentsEntity> findTalents(@Field("data") String data);

    //请求活动列表
    @FormUrlEncoded
    @POST("v3/3143/android")
    Observable<ResponseEntity<List<ActiveEntity>>> findFrag(@Field("data") String data);

    //参与活动
    @FormUrlEncoded
    @POST("v3/3144/android")
    Observable<ResponseEntity<Object>> findFragYes(@Field("data") String data);


    //请求客源详情
    @FormUrlEncoded
    @POST("v3/4054/android")
    Observable<ZhaoFangInfoEntity> loadClientDetail(@Field("data") String data);

    //请求客源列表
    @FormUrlEncoded
    @POST("v3/4051/android")
    Observable<ResponseEntity<List<CustomerEntity>>> loadClientList(@Field("data") String data);

    //请求投递简历列表
    @FormUrlEncoded
    @POST("v3/3182/android")
    Observable<ResponseEntity<List<ResumeEntity>>> castResumeList(@Field("data") String data);

    //发布活动
    @FormUrlEncoded
    @POST("v3/3142/android")
    Observable<ResponseEntity<ActiveEntity>> publishActive(@Field("data") String data);

    //请求我的活动列表
    @FormUrlEncoded
    @POST("v3/4093/android")
    Observable<ResponseEntity<List<ActiveEntity>>> loadMyActivity(@Field("data") String data);


    //活动修改
    @FormUrlEncoded
    @POST("v3/4099/android")
    Observable<ResponseEntity<ActiveEntity>> modifyActivity(@Field("data") String data);

    //删除我的发布
    @FormUrlEncoded
    @POST("v3/4098/android")
    Observable<ResponseEntity<Object>> delMyPublish(@Field("data") String data);


    //请求地址列表
    @FormUrlEncoded
    @POST("v3/3011/android")
    Observable<ResponseEntity<PageEntity<AddressEntity>>> loadAddress(
            @Field("leve") String level,
            @Field("upid") String upid,
            @Field("is_new") String model,
            @Field("data") String data);

    //筛选地址
    @FormUrlEncoded
    @POST("v3/3195/android")
    Observable<ResponseEntity<PageEntity<AddressEntity>>> loadFilterddress(@Field("data") String data);

    //定位城市列表
    @FormUrlEncoded
    @POST("v3/3369/android")
    Observable<ResponseEntity<List<City>>> loadLocationCityList(@Field("data") String data);

    //房源上架
    @FormUrlEncoded
    @POST("v3/3179/android")
    Observable<ResponseEntity<Object>> updateBuildingPutAway(@Field("data") String data);

    //请求我的房源列表
    @FormUrlEncoded
    @POST("v3/4090/android")
    Observable<ResponseEntity<List<BuildingEntity>>> loadMyBuilding(@Field("data") String data, @Field("app_version") String version);

    //修改房源
    @FormUrlEncoded
    @POST("v3/4102/android")
    Observable<ResponseEntity<BuildingEntity>> modifyBuilding(@Field("data") String data);

    //请求我的客源列表
    @FormUrlEncoded
    @POST("v3/4091/android")
    Observable<ResponseEntity<List<CustomerEntity>>> loadMyCustomer(@Field("data") String data, @Field("app_version") String version);

    //修改招聘
    @FormUrlEncoded
    @POST("v3/4101/android")
    Observable<ResponseEntity<RecruitmentEntity>> modifyRecruitment(@Field("data") String data);

    //请求我的招聘列表
    @FormUrlEncoded
    @POST("v3/4095/android")
    Observable<ResponseEntity<List<RecruitmentEntity>>> loadMyRecruitment(@Field("data") String data);

    //修改职位
    @FormUrlEncoded
    @POST("v3/4100/android")
    Observable<ResponseEntity<PositionEntity>> modifyPosition(@Field("data") String data);

    //请求我的职位列表
    @FormUrlEncoded
    @POST("v3/4096/android")
    Observable<ResponseEntity<List<PositionEntity>>> loadMyPosition(@Field("data") String data);

    //发布写字楼
    @FormUrlEncoded
    @POST("v3/3101/android")
    Observable<ResponseEntity<BuildingEntity>> publishBuilding(@Field("data") String data);

    //房源下架
    @FormUrlEncoded
    @POST("v3/3180/android")
    Observable<ResponseEntity<Object>> updateBuildingSoldOut(@Field("data") String data);

    //发布招聘
    @FormUrlEncoded
    @POST("v3/3135/android")
    Observable<ResponseEntity<RecruitmentEntity>> publishRecruitment(@Field("data") String data);

    //发布职位
    @FormUrlEncoded
    @POST("v3/3137/android")
    Observable<ResponseEntity<PositionEntity>> publishPosition(@Field("data") String data);

    //导览地址
    @FormUrlEncoded
    @POST("v3/4059/android")
    Observable<ResponseEntity<PageEntity<AddressEntity>>> loadStationCity(@Field("data") String data);

    //导览地址
    @FormUrlEncoded
    @POST("v3/4059/android")
    Observable<ResponseEntity<PageEntity<LineEntity>>> loadStationLine(@Field("data") String data);

    //导览地址
    @FormUrlEncoded
    @POST("v3/4059/android")
    Observable<ResponseEntity<PageEntity<StationEntity>>> loadStation(@Field("data") String data);

    //TASK经纪人电话联系方式接口
    @FormUrlEncoded
    @POST("v3/3119/android")
    Observable<ResponseEntity<CounselorEntity>> findConsultant(@Field("code") String code, @Field("data") String data);

    //发布客源
    @FormUrlEncoded
    @POST("v3/4047/android")
    Observable<ResponseEntity<CustomerEntity>> publishCustomer(@Field("data") String data);

    //火热楼栋
    @FormUrlEncoded
    @POST("v3/4116/android")
    Observable<ResponseEntity<PageEntity<HotEntity>>> loadHotBuilding(@Field("data") String data, @Field("app_version") String version);

    //新增房源
    @FormUrlEncoded
    @POST("v3/3123/android")
    Observable<ResponseEntity<Object>> addHouse(@Field("data") String data);

    //7天带看详情
    @FormUrlEncoded
    @POST("v3/4085/android")
    Observable<ResponseEntity<SeeCustomerEntity>> seeCustomerDetail(@Field("data") String data);

    //添加7天带看记录
    @FormUrlEncoded
    @POST("v3/4087/android")
    Observable<ResponseEntity<TrackingRecordEntity>> addSeeCustomerRecord(@Field("data") String data);

    //新增7天带看
    @FormUrlEncoded
    @POST("v3/4083/android")
    Observable<ResponseEntity<SeeCustomerParam>> addSeeCustomer(@Field("data") String data);

    //7天带看列表
    @FormUrlEncoded
    @POST("v3/4089/android")
    Observable<ResponseEntity<PageEntity<SeeCustomerEntity>>> loadSeeCustomerList(@Field("data") String data);

    //7天带看记录列表
    @FormUrlEncoded
    @POST("v3/4088/android")
    Observable<ResponseEntity<PageEntity<SeeCustomerRecordEntity>>> loadSeeCustomerRecord(@Field("data") String data);

    //删除7天带看
    @FormUrlEncoded
    @POST("v3/4109/android")
    Observable<ResponseEntity<PageEntity<SeeCustomerRecordEntity>>> deleteSeeCustomer(@Field("data") String data);

    //修改7天带看
    @FormUrlEncoded
    @POST("v3/4086/android")
    Observable<ResponseEntity<Object>> modifySeeCustomer(@Field("data") String data);

    //修改经纪人状态
    @FormUrlEncoded
    @POST("v3/3606/android")
    Observable<ResponseEntity<Object>> agentStatus(@Field("data") String data);

    //完成7天带看
    @FormUrlEncoded
    @POST("v3/4084/android")
    Observable<ResponseEntity<Object>> completeSeeCustomer(@Field("data") String data);


    //修改提醒方案
    @FormUrlEncoded
    @POST("v3/4106/android")
    Observable<ResponseEntity<Object>> modifyRemindStatus(@Field("data") String data);

    //抢客
    @FormUrlEncoded
    @POST("v3/4105/android")
    Observable<ResponseEntity<Object>> robCustomer(@Field("data") String data);

    //删除名片
    @FormUrlEncoded
    @POST("v3/4111/android")
    Observable<ResponseEntity<Object>> deleteCard(@Field("data") String data);


    //请求客户行列表
    @FormUrlEncoded
    @POST("v3/4092/android")
    Observable<ResponseEntity<List<SecondEntity>>> loadMySecondHouse(@Field("data") String data);

    //删除客户行接口
    @FormUrlEncoded
    @POST("v3/4103/android")
    Observable<ResponseEntity<Object>> delDoorModel(@Field("data") String data);


    //请求出租房列表
    @FormUrlEncoded
    @POST("v3/4094/android")
    Observable<ResponseEntity<List<RentHouseEntity>>> loadMyRentHouse(@Field("data") String data);

    //请求出租房列表
    @FormUrlEncoded
    @POST("v3/4049/android")
    Observable<ResponseEntity<List<RentHouseEntity>>> loadRentHouseList(@Field("data") String data);

    //请求出租详情
    @FormUrlEncoded
    @POST("v3/4053/android")
    Observable<HouseInfoEntity> loadRentHouseDetail(@Field("data") String data);

    //发布出租
    @FormUrlEncoded
    @POST("v3/4048/android")
    Observable<ResponseEntity<RentHouseEntity>> publishRentHouse(@Field("data") String data);

    //请求客户行列表
    @FormUrlEncoded
    @POST("v3/4050/android")
    Observable<ResponseEntity<List<SecondEntity>>> loadSecondHouseList(@Field("data") String data);

    //请求客户行详情
    @FormUrlEncoded
    @POST("v3/4052/android")
    Observable<SecondHouseInfoEntity> loadSecondHouseDetail(@Field("data") String data);

    //发布客户行
    @FormUrlEncoded
    @POST("v3/4056/android")
    Observable<ResponseEntity<SecondEntity>> publishSecondHouse(@Field("data") String data);

    //获取首页天气
    @FormUrlEncoded
    @POST("v3/4055/android")
    Observable<ResponseEntity<WeatherEntity>> getWeather(@Field("data") String data);

    //新增房源
    @FormUrlEncoded
    @POST("v3/5009/android")
    Observable<ResponseEntity<Object>> addNewHouse(@Field("data") String data);

    //是否接收站内消息调用接口(地产头条)
    @FormUrlEncoded
    @POST("v3/4021/android")
    Observable<ResponseEntity<Object>> getIsNotify(@Field("data") String data);

    //获取视频地址(地产头条)
    @FormUrlEncoded
    @POST("v3/3388/android")
    Observable<ResponseEntity<GetVideoUrlBean>> geturl(@Field("data") String data);

    //1.获取楼层标签
    @POST("v3/3358/android")
    Observable<HouseLableEntity> getFloorLabels();

    //获取自己团队列表接口
    @FormUrlEncoded
    @POST("v3/3601/android")
    Observable<ResponseEntity<MyteamMessageBean>>  myTeamMessage(@Field("data") String data);

    //获取绑定楼栋接口
    @FormUrlEncoded
    @POST("v3/3604/android")
    Observable<ResponseEntity<List<MyTeamGetBean>>>  getBudingId(@Field("data") String data);

    //获取我的群聊信息
    @FormUrlEncoded
    @POST("v3/3407/android")
    Observable<ResponseEntity<MyGroupInfoEntity>> getMyGroupInfo(@Field("data") String data);

    //解散群聊接口
    @FormUrlEncoded
    @POST("v3/3411/android")
    Observable<ResponseEntity<Object>> getMyGroupDelGroup(@Field("data") String data);

    //退出群聊
    @FormUrlEncoded
    @POST("v3/3410/android")
    Observable<ResponseEntity<Object>> getMyGroupLogotGroup(@Field("data") String data);

    //设置群聊置顶
    @FormUrlEncoded
    @POST("v3/4071/android")
    Observable<ResponseEntity<Object>> getMyGroupIsTop(@Field("data") String data);

    /*************************************聊呗接口*************************************/
    //请求附近经纪人
    @FormUrlEncoded
    @POST("v3/3502/android")
    Observable<ResponseEntity<List<NearbyBrokerEntity>>> nearbyBrokerList(@Field("data") String data);

    //打招呼
    @FormUrlEncoded
    @POST("v3/3503/android")
    Observable<ResponseEntity<Object>> sayHello(@Field("data") String data);

    //请求聊呗列表
    @FormUrlEncoded
    @POST("v3/3504/android")
    Observable<ResponseEntity<List<HelloEntity>>> hello(@Field("data") String data);

    //删除聊呗(取消招呼）
    @FormUrlEncoded
    @POST("v3/3508/android")
    Observable<ResponseEntity<Object>> delHello(@Field("data") String data);

    //添加黑名单
    @FormUrlEncoded
    @POST("v3/3506/android")
    Observable<ResponseEntity<Object>> addToBlackList(@Field("data") String data);

    //请求黑名单列表
    @FormUrlEncoded
    @POST("v3/3505/android")
    Observable<ResponseEntity<List<BlackListEntity>>> blackList(@Field("data") String data);

    //删除黑名单
    @FormUrlEncoded
    @POST("v3/3507/android")
    Observable<ResponseEntity<Object>> deleteFromBlackList(@Field("data") String data);

    /*************************************广播接口*************************************/
    //1.更新当前定位
    @FormUrlEncoded
    @POST("v3/3501/android")
    Observable<ResponseEntity<Object>> updateLocation(@Field("data") String data);

    //1.广播信息统计
    @FormUrlEncoded
    @POST("v3/3500/android")
    Observable<ResponseEntity<Object>> statistical(@Field("data") String data);

    //更新广播经纬度
    @FormUrlEncoded
    @POST("v3/3509/android")
    Observable<ResponseEntity<Object>> broadcastUpdateLocation(@Field("data") String data);

    //发送语音消息
    @FormUrlEncoded
    @POST("v3/3510/android")
    Observable<ResponseEntity<VoiceMessageEntity>> sendVoiceMessage(@Field("data") String data);

    //标记已读（语音消息）
    @FormUrlEncoded
    @POST("v3/3512/android")
    Observable<ResponseEntity<Object>> readVoiceMessage(@Field("data") String data);


    //删除语音消息
    @FormUrlEncoded
    @POST("v3/3513/android")
    Observable<ResponseEntity<Object>> delVoiceMessage(@Field("data") String data);

    //撤回消息
    @FormUrlEncoded
    @POST("v3/3511/android")
    Observable<ResponseEntity<VoiceMessageEntity>> revocation(@Field("data") String data);

    //广播欢迎语
    @FormUrlEncoded
    @POST("v3/3536/android")
    Observable<ResponseEntity<BroadcastWelcomeEntity>> broadcastWelcome(@Field("data") String data);

    //广播禁言
    @FormUrlEncoded
    @POST("v3/3537/android")
    Observable<ResponseEntity<BroadcastProhibitEntity>> prohibitSpeak(@Field("data") String data);

    /*************************************发布广告接口*************************************/

    /**
     * 获取系统配置的一系列规则
     */
    @FormUrlEncoded
    @POST("v3/3519/android")
    Observable<ResponseEntity<TopupBean>> configTopup(@Field("data") String data);
    /**
     * Sends the same request to path 3519 as configTopup. The only difference is that the response
     * is parsed into EditorHotBean instead of TopupBean. Which configuration the server returns is
     * decided by the contents of data, not by which method is called. The caller has to build a
     * data payload whose reply fits EditorHotBean, because a reply that does not fit leaves fields
     * unset or makes the conversion fail.
     */
    @FormUrlEncoded
    @POST("v3/3519/android")
    Observable<ResponseEntity<EditorHotBean>> editorHot(@Field("data") String data);
    /**
     * Also posts to path 3519 and parses the reply as EditorShareBean. Like configTopup and
     * editorHot, the data string alone decides which rules the server sends back.
     */
    @FormUrlEncoded
    @POST("v3/3519/android")
    Observable<ResponseEntity<EditorShareBean>> editorShare(@Field("data") String data);
    /**
     * Sends the same request as editorShare, to the same path 3519, and parses the reply into the
     * same EditorShareBean type. The two methods can only behave differently through the data
     * string each caller passes in.
     */
    @FormUrlEncoded
    @POST("v3/3519/android")
    Observable<ResponseEntity<EditorShareBean>> editorSystem(@Field("data") String data);
    /*用户余额*/
    @FormUrlEncoded
    @POST("v3/3540/android")
    Observable<ResponseEntity<AdvertHomeEntity>> advertHome(@Field("data") String data);

    /*热点支付余额*/
    @FormUrlEncoded
    @POST("v3/3541/android")
    Observable<ResponseEntity<AdvertHomeEntity>> advertBalance(@Field("data") String data);

    /**
     * 开通置顶服务
     */
    @FormUrlEncoded
    @POST("v3/3520/android")
    Observable<ResponseEntity<Object>> payTop(@Field("data") String data);

    //获取置顶消费记录接口
    @FormUrlEncoded
    @POST("v3/3545/android")
    Observable<ResponseEntity<List<DealRecordEntity>>> dealRecord(@Field("data") String data);
    /**
     * 设置浏览预警金额
     */
    @FormUrlEncoded
    @POST("v3/3542/android")
    Observable<ResponseEntity<Object>> setAdvertAlert(@Field("data") String data);

    //获取我的置顶列表接口
    @FormUrlEncoded
    @POST("v3/3544/android")
    Observable<ResponseEntity<List<MyAdvertEntity>>> myAdvert(@Field("data") String data);

    /*************************************发布图文广告接口*************************************/

    /**
     * 发布图文广告
     */
    @FormUrlEncoded
    @POST("v3/3521/android")
    Observable<ResponseEntity<PaySuccessBean>> publishShape(@Field("data") String data);

    /*************************************发布热点广告接口*************************************/
    @FormUrlEncoded
    @POST("v3/3523/android")
    Observable<ResponseEntity<PaySuccessBean>> publishHot(@Field("data") String data);

    /*************************************发布系统提升人气接口*************************************/
    @FormUrlEncoded
    @POST("v3/3522/android")
    Observable<ResponseEntity<PaySuccessBean>> publishSystem(@Field("data") String data);

    /*************************************发布启动页广告接口*************************************/
    @FormUrlEncoded
    @POST("v3/3525/android")
    Observable<ResponseEntity<PaySuccessBean>> publishStart(@Field("data") String data);

    /*************************************发布抢广告接口*************************************/
    @FormUrlEncoded
    @POST("v3/3533/android")
    Observable<ResponseEntity<PaySuccessBean>> publishGetpeople(@Field("data") String data);

    /*************************************发布幻灯广告接口*************************************/
    @FormUrlEncoded
    @POST("v3/3524/android")
    Observable<ResponseEntity<PaySuccessBean>> publishBanner(@Field("data") String data);

    /**
     * 轮播图热点详情接口
     */
    @FormUrlEncoded
    @POST("v3/3546/android")
    Observable<ResponseEntity<EditorHotParams>> hotAdvertDetail(@Field("data") String data);

    /**
     * 微信分享热点详情接口
     */
    @FormUrlEncoded
    @POST("v3/3547/android")
    Observable<ResponseEntity<EditorShareParams>> shareAdvertDetail(@Field("data") String data);

    /**
     * 发布成功接口
     */
    @FormUrlEncoded
    @POST("v3/3527/android")
    Observable<ResponseEntity<Object>> publishSuccess(@Field("data") String data);

    /**
     * 选择楼栋
     */
    @FormUrlEncoded
    @POST("v3/3526/android")
    Observable<ResponseEntity<List<EditorBuildingBean>>> optionalBuilding(@Field("data") String data);

    /**
     * 弹框选择头像接口
     */
    @FormUrlEncoded
    @POST("v3/3528/android")
    Observable<ResponseEntity<List<SystemPeopleBean>>> systemPeople(@Field("data") String data);

    /**
     * 地产头条发布--字体
     */
    @FormUrlEncoded
    @POST("v3/3531/android")
    Observable<ResponseEntity<List<EditorUndorBean>>> underFloor(@Field("data") String data);

    /**
     * 地产头条发布--颜色
     */
    @FormUrlEncoded
    @POST("v3/3532/android")
    Observable<ResponseEntity<List<EditorUndorBean>>> underFloors(@Field("data") String data);

    /**
     * 系统提升人气详情接口
     */
    @FormUrlEncoded
    @POST("v3/3548/android")
    Observable<ResponseEntity<EditorSystemParams>> systemAdvertDetail(@Field("data") String data);

    /**
     * 启动页详情接口
     */
    @FormUrlEncoded
    @POST("v3/3550/android")
    Observable<ResponseEntity<EditorStartBannerParams>> startAdvertDetail(@Field("data") String data);

    /**
     * 抢广告详情接口
     */
    @FormUrlEncoded
    @POST("v3/3551/android")
    Observable<ResponseEntity<GetPeopleParams>> getPeopleAdvert(@Field("data") String data);

    /**
     * 幻灯详情接口
     */
    @FormUrlEncoded
    @POST("v3/3549/android")
    Observable<ResponseEntity<EditorBannerParams>> bannerAdvertDetail(@Field("data") String data);

    /**
     * 微信分享热点 曝光次数
     */
    @FormUrlEncoded
    @POST("v3/3530/android")
    Observable<ResponseEntity<Object>> updateExposureCount(@Field("data") String data);

    /*************************************领取红包*************************************/
    @FormUrlEncoded
    @POST("v3/3337/android")
    Observable<ResponseEntity<RedpackageDetail>> redpackageDetail(@Field("data") String data);

    //消息通知数量
    @FormUrlEncoded
    @POST("v3/3602/android")
    Observable<ResponseEntity<List<MyMessageListBean>>> getMessageList(@Field("data") String data);

    //请求任务列表
    @FormUrlEncoded
    @POST("v3/3535/android")
    Observable<ResponseEntity<List<TaskCounselorEntity>>> consulTant(@Field("data") String data);

    //请求等待约看数量
    @FormUrlEncoded
    @POST("v3/3620/android")
    Observable<ResponseEntity<WaitAppointmentEntity>> waitAppointment(@Field("data") String data);

    //请求等待约看详情列表
    @FormUrlEncoded
    @POST("v3/3621/android")
    Observable<ResponseEntity<AppointmentByCodeEntity>> appointmentByCode(@Field("data") String data);

    //修改等待约看
    @FormUrlEncoded
    @POST("v3/3608/android")
    Observable<ResponseEntity<Object>> modifyBrokerAppointment(@Field("data") String data);

    //删除等待约看
    @FormUrlEncoded
    @POST("v3/3612/android")
    Observable<ResponseEntity<Object>> delAppointmentBroker(@Field("data") String data);

    //请求经纪人电话等待约看数量
    @FormUrlEncoded
    @POST("v3/3607/android")
    Observable<ResponseEntity<AppointmentCallEntity>> brokerCallWaitAppointment(@Field("data") String data);

    //请求经纪人电话等待约看详情数量
    @FormUrlEncoded
    @POST("v3/3610/android")
    Observable<ResponseEntity<AppointmentCallEntity>> brokerCallAppointmentByCode(@Field("data") String data);


    //修改经纪人电话等待约看数量
    @FormUrlEncoded
    @POST("v3/3611/android")
    Observable<ResponseEntity<Object>> modifyBrokerAppointmentByCode(@Field("data") String data);

    //重点客户红包
    @FormUrlEncoded
    @POST("v3/4076/android")
    Observable<ResponseEntity<CustomerRedPackageEntity>> customerRedPackageInfo(@Field("data") String data);

    /**
     * 获取朋友圈广告及朋友圈
     */
    @FormUrlEncoded
    @POST("v3/4078/android")
    Observable<ResponseEntity<CircleAndFriendEntity>> circleAndFriend(@Field("data") String data);


}
