/*
 * Builds request bodies for a broker-side client and passes each resulting RxJava 1 Observable,
 * together with the caller's Observer, to the inherited setSubscribe helper. Every public method
 * follows one of two shapes. Small calls copy their arguments into a HashMap and serialize it with
 * the inherited toJson(map). Calls that take a parameter object serialize it whole with
 * toJson(type, object), using a Gson TypeToken for the declared type. Requests go to
 * NetWork.httpService by default, to MockNetWork.httpService for a group of advert calls, and to
 * NetWork.decorateHttpService for the verification code; results and errors reach the caller only
 * through the Observer, since every method returns void.
 */
package com.dorsarex.sevendoor.publish.util;

import com.dorsarex.sevendoor.chitchat.CircleAndFriendEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.commonality.base.ActApplyParams;
import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.ActinfoParam;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.FindActivityParams;
import com.dorsarex.sevendoor.commonality.base.FindTalentsParams;
import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsInfoParams;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.findnew.params.ClientParams;
import com.dorsarex.sevendoor.findnew.params.FindZhiweiParams;
import com.dorsarex.sevendoor.findnew.params.TenementParams;
import com.dorsarex.sevendoor.findnew.params.TwoHouseParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupIsNotifyParams;
import com.dorsarex.sevendoor.group.bean.MyGroupInfoEntity;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamParams;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.bean.PayParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessParams;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;
import com.dorsarex.sevendoor.home.bean.EditorBuildingBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;
import com.dorsarex.sevendoor.home.bean.HotEntity;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastParam;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastWelcomeEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.RevocationParam;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageParam;
import com.dorsarex.sevendoor.houses.activity.CustomerRedPackageEntity;
import com.dorsarex.sevendoor.messagefriend.BlackListEntity;
import com.dorsarex.sevendoor.messagefriend.HelloEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerListParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordParam;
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
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.utilpakage.retrofit.MockNetWork;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;
import com.dorsarex.sevendoor.wheadline.bean.GetVideoUrlBean;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.model.City;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * toJson, setSubscribe and getVersionName come from HttpConstant. What each method puts into the
 * body is fixed here, while how the body is encoded and how the Observer is attached are decided
 * in those inherited helpers.
 */
public class BrokerReqManager extends HttpConstant {
    /**
     * One CompositeSubscription per instance, visible to subclasses and inherited helpers. No
     * method in this class adds to it or clears it directly.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * No body is built; the service call takes no arguments. The Observer receives
     * HouseLableEntity directly rather than inside a ResponseEntity wrapper, so its generic type
     * must match the Observable the service method declares.
     */
    public void loadFloorLabels(Observer<HouseLableEntity> subscriber) {
        setSubscribe(NetWork.httpService.getFloorLabels(), subscriber);
    }

    /**
     * level, upid and a fixed is_new of "0" are sent twice: once as separate service arguments and
     * once inside the JSON body. Editing one copy without the other makes the two disagree.
     */
    public void loadAddress(String level, String upid, Observer<ResponseEntity<PageEntity<AddressEntity>>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("upid", upid);
        // is_new is the string "0", not the number 0, so it is encoded as a quoted value like the
        // other entries of this map.
        map.put("is_new", "0");
        setSubscribe(NetWork.httpService.loadAddress(level, upid, "0", toJson(map)), subscriber);
    }

    //查询地点
    public void loadFilterAdress(String level, String upid, Observer<ResponseEntity<PageEntity<AddressEntity>>> subscriber) {
        // Builds the same three-key body as loadAddress, but passes only the JSON to the service;
        // level and upid are not sent as separate arguments here.
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("upid", upid);
        map.put("is_new", "0");
        setSubscribe(NetWork.httpService.loadFilterddress(toJson(map)), subscriber);
    }

    /**
     * The job argument is stored under the key "code" in the body and is also passed to the
     * service as its own argument, so both carry the same value.
     */
    public void findConsultant(String job, Observer<ResponseEntity<CounselorEntity>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", job);
        setSubscribe(NetWork.httpService.findConsultant(job, toJson(map)), subscriber);
    }

    /**
     * The anonymous TypeToken subclass captures BuildingParam as the declared type handed to
     * toJson. For a non-generic class this yields the same Type as BuildingParam.class, so adding
     * a field to BuildingParam changes the body sent.
     */
    public void publishBuilding(BuildingParam buildingParam, Observer<ResponseEntity<BuildingEntity>> subscriber) {
        String json = toJson(new TypeToken<BuildingParam>() {
        }.getType(), buildingParam);
        setSubscribe(NetWork.httpService.publishBuilding(json), subscriber);
    }

    /**
     * Encodes exactly like publishBuilding; only the service method differs, so create and edit
     * share one parameter class.
     */
    public void modifyBuilding(BuildingParam buildingParam, Observer<ResponseEntity<BuildingEntity>> subscriber) {
        String json = toJson(new TypeToken<BuildingParam>() {
        }.getType(), buildingParam);
        setSubscribe(NetWork.httpService.modifyBuilding(json), subscriber);
    }

    /**
     * Serializes the nested HouseTypesEntity from LouPanInfoEntity.DataEntity as the whole request
     * body. The response is typed ResponseEntity<Object>, so its payload is not mapped to a
     * specific class.
     */
    public void addHouse(LouPanInfoEntity.DataEntity.HouseTypesEntity houseTypesEntity, Observer<ResponseEntity<Object>> subscriber) {
        Type type = new TypeToken<LouPanInfoEntity.DataEntity.HouseTypesEntity>() {
        }.getType();
        setSubscribe(NetWork.httpService.addHouse(toJson(type, houseTypesEntity)), subscriber);
    }

    /**
     * publishActive and modifyActivity send the same ActiveParam encoding and expect the same
     * ActiveEntity response; the service method alone separates them.
     */
    public void publishActive(ActiveParam activeParam, Observer<ResponseEntity<ActiveEntity>> subscriber) {
        Type type = new TypeToken<ActiveParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishActive(toJson(type, activeParam)), subscriber);
    }

    public void modifyActivity(ActiveParam activeParam, Observer<ResponseEntity<ActiveEntity>> subscriber) {
        Type type = new TypeToken<ActiveParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.modifyActivity(toJson(type, activeParam)), subscriber);
    }

    /**
     * HouseParam is serialized whole, and the reply is read as SecondEntity.
     */
    public void publishSecondHouse(HouseParam params, Observer<ResponseEntity<SecondEntity>> subscriber) {
        Type type = new TypeToken<HouseParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishSecondHouse(toJson(type, params)), subscriber);
    }

    /**
     * publishPosition and modifyPosition share PositionParam and PositionEntity; only the endpoint
     * differs.
     */
    public void publishPosition(PositionParam positionParam, Observer<ResponseEntity<PositionEntity>> subscriber) {
        Type type = new TypeToken<PositionParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishPosition(toJson(type, positionParam)), subscriber);
    }


    public void modifyPosition(PositionParam positionParam, Observer<ResponseEntity<PositionEntity>> subscriber) {
        Type type = new TypeToken<PositionParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.modifyPosition(toJson(type, positionParam)), subscriber);
    }

    /**
     * The recruitment pair mirrors the position pair: same RecruitmentParam encoding for both
     * calls, different service methods.
     */
    public void publishRecruitment(RecruitmentParam recruitmentParam, Observer<ResponseEntity<RecruitmentEntity>> subscriber) {
        Type type = new TypeToken<RecruitmentParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishRecruitment(toJson(type, recruitmentParam)), subscriber);
    }

    public void modifyRecruitment(RecruitmentParam recruitmentParam, Observer<ResponseEntity<RecruitmentEntity>> subscriber) {
        Type type = new TypeToken<RecruitmentParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.modifyRecruitment(toJson(type, recruitmentParam)), subscriber);
    }

    /**
     * CustomerParam is serialized whole; there is no matching modify call in this class.
     */
    public void publishCustomer(CustomerParam customerParam, Observer<ResponseEntity<CustomerEntity>> subscriber) {
        Type type = new TypeToken<CustomerParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishCustomer(toJson(type, customerParam)), subscriber);
    }

    /**
     * RentHouseParam is serialized whole, and the reply is read as RentHouseEntity.
     */
    public void publishRentHouse(RentHouseParam params, Observer<ResponseEntity<RentHouseEntity>> subscriber) {
        Type type = new TypeToken<RentHouseParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishRentHouse(toJson(type, params)), subscriber);
    }

    public void getWeather(String city, Observer<ResponseEntity<WeatherEntity>> subscriber) {
        // One-key body; the city name or id the caller passes goes under "city" unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        setSubscribe(NetWork.httpService.getWeather(toJson(map)), subscriber);
    }

    public void loadStationCity(Observer<ResponseEntity<PageEntity<AddressEntity>>> subscriber) {
        // Passes the literal string "{}" as the body instead of serializing an empty map, so this
        // call does not go through toJson at all.
        setSubscribe(NetWork.httpService.loadStationCity("{}"), subscriber);
    }

    public void loadStationLine(String cityId, String cityName, Observer<ResponseEntity<PageEntity<LineEntity>>> subscriber) {
        // Both the id and the name of the city are put in the body, under city_id and city_name. A
        // null for either is stored as a null map entry, and toJson decides whether it is emitted.
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("city_name", cityName);
        setSubscribe(NetWork.httpService.loadStationLine(toJson(map)), subscriber);
    }

    public void loadStation(String lineId, String lineName, Observer<ResponseEntity<PageEntity<StationEntity>>> subscriber) {
        // Uses the same shape as loadStationLine, one level down: line_id and line_name are both
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("line_id", lineId);
        map.put("line_name", lineName);
        setSubscribe(NetWork.httpService.loadStation(toJson(map)), subscriber);
    }

    public void loadMyBuilding(int page, String type, String broker, Observer<ResponseEntity<List<BuildingEntity>>> subscriber) {
        // page is stored as an Integer, so it is encoded as a JSON number while type and broker
        // are strings. Only this call and loadMyCustomer also pass the inherited getVersionName()
        // as a second service argument.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyBuilding(toJson(map), getVersionName()), subscriber);
    }

    public void loadMyCustomer(int page, String type, String broker, Observer<ResponseEntity<List<CustomerEntity>>> subscriber) {
        // Same page/type/broker body and version argument as loadMyBuilding; only the endpoint and
        // the element type of the returned List differ.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyCustomer(toJson(map), getVersionName()), subscriber);
    }

    public void loadMySecondHouse(int page, String type, String broker, Observer<ResponseEntity<List<SecondEntity>>> subscriber) {
        // Starting here, the loadMy* calls send the same page/type/broker body but no version
        // argument. Each differs only in its service method and list element type.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMySecondHouse(toJson(map)), subscriber);
    }

    public void loadMyActivity(int page, String type, String broker, Observer<ResponseEntity<List<ActiveEntity>>> subscriber) {
        // page is an int, so 0 or a negative value is sent as is; nothing here checks the range.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyActivity(toJson(map)), subscriber);
    }

    public void loadMyRentHouse(int page, String type, String broker, Observer<ResponseEntity<List<RentHouseEntity>>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyRentHouse(toJson(map)), subscriber);
    }

    public void loadMyRecruitment(int page, String type, String broker, Observer<ResponseEntity<List<RecruitmentEntity>>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyRecruitment(toJson(map)), subscriber);
    }

    public void loadMyPosition(int page, String type, String broker, Observer<ResponseEntity<List<PositionEntity>>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("broker", broker);
        setSubscribe(NetWork.httpService.loadMyPosition(toJson(map)), subscriber);
    }

    public void delMyPublish(String object_id, String object_type, String broker, Observer<ResponseEntity<Object>> subscriber) {
        // The broker argument goes under "broker_uid" here, whereas the loadMy* calls send it
        // under "broker". object_id and object_type are copied as given.
        Map<String, Object> map = new HashMap<>();
        map.put("object_id", object_id);
        map.put("object_type", object_type);
        map.put("broker_uid", broker);
        setSubscribe(NetWork.httpService.delMyPublish(toJson(map)), subscriber);
    }

    public void delDoorModel(String id, Observer<ResponseEntity<Object>> subscriber) {
        // Single-key body holding the id exactly as passed.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        setSubscribe(NetWork.httpService.delDoorModel(toJson(map)), subscriber);
    }

    public void updateBuildingSoldOut(String houses_id, Observer<ResponseEntity<Object>> subscriber) {
        // updateBuildingSoldOut and updateBuildingPutAway send the identical one-key body
        // {houses_id}; only the service method decides which state change is requested.
        Map<String, Object> map = new HashMap<>();
        map.put("houses_id", houses_id);
        setSubscribe(NetWork.httpService.updateBuildingSoldOut(toJson(map)), subscriber);
    }

    public void updateBuildingPutAway(String houses_id, Observer<ResponseEntity<Object>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("houses_id", houses_id);
        setSubscribe(NetWork.httpService.updateBuildingPutAway(toJson(map)), subscriber);
    }

    public void castResumeList(String job_id, int id, Observer<ResponseEntity<List<ResumeEntity>>> subscriber) {
        // job_id is a String and id an int, so the body mixes a quoted value and a JSON number.
        Map<String, Object> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("id", id);
        setSubscribe(NetWork.httpService.castResumeList(toJson(map)), subscriber);
    }

    public void robCustomer(String uid, String customer_id, Observer<ResponseEntity<Object>> subscriber) {
        // customer_id is sent under the plain key "id", next to "uid".
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", customer_id);
        setSubscribe(NetWork.httpService.robCustomer(toJson(map)), subscriber);
    }

    public void loadLocationCityList(String keyword, Observer<ResponseEntity<List<City>>> subscriber) {
        // The keyword argument is stored under "type", not under "keyword".
        Map<String, Object> map = new HashMap<>();
        map.put("type", keyword);
        setSubscribe(NetWork.httpService.loadLocationCityList(toJson(map)), subscriber);
    }

    public void customerRedPackageInfo(String house_id, Observer<ResponseEntity<CustomerRedPackageEntity>> subscriber) {
        // One-key body holding house_id; the reply is mapped to CustomerRedPackageEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("house_id", house_id);
        setSubscribe(NetWork.httpService.customerRedPackageInfo(toJson(map)), subscriber);
    }

    public void circleAndFriend(Observer<ResponseEntity<CircleAndFriendEntity>> subscriber) {
        // Sends the literal "{}", bypassing toJson as loadStationCity does.
        setSubscribe(NetWork.httpService.circleAndFriend("{}"), subscriber);
    }

    public void loadSeeCustomerList(SeeCustomerListParam param, Observer<ResponseEntity<PageEntity<SeeCustomerEntity>>> subscriber) {
        // Every field of SeeCustomerListParam that toJson emits becomes part of the body, and the
        // reply is paged through PageEntity.
        Type type = new TypeToken<SeeCustomerListParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadSeeCustomerList(toJson(type, param)), subscriber);
    }

    public void addSeeCustomerRecord(SeeCustomerRecordParam param, Observer<ResponseEntity<TrackingRecordEntity>> subscriber) {
        // SeeCustomerRecordParam is serialized whole; the reply is read as TrackingRecordEntity.
        Type type = new TypeToken<SeeCustomerRecordParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.addSeeCustomerRecord(toJson(type, param)), subscriber);
    }

    public void addSeeCustomer(SeeCustomerParam param, Observer<ResponseEntity<SeeCustomerParam>> subscriber) {
        // The ResponseEntity is typed with SeeCustomerParam, the same class that is sent, so the
        // reply is mapped back onto the request class.
        Type type = new TypeToken<SeeCustomerParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.addSeeCustomer(toJson(type, param)), subscriber);
    }

    public void modifySeeCustomer(SeeCustomerParam param, Observer<ResponseEntity<Object>> subscriber) {
        // modifySeeCustomer and completeSeeCustomer encode the same SeeCustomerParam; only the
        // endpoint differs, and neither maps the reply payload.
        Type type = new TypeToken<SeeCustomerParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.modifySeeCustomer(toJson(type, param)), subscriber);
    }

    public void completeSeeCustomer(SeeCustomerParam param, Observer<ResponseEntity<Object>> subscriber) {
        Type type = new TypeToken<SeeCustomerParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.completeSeeCustomer(toJson(type, param)), subscriber);
    }

    public void seeCustomerDetail(String customer_id, Observer<ResponseEntity<SeeCustomerEntity>> subscriber) {
        // One-key body keyed by customer_id, the same key used by the record list and delete calls
        // below.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        setSubscribe(NetWork.httpService.seeCustomerDetail(toJson(map)), subscriber);
    }

    public void modifyRemindStatus(String log_id, boolean isRemind, Observer<ResponseEntity<Object>> subscriber) {
        // isRemind goes in as a Boolean, so it is encoded as JSON true or false. The advert alert
        // calls instead send is_remind as the string "1" or "0".
        Map<String, Object> map = new HashMap<>();
        map.put("log_id", log_id);
        map.put("is_remind", isRemind);
        setSubscribe(NetWork.httpService.modifyRemindStatus(toJson(map)), subscriber);
    }

    public void loadSeeCustomerRecord(String customer_id, Observer<ResponseEntity<PageEntity<SeeCustomerRecordEntity>>> subscriber) {
        // loadSeeCustomerRecord and deleteSeeCustomer build the identical {customer_id} body and
        // use the same Observer type; the service method alone separates them.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        setSubscribe(NetWork.httpService.loadSeeCustomerRecord(toJson(map)), subscriber);
    }

    public void deleteSeeCustomer(String customer_id, Observer<ResponseEntity<PageEntity<SeeCustomerRecordEntity>>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        setSubscribe(NetWork.httpService.deleteSeeCustomer(toJson(map)), subscriber);
    }

    public void deleteCard(String card_number, Observer<ResponseEntity<Object>> subscriber) {
        // One-key body holding card_number as passed.
        Map<String, Object> map = new HashMap<>();
        map.put("card_number", card_number);
        setSubscribe(NetWork.httpService.deleteCard(toJson(map)), subscriber);
    }

    public void loadClientList(ClientParams params, Observer<ResponseEntity<List<CustomerEntity>>> subscriber) {
        // Takes findnew.params.ClientParams, the class imported at the top.
        Type type = new TypeToken<ClientParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadClientList(toJson(type, params)), subscriber);
    }

    public void loadClientDetail(com.dorsarex.sevendoor.findnew.activity.ClientParams params, Observer<ZhaoFangInfoEntity> subscriber) {
        // Uses the fully qualified findnew.activity.ClientParams, a different class from the one
        // loadClientList takes. Replacing it with the imported name would silently change which
        // class is serialized. The reply is read directly as ZhaoFangInfoEntity.
        Type type = new TypeToken<com.dorsarex.sevendoor.findnew.activity.ClientParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadClientDetail(toJson(type, params)), subscriber);
    }

    public void loadSecondHouseList(TwoHouseParams params, Observer<ResponseEntity<List<SecondEntity>>> subscriber) {
        // TwoHouseParams is serialized whole; the reply is a list of SecondEntity.
        Type type = new TypeToken<TwoHouseParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadSecondHouseList(toJson(type, params)), subscriber);
    }

    public void loadSecondHouseDetail(HouseInfoParam params, Observer<SecondHouseInfoEntity> subscriber) {
        // loadSecondHouseDetail and loadRentHouseDetail both take HouseInfoParam, but they map the
        // reply directly to different entities: SecondHouseInfoEntity here and HouseInfoEntity
        // below.
        Type type = new TypeToken<HouseInfoParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadSecondHouseDetail(toJson(type, params)), subscriber);
    }

    public void loadRentHouseList(TenementParams params, Observer<ResponseEntity<List<RentHouseEntity>>> subscriber) {
        // TenementParams is serialized whole; the reply is a list of RentHouseEntity.
        Type type = new TypeToken<TenementParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadRentHouseList(toJson(type, params)), subscriber);
    }

    public void loadRentHouseDetail(HouseInfoParam params, Observer<HouseInfoEntity> subscriber) {
        Type type = new TypeToken<HouseInfoParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.loadRentHouseDetail(toJson(type, params)), subscriber);
    }

    public void findComment(PinglunParams params, Observer<PingLunListEntity> subscriber) {
        // findComment and getFragComments share PinglunParams and PingLunListEntity but call
        // different service methods (findComment and findFragcomment).
        Type type = new TypeToken<PinglunParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findComment(toJson(type, params)), subscriber);
    }

    //获取视频的Url
    public void getvideourl(String str, Observer<ResponseEntity<GetVideoUrlBean>> subscriber) {
        // The id goes under the camelCase key "videoId", unlike the snake_case keys used
        // elsewhere. The service method called is geturl.
        Map<String, Object> map=new HashMap<>();
        map.put("videoId",str);
        setSubscribe(NetWork.httpService.geturl(toJson(map)), subscriber);
    }
    //广告热搜楼盘
    public void loadHotBuilding(int page, String area, String type, String broker, String jwd, String loca, Observer<ResponseEntity<PageEntity<HotEntity>>> object) {
        // The raw Map makes these puts unchecked. Arguments land under keys that differ from their
        // parameter names: area goes to "city", type to "location", broker to "lng", jwd to "lat"
        // and loca to "city_name". For example, a call with broker "116.4" sends "lng":"116.4".
        Map map = new HashMap();
        map.put("page", page);
        map.put("city", area);
        map.put("location", type);
        map.put("lng", broker);
        map.put("lat", jwd);
        map.put("city_name", loca);
        // The version comes from VersionUtils.getVersionCode() and is turned into a String by
        // appending "". It is not the inherited getVersionName() that loadMyBuilding and
        // loadMyCustomer send.
        setSubscribe(NetWork.httpService.loadHotBuilding(toJson(map).toString(), VersionUtils.getVersionCode() + ""), object);
    }
    //-------------------------------------------------------群聊详情
    public void getMyGroupInfo(String easemob_groupid,String circles_id,Observer<ResponseEntity<MyGroupInfoEntity>> observer){
        // Both the easemob_groupid and the circles_id are sent; the reply is mapped to
        // MyGroupInfoEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("easemob_groupid",easemob_groupid);
        map.put("circles_id",circles_id);
        setSubscribe(NetWork.httpService.getMyGroupInfo(toJson(map)),observer);
    }
    public void getMyGroupIsNotify(GroupIsNotifyParams groupIsNotifyParams,Observer<ResponseEntity<Object>> observer){
        // GroupIsNotifyParams is serialized whole, and the service method called is getIsNotify.
        Type type = new TypeToken<GroupIsNotifyParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.getIsNotify(toJson(type,groupIsNotifyParams)),observer);
    }
    public void getMyGroupIsTop(int circles_id,boolean is_up,Observer<ResponseEntity<Object>> observer){
        // circles_id is an int and is_up a boolean, so they are encoded as a number and a JSON
        // boolean.
        Map<String, Object> map = new HashMap<>();
        map.put("circles_id",circles_id);
        map.put("is_up",is_up);
        setSubscribe(NetWork.httpService.getMyGroupIsTop(toJson(map)),observer);
    }
    public void getMyGroupDelGroup(GroupDelParams groupDelParams,Observer<ResponseEntity<Object>> observer){
        // getMyGroupDelGroup and getMyGroupLogotGroup encode the same GroupDelParams; only the
        // service method differs.
        Type type = new TypeToken<GroupDelParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.getMyGroupDelGroup(toJson(type,groupDelParams)),observer);
    }
    public void getMyGroupLogotGroup(GroupDelParams groupDelParams,Observer<ResponseEntity<Object>> observer){
        Type type = new TypeToken<GroupDelParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.getMyGroupLogotGroup(toJson(type,groupDelParams)),observer);
    }
    //-----------------------------------------------------------------我的发现
    public void getFragList(FindActivityParams pageParams,Observer<ResponseEntity<List<ActiveEntity>>> subscriber){
        // The argument is named pageParams but its type is FindActivityParams, and that type is
        // what the token declares.
        Type type = new TypeToken<FindActivityParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findFrag(toJson(type,pageParams)),subscriber);
    }
    public void getFragDetails(ActinfoParam params,Observer<ActInfoEntity> subscriber){
        // The reply is read directly as ActInfoEntity, without a ResponseEntity wrapper.
        Type type = new TypeToken<ActinfoParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.findFragdetails(toJson(type,params)),subscriber);
    }
    //活动评论
    public void getFragComments(PinglunParams params, Observer<PingLunListEntity> subscriber){
        Type type = new TypeToken<PinglunParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findFragcomment(toJson(type,params)),subscriber);
    }
    public void getFragYes(ActApplyParams params, Observer<ResponseEntity<Object>> subscriber){
        // ActApplyParams is serialized whole; the reply payload is left as Object.
        Type type = new TypeToken<ActApplyParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findFragYes(toJson(type,params)),subscriber);
    }
    public void getRecruit(FindZhiweiParams params,Observer<ResponseEntity<List<RecruitmentEntity>>> subscriber){
        // FindZhiweiParams is serialized whole; the reply is a list of RecruitmentEntity.
        Type type = new TypeToken<FindZhiweiParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findRecruit(toJson(type,params)),subscriber);
    }
    public void getRecruitData(TalentsInfoParams params,Observer<PositionInfoEntity> subscriber){
        // TalentsInfoParams is sent, but the reply is mapped to PositionInfoEntity.
        Type type = new TypeToken<TalentsInfoParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findRecruitData(toJson(type,params)),subscriber);
    }
    public void getTragTalents(FindTalentsParams params,Observer<ResponseEntity<List<PositionEntity>>> subscriber){
        // FindTalentsParams is sent, and the reply is a list of PositionEntity.
        Type type = new TypeToken<FindTalentsParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findTragTalents(toJson(type,params)),subscriber);
    }
    public void getTalentsData(FenYeParams params,Observer<TalentsEntity> subscriber){
        // FenYeParams is serialized whole; the reply is read directly as TalentsEntity.
        Type type = new TypeToken<FenYeParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.findTalents(toJson(type,params)),subscriber);
    }
    //统计分销
    public void Statistical(StatisticalParams params, Observer<ResponseEntity<Object>> subscriber){
        // The method name starts with a capital letter, unlike the others. StatisticalParams is
        // serialized whole, and the reply payload is not mapped.
        Type type = new TypeToken<StatisticalParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.statistical(toJson(type,params)),subscriber);
    }
    //------------------------------------------------------消息好友
    public void nearbyBrokerList(Observer<ResponseEntity<List<NearbyBrokerEntity>>> subscriber){
        // Sends the literal "{}".
        setSubscribe(NetWork.httpService.nearbyBrokerList("{}"),subscriber);
    }
    public void redpackageDetail(String bonus_id,Observer<ResponseEntity<RedpackageDetail>> subscriber){
        // One-key body keyed by bonus_id; the reply is mapped to RedpackageDetail.
        Map<String, Object> map = new HashMap<>();
        map.put("bonus_id",bonus_id);
        setSubscribe(NetWork.httpService.redpackageDetail(toJson(map)),subscriber);
    }
    public void hello(int page,Observer<ResponseEntity<List<HelloEntity>>> subscriber){
        // hello and blackList send only a page number as a JSON number; nothing here defaults or
        // validates it.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        setSubscribe(NetWork.httpService.hello(toJson(map)),subscriber);
    }
    public void blackList(int page,Observer<ResponseEntity<List<BlackListEntity>>> subscriber){
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        setSubscribe(NetWork.httpService.blackList(toJson(map)),subscriber);
    }
    public void addToBlackList(String broker_uid,Observer<ResponseEntity<Object>> subscriber){
        // addToBlackList, deleteFromBlackList and delHello all send the same {broker_uid} body;
        // only the service method differs.
        Map<String, Object> map = new HashMap<>();
        map.put("broker_uid",broker_uid);
        setSubscribe(NetWork.httpService.addToBlackList(toJson(map)),subscriber);
    }
    public void deleteFromBlackList(String broker_uid,Observer<ResponseEntity<Object>> subscriber){
        Map<String, Object> map = new HashMap<>();
        map.put("broker_uid",broker_uid);
        setSubscribe(NetWork.httpService.deleteFromBlackList(toJson(map)),subscriber);
    }
    public void sayHello(NearbyVerifyParam verifyParam,Observer<ResponseEntity<Object>> subscriber){
        // NearbyVerifyParam is serialized whole rather than copied into a map.
        Type type = new TypeToken<NearbyVerifyParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.sayHello(toJson(type,verifyParam)),subscriber);
    }
    public void delHello(String broker_uid,Observer<ResponseEntity<Object>> subscriber){
        Map<String, Object> map = new HashMap<>();
        map.put("broker_uid",broker_uid);
        setSubscribe(NetWork.httpService.delHello(toJson(map)),subscriber);
    }
    public void updateLocation(String lat,String lng,Observer<ResponseEntity<Object>> subscriber){
        // lat and lng are Strings, so they are sent as quoted values, not JSON numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("lat",lat);
        map.put("lng",lng);
        setSubscribe(NetWork.httpService.updateLocation(toJson(map)),subscriber);
    }
    //------------------------------------------------楼盘编辑器
    public void optionalBuilding(Observer<ResponseEntity<List<EditorBuildingBean>>> subscriber){
        // Sends the literal "{}"; the reply is a list of EditorBuildingBean.
        setSubscribe(NetWork.httpService.optionalBuilding("{}"),subscriber);
    }
    //-------------------------------------------------------广告
    //上传位置和曝光
    public void updateExposureCount(List<ExposureCountEntity> exposureList,Observer<ResponseEntity<Object>> subscriber){
        // The whole list goes in under "exposure" and is encoded as a JSON array of
        // ExposureCountEntity objects. An empty list still sends the key with an empty array.
        Map<String, Object> map = new HashMap<>();
        map.put("exposure",exposureList);
        setSubscribe(NetWork.httpService.updateExposureCount(toJson(map)),subscriber);
    }

    //账户余额
    public void advertBalance(Observer<ResponseEntity<AdvertHomeEntity>> subscriber){
        // advertBalance and advertHome both send "{}" and expect AdvertHomeEntity. advertHome goes
        // through MockNetWork.httpService instead of NetWork.httpService.
        setSubscribe(NetWork.httpService.advertBalance("{}"),subscriber);
    }
    public void advertHome(Observer<ResponseEntity<AdvertHomeEntity>> subscriber){
        // myAdvert, the alert pair, dealRecord, the *AdvertDetail calls, systemPeople and
        // getPeopleAdvert also use MockNetWork.httpService. Switching a call between the two
        // service objects changes only that call's target.
        setSubscribe(MockNetWork.httpService.advertHome("{}"),subscriber);
    }

    public void myAdvert(int page,Observer<ResponseEntity<List<MyAdvertEntity>>> subscriber){
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent, as a JSON number.
        map.put("page",page);
        setSubscribe(MockNetWork.httpService.myAdvert(toJson(map)),subscriber);
    }
    public void openAdvertAlert(String type,Observer<ResponseEntity<Object>> subscriber){
        // openAdvertAlert and closeAdvertAlert call the same setAdvertAlert endpoint with the same
        // type key. They differ only in is_remind, fixed to the string "1" here and "0" in
        // closeAdvertAlert.
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("is_remind","1");
        setSubscribe(MockNetWork.httpService.setAdvertAlert(toJson(map)),subscriber);
    }
    public void closeAdvertAlert(String type,Observer<ResponseEntity<Object>> subscriber){
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("is_remind","0");
        setSubscribe(MockNetWork.httpService.setAdvertAlert(toJson(map)),subscriber);
    }
    public void dealRecord(int page,String pay_type,Observer<ResponseEntity<List<DealRecordEntity>>> subscriber){
        // page is a number and pay_type a string; the reply is a list of DealRecordEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pay_type",pay_type);
        setSubscribe(MockNetWork.httpService.dealRecord(toJson(map)),subscriber);
    }
    //编辑分享
    public void  editorShare(String mark, Observer<ResponseEntity<EditorShareBean>> subscriber){
        // The mark is sent under "mark"; editorSystem sends the same body shape to its own
        // endpoint.
        Map<String,Object> map = new HashMap<>();
        map.put("mark",mark);
        setSubscribe(NetWork.httpService.editorShare(toJson(map)),subscriber);
    }
    //设置充值金额
    public void  configTopup(String mark,Observer<ResponseEntity<TopupBean>> subscriber){
        // One-key {mark} body; the reply is mapped to TopupBean.
        Map<String,Object> map = new HashMap<>();
        map.put("mark",mark);
        setSubscribe(NetWork.httpService.configTopup(toJson(map)),subscriber);
    }
    //充值接口
    public void  payTop(PayParams payParams,Observer<ResponseEntity<Object>> subscriber){
        // Copies only getId, getChannel and getAmount out of PayParams into a map rather than
        // serializing the object, so no other field of PayParams is sent. Each value's JSON type
        // follows its getter's return type.
        Map<String,Object> map = new HashMap<>();
        map.put("id",payParams.getId());
        map.put("channel",payParams.getChannel());
        map.put("amount",payParams.getAmount());
        setSubscribe(NetWork.httpService.payTop(toJson(map)),subscriber);
    }
    //系统广告详情
    public void systemAdvertDetail(String project_id,Observer<ResponseEntity<EditorSystemParams>> subscriber){
        // Each *AdvertDetail call sends a one-key {project_id} body and reads the reply into the
        // same Editor*Params class that the matching publish call sends. Here that is
        // EditorSystemParams, which publishSystem sends.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.systemAdvertDetail(toJson(map)),subscriber);
    }
    //开屏广告-详情
    public void startAdvertDetail(String project_id,Observer<ResponseEntity<EditorStartBannerParams>> subscriber){
        // The reply type EditorStartBannerParams is the class publishStart sends.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.startAdvertDetail(toJson(map)),subscriber);
    }
    //分享弹窗-详情
    public void shareAdvertDetail(String project_id,Observer<ResponseEntity<EditorShareParams>> subscriber){
        // The reply type EditorShareParams is the class publishShape sends.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.shareAdvertDetail(toJson(map)),subscriber);
    }
    //轮播图投放-详情
    public void bannerAdvertDetail(String project_id,Observer<ResponseEntity<EditorBannerParams>> subscriber){
        // The reply type EditorBannerParams is the class publishBanner sends.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.bannerAdvertDetail(toJson(map)),subscriber);
    }

    //全文搜索-详情
    public void hotAdvertDetail(String project_id,Observer<ResponseEntity<EditorHotParams>> subscriber){
        // The reply type EditorHotParams is the class publishHot sends.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.hotAdvertDetail(toJson(map)),subscriber);
    }
    public void publishShape(EditorShareParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // Passes a third argument, true, to toJson. publishHot, publishBanner, publishSystem,
        // publishGetPeople and myTeamMessage do the same, while publishStart and publishSuccess
        // use the two-argument form. The flag's effect is defined in the inherited toJson.
        Type type = new TypeToken<EditorShareParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishShape(toJson(type,params,true)),subscriber);
    }
    //楼层分享
    public void underFloor(String mark, Observer<ResponseEntity<List<EditorUndorBean>>> subscriber){
        // The mark argument goes under "type". underFloors sends the identical body to a different
        // service method.
        Map<String,Object> map = new HashMap<>();
        map.put("type",mark);
        setSubscribe(NetWork.httpService.underFloor(toJson(map)),subscriber);
    }

    //系统广告弹窗
    public void editorSystem(String mark, Observer<ResponseEntity<EditorShareBean>> subscriber){
        // The Observer is typed EditorShareBean, the same reply type as editorShare, although the
        // service method differs.
        Map<String,Object> map = new HashMap<>();
        map.put("mark",mark);
        setSubscribe(NetWork.httpService.editorSystem(toJson(map)),subscriber);
    }

    //系统弹窗-权限人群
    public void systemPeople(List<String> params, Observer<ResponseEntity<List<SystemPeopleBean>>> subscriber){
        // The list of strings is sent under "area" as a JSON array.
        Map<String,Object> map = new HashMap<>();
        map.put("area",params);
        setSubscribe(MockNetWork.httpService.systemPeople(toJson(map)),subscriber);
    }
    //全文编辑
    public void editorHot(String mark, Observer<ResponseEntity<EditorHotBean>> subscriber){
        // One-key {mark} body; the reply is mapped to EditorHotBean.
        Map<String,Object> map = new HashMap<>();
        map.put("mark",mark);
        setSubscribe(NetWork.httpService.editorHot(toJson(map)),subscriber);
    }

    //全文搜索-投放
    public void publishHot(EditorHotParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // EditorHotParams is serialized with the extra true flag; the reply is PaySuccessBean.
        Type type = new TypeToken<EditorHotParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishHot(toJson(type,params,true)),subscriber);
    }
    //轮播图投放
    public void publishBanner(EditorBannerParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // EditorBannerParams is serialized with the extra true flag, like publishHot.
        Type type = new TypeToken<EditorBannerParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishBanner(toJson(type,params,true)),subscriber);
    }
    //开屏广告投放
    public void publishStart(EditorStartBannerParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // Unlike the other ad publish calls, this one uses the two-argument toJson without the
        // true flag.
        Type type = new TypeToken<EditorStartBannerParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishStart(toJson(type,params)),subscriber);
    }
    //系统弹窗-投放

    public void publishSystem(EditorSystemParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // EditorSystemParams is serialized with the extra true flag.
        Type type = new TypeToken<EditorSystemParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishSystem(toJson(type, params,true)),subscriber);
    }
    //获取验证码
    public void getVerifyCode(String brokerPhone,String  verifyType,Observer<ResponseEntity<YanzhengEntity.DataEntity>> subscriber){
        // The only call in this class made on NetWork.decorateHttpService. The reply is read as
        // the nested YanzhengEntity.DataEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("broker_phone",brokerPhone);
        map.put("verify_type",verifyType);
        setSubscribe(NetWork.decorateHttpService.getVerifyCode(toJson(map)),subscriber);
    }
    //发布成功
    public void publishSuccess(PaySuccessParams params, Observer<ResponseEntity<Object>> subscriber){
        // PaySuccessParams is serialized with the two-argument toJson, and the reply is not
        // mapped.
        Type type = new TypeToken<PaySuccessParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishSuccess(toJson(type,params)),subscriber);
    }
    //--------------------------------------------------------------------------约访任务
    public void waitAppointment(int page,String house_id,String invitationType, Observer<ResponseEntity<WaitAppointmentEntity>> subscriber){
        // Keys come out in HashMap iteration order, not put order, so nothing here controls the
        // key order of the JSON. page is encoded as a number.
        Map<String, Object> map = new HashMap<>();
        map.put("house_id",house_id);
        map.put("page",page);
        map.put("invitation_type",invitationType);
        setSubscribe(NetWork.httpService.waitAppointment(toJson(map)),subscriber);
    }

    public void appointmentByCode(int page,String house_id,String invitation_code,String invitationType, Observer<ResponseEntity<AppointmentByCodeEntity>> subscriber){
        // Same keys as waitAppointment plus invitation_code; the reply is mapped to
        // AppointmentByCodeEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("house_id",house_id);
        map.put("invitation_code",invitation_code);
        map.put("invitation_type",invitationType);
        setSubscribe(NetWork.httpService.appointmentByCode(toJson(map)),subscriber);
    }
    public void consulTant(String house_id,Observer<ResponseEntity<List<TaskCounselorEntity>>> subscriber){
        // One-key {house_id} body; the reply is a list of TaskCounselorEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("house_id",house_id);
        setSubscribe(NetWork.httpService.consulTant(toJson(map)),subscriber);
    }
    public void publishGetPeople(GetPeopleParams params, Observer<ResponseEntity<PaySuccessBean>> subscriber){
        // GetPeopleParams is serialized with the extra true flag. getPeopleAdvert reads the same
        // class back.
        Type type = new TypeToken<GetPeopleParams>() {
        }.getType();
        setSubscribe(NetWork.httpService.publishGetpeople(toJson(type,params,true)),subscriber);
    }
    public void brokerCallWaitAppointment(String invitation_id,String invitation_type,Observer<ResponseEntity<AppointmentCallEntity>> subscriber){
        // brokerCallWaitAppointment and the two-key brokerCallAppointmentByCode send identical
        // bodies to different endpoints.
        Map<String, Object> map = new HashMap<>();
        map.put("invitation_id",invitation_id);
        map.put("invitation_type",invitation_type);
        setSubscribe(NetWork.httpService.brokerCallWaitAppointment(toJson(map)),subscriber);
    }
    public void brokerCallAppointmentByCode(String invitation_id,String invitation_type,Observer<ResponseEntity<AppointmentCallEntity>> subscriber){
        Map<String, Object> map = new HashMap<>();
        map.put("invitation_id",invitation_id);
        map.put("invitation_type",invitation_type);
        setSubscribe(NetWork.httpService.brokerCallAppointmentByCode(toJson(map)),subscriber);
    }
    public void brokerCallAppointmentByCode(String invitation_id,Observer<ResponseEntity<AppointmentCallEntity>> subscriber){
        // In this overload invitation_type is left out of the map entirely, not sent as null, so
        // the body holds only invitation_id.
        Map<String, Object> map = new HashMap<>();
        map.put("invitation_id",invitation_id);
        setSubscribe(NetWork.httpService.brokerCallAppointmentByCode(toJson(map)),subscriber);
    }
    //经纪人未成功接单状态时--结果
    public void modifyBrokerAppointment(String invitation_id,String invitation_status,String remark,String content, Observer<ResponseEntity<Object>> subscriber){

        // All four values are Strings copied as given; a null remark or content becomes a null map
        // entry, and toJson decides whether it is emitted.
        Map<String, Object> map = new HashMap<>();
        map.put("invitation_id",invitation_id);
        map.put("invitation_status",invitation_status);
        map.put("remark",remark);
        map.put("content",content);
        setSubscribe(NetWork.httpService.modifyBrokerAppointment(toJson(map)),subscriber);
    }
    public void modifyBrokerAppointmentByCode(String invitation_id,String invitation_status,String remark,String content, Observer<ResponseEntity<Object>> subscriber){
        // Same four-key body as modifyBrokerAppointment, sent to modifyBrokerAppointmentByCode.
        Map<String, Object> map = new HashMap<>();
        map.put("invitation_id",invitation_id);
        map.put("invitation_status",invitation_status);
        map.put("remark",remark);
        map.put("content",content);
        setSubscribe(NetWork.httpService.modifyBrokerAppointmentByCode(toJson(map)),subscriber);
    }
    //我的邀约列表
    public void  getBudingId (String house_id,Observer<ResponseEntity<List<MyTeamGetBean>>> subscriber){
        // Both getBudingId overloads call the same service method; this one omits the
        // invitation_type key altogether.
        Map<String,Object> map=new HashMap<>();
        map.put("house_id",house_id);
        setSubscribe(NetWork.httpService.getBudingId(toJson(map)),subscriber);
    }
    public void  getBudingId (String house_id,String invitationType,Observer<ResponseEntity<List<MyTeamGetBean>>> subscriber){
        // Adds invitation_type next to house_id; the rest matches the single-argument overload.
        Map<String,Object> map=new HashMap<>();
        map.put("house_id",house_id);
        map.put("invitation_type",invitationType);
        setSubscribe(NetWork.httpService.getBudingId(toJson(map)),subscriber);
    }
    //编写消息列表
    public void  myTeamMessage(MyTeamParams params,Observer<ResponseEntity<MyteamMessageBean>> subscriber){
        // The token's anonymous body is empty, like the others. MyTeamParams is serialized with
        // the extra true flag.
        Type type = new TypeToken<MyTeamParams>(){

        }.getType();
        setSubscribe(NetWork.httpService.myTeamMessage(toJson(type,params,true)),subscriber);
    }
    //消息列表
    public void  mYMessageList (String house_id,Observer<ResponseEntity<List<MyMessageListBean>>> subscriber){
        // Both mYMessageList overloads call getMessageList; this one sends only house_id.
        Map<String,Object> map=new HashMap<>();
        map.put("house_id",house_id);
        setSubscribe(NetWork.httpService.getMessageList(toJson(map)),subscriber);
    }
    public void  mYMessageList (String house_id,String invitationType,Observer<ResponseEntity<List<MyMessageListBean>>> subscriber){
        // Adds invitation_type to the same body.
        Map<String,Object> map=new HashMap<>();
        map.put("house_id",house_id);
        map.put("invitation_type",invitationType);
        setSubscribe(NetWork.httpService.getMessageList(toJson(map)),subscriber);
    }
    //报名接口
    public void  agentStatus (String houseId,String status,Observer<ResponseEntity<Object>> subscriber){
        // The houseId argument is sent under "counselor_uid" and status under "counselor_status",
        // so argument names do not match the keys.
        Map<String,Object> map=new HashMap<>();
        map.put("counselor_uid",houseId);
        map.put("counselor_status",status);
        setSubscribe(NetWork.httpService.agentStatus(toJson(map)),subscriber);
    }
    public void  agentStatus (String houseId,String status,String invitationType,Observer<ResponseEntity<Object>> subscriber){
        // Same as the two-argument agentStatus, with invitation_type added.
        Map<String,Object> map=new HashMap<>();
        map.put("counselor_uid",houseId);
        map.put("counselor_status",status);
        map.put("invitation_type",invitationType);
        setSubscribe(NetWork.httpService.agentStatus(toJson(map)),subscriber);
    }
    //删除约访
    public void delAppointmentBroker(String invitation_id,Observer<ResponseEntity<Object>> subscriber){
        // One-key {invitation_id} body, the key also used by the broker-call and modify calls
        // above.
        Map<String,Object> map=new HashMap<>();
        map.put("invitation_id",invitation_id);
        setSubscribe(NetWork.httpService.delAppointmentBroker(toJson(map)),subscriber);
    }
    //找客接口
    public void getPeopleAdvert(String project_id,Observer<ResponseEntity<GetPeopleParams>> subscriber){
        // Goes through MockNetWork.httpService and reads the reply as GetPeopleParams, the class
        // publishGetPeople sends.
        Map<String,Object> map=new HashMap<>();
        map.put("project_id",project_id);
        setSubscribe(MockNetWork.httpService.getPeopleAdvert(toJson(map)),subscriber);
    }
    public void underFloors(String mark, Observer<ResponseEntity<List<EditorUndorBean>>> subscriber){
        // Same {type: mark} body as underFloor, sent to the underFloors service method.
        Map<String,Object> map = new HashMap<>();
        map.put("type",mark);
        setSubscribe(NetWork.httpService.underFloors(toJson(map)),subscriber);
    }

    //发送语音消息
    public void sendVoiceMessage(VoiceMessageParam param, Observer<ResponseEntity<VoiceMessageEntity>> subscriber) {
        // VoiceMessageParam is serialized whole, and the reply is VoiceMessageEntity.
        Type type = new TypeToken<VoiceMessageParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.sendVoiceMessage(toJson(type, param)), subscriber);
    }

    //用户撤回语音消息
    public void revocation(RevocationParam param, Observer<ResponseEntity<VoiceMessageEntity>> subscriber) {
        // revocation takes RevocationParam but reads the same VoiceMessageEntity reply as
        // sendVoiceMessage.
        Type type = new TypeToken<RevocationParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.revocation(toJson(type, param)), subscriber);
    }

    //已读消息
    public void readVoiceMessage(BroadcastParam param, Observer<ResponseEntity<Object>> subscriber) {
        // readVoiceMessage, delVoiceMessage, prohibitSpeak and broadcastWelcome all serialize a
        // BroadcastParam with its own type token. They differ only in endpoint and reply type.
        Type type = new TypeToken<BroadcastParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.readVoiceMessage(toJson(type, param)), subscriber);
    }

    //删除未读消息
    public void delVoiceMessage(BroadcastParam param, Observer<ResponseEntity<Object>> subscriber) {
        Type type = new TypeToken<BroadcastParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.delVoiceMessage(toJson(type, param)), subscriber);
    }

    //获取禁言状态
    public void prohibitSpeak(BroadcastParam param, Observer<ResponseEntity<BroadcastProhibitEntity>> subscriber) {
        // The reply is mapped to BroadcastProhibitEntity.
        Type type = new TypeToken<BroadcastParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.prohibitSpeak(toJson(type, param)), subscriber);
    }

    //进入房间分配经纪是否可以语音广播
    public void broadcastWelcome(BroadcastParam param, Observer<ResponseEntity<BroadcastWelcomeEntity>> subscriber) {
        // The reply is mapped to BroadcastWelcomeEntity.
        Type type = new TypeToken<BroadcastParam>() {
        }.getType();
        setSubscribe(NetWork.httpService.broadcastWelcome(toJson(type, param)), subscriber);
    }

    //更新经纪人的位置信息
    public void broadcastUpdateLocation(BroadcastParam param, Observer<ResponseEntity<Object>> subscriber) {
        Type type = new TypeToken<Object>() {
        }.getType();
        setSubscribe(NetWork.httpService.broadcastUpdateLocation(toJson(type, param)), subscriber);
    }
    //获取客户端一门
    public void getClientOneDoor(Observer<ResponseEntity<ClientOneEntity>> subscriber){
        // Serializes an empty HashMap instead of passing the literal "{}" that circleAndFriend and
        // similar calls use, so this body does go through toJson.
        HashMap<String,Object> map=new HashMap<>();
        setSubscribe(NetWork.httpService.getClientOne(toJson(map)),subscriber);
    }
    //添加楼盘具体位置
    public void addNewHouse(String Object, Observer<ResponseEntity<Object>> subscriber){

        // The parameter named Object is a String that already holds the body. It is logged under
        // the tag "param" with LogUtils.i and passed to the service unchanged, with no toJson
        // step, so the caller supplies the serialized content.
        LogUtils.i("param",Object);
        setSubscribe(NetWork.httpService.addNewHouse(Object),subscriber);
    }
}
