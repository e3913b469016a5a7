/*
 * Defines the server endpoint path fragments the app can reference, plus two environment values, a
 * port and scheme, and a set of absolute share addresses. Everything is a static String field;
 * there are no methods. Most endpoint fields join a version segment (V3, V4 or V5), a numeric
 * code, a slash and KEY, so V3 + "1001" + "/" + KEY becomes "v3/1001/android". Some fields spell
 * the suffix as the literal "/android", and a few carry no version segment. TAG and
 * WEB_SERVER_PATH are the only non-final fields, and each reads AppConstant once when the class is
 * initialized.
 */
package com.dorsarex.sevendoor.commonality.api;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

/**
 * Every member is a static field, so callers read values as Urls.NAME. The class declares no
 * constructor, so Java supplies a public no-argument one, but an instance holds no fields of its
 * own.
 */
public class Urls {
    /**
     * This field is static and not final. It is computed once from AppConstant.on_off when Urls is
     * first initialized, and any code can reassign it afterwards. An on_off of 0 gives
     * "development"; any other value, for example 1 or -1, gives "production".
     */
    public static String TAG = AppConstant.on_off == 0 ? "development" : "production";
    /**
     * The value is copied from AppConstant.HOST when Urls is initialized. Because the field is not
     * final, reassigning it later leaves AppConstant.HOST untouched, and it no longer follows that
     * constant once reassigned.
     */
    public static String WEB_SERVER_PATH = AppConstant.HOST;
    /**
     * PORT is a String, not a number, so a caller that needs a numeric port must parse "80"
     * itself. No field in this class folds PORT or PROTOCOL into a path.
     */
    public static final String PORT = "80";
    /**
     * Holds only the scheme name, without "://", so anything joining it to a host must add that
     * separator. The share addresses further down write their scheme directly into the literal.
     */
    public static final String PROTOCOL = "http";
    /**
     * KEY, V3, V4 and V5 are final String literals, so every field built only from them and other
     * literals is a compile-time constant. Java copies such constants into the classes that read
     * them. After changing KEY or a version segment, those classes must be recompiled to see the
     * new value. Fields that write "/android" as a literal are not affected by a change to KEY.
     */
    public static final String KEY = "android";

    /**
     * Each version segment ends with a slash, so V3 + "1001" yields "v3/1001". A field that
     * appends a code without one of these segments, such as CITYLISTDATA, starts directly with the
     * code.
     */
    public static final String V5 = "v5/";
    public static final String V4 = "v4/";
    public static final String V3 = "v3/";

    /**
     * Traced: "v3/" + "1001" + "/" + "android" gives "v3/1001/android". login uses code 1043 and
     * Login uses 3002, so the three login-named fields reach three distinct paths.
     */
    public static final String userLogin = V3 + "1001" + "/" + KEY;//登录
    /**
     * Resolves to "v3/3001/android". Its code lies outside the 1000-range run around it; field
     * order in this class has no effect on any value.
     */
    public static final String getCode = V3 + "3001" + "/" + KEY;
    /**
     * Shares its comment with registernew, but this field resolves to "v3/1002/android" and
     * registernew to "v3/1046/android". They are separate endpoints; registeruser is a third,
     * using code 1023.
     */
    public static final String register = V3 + "1002" + "/" + KEY;//申请注册
    public static final String houseserch = V3 + "1003" + "/" + KEY;//搜索
    public static final String image = V3 + "1004" + "/" + KEY;//轮播图
    public static final String type = V3 + "1006" + "/" + KEY;//新房二手房
    public static final String houseslist = V3 + "1007" + "/" + KEY;//新房二手房列表
    public static final String housesinfo = V3 + "1008" + "/" + KEY;//新房二手房详情
    public static final String newstype = V3 + "1009" + "/" + KEY;//图文类型
    /**
     * Gives "v3/1010/android", the same string NEW_DICHAN builds, so both fields reach one
     * endpoint.
     */
    public static final String news = V3 + "1010" + "/" + KEY;//图文列表
    public static final String receiveclientcustomer = V3 + "1011" + "/" + KEY;//领取客户
    public static final String newstou = V3 + "1005" + "/" + KEY;//头条新闻
    public static final String sendcustomerstatuelist = V3 + "1012" + "/" + KEY;//发送客户状况列表
    public static final String sendcustomerinfolist = V3 + "1013" + "/" + KEY;//发送客户信息列表
    public static final String settingcustomerstar = V3 + "1014" + "/" + KEY;//求租求购发佣金
    public static final String settingcuiban = V3 + "1015" + "/" + KEY;//求租求购发佣金催办
    public static final String sendcustomerinfo = V3 + "1016" + "/" + KEY;//发送客户状况信息（详情）
    public static final String sendhouselist = V3 + "1017" + "/" + KEY;//获取接受的房源列表
    public static final String sendbeizhulist = V3 + "1018" + "/" + KEY;//发送备注列表（详情）
    public static final String residue = V3 + "1019" + "/" + KEY;//剩余求租求购列表
    public static final String jijiren = V3 + "1020" + "/" + KEY;//紧急人处理
    /**
     * suggest and feedback carry the same comment, but they resolve to "v3/1021/android" and
     * "v3/3162/android" respectively.
     */
    public static final String suggest = V3 + "1021" + "/" + KEY;//意见反馈
    public static final String changeuserinfo = V3 + "1022" + "/" + KEY;
    public static final String registeruser = V3 + "1023" + "/" + KEY;//管理员申请注册
    public static final String sendyusuanlist = V3 + "1024" + "/" + KEY;//客户预算列表（详情）
    public static final String history = V3 + "1025" + "/" + KEY;//消息列表
    public static final String newsinfo = V3 + "1026" + "/" + KEY;//消息详情
    public static final String sendhousemoneyinfo = V3 + "1027" + "/" + KEY;//发送报表
    public static final String sendtotalmoney = V3 + "1028" + "/" + KEY;//发送佣金总额
    public static final String banktype = V3 + "1029" + "/" + KEY;//获取银行类别
    public static final String receiveamount = V3 + "1030" + "/" + KEY;//领取到账
    public static final String my = V3 + "1031" + "/" + KEY;//经纪人领取的客户
    public static final String taxes = V3 + "1032" + "/" + KEY;//app后台维护
    public static final String sendmessagelist = V3 + "1033" + "/" + KEY;//FG消息列表（通知）
    public static final String update = V3 + "1034" + "/" + KEY;//app版本更新
    public static final String uploadFile = V3 + "1035" + "/" + KEY;//上传图片
    public static final String msg = V3 + "1036" + "/" + KEY;//公告列表
    public static final String draw = V3 + "1037" + "/" + KEY;
    /**
     * The codes in this run step down from 1062 to 1039, while the run above steps up. The order
     * carries no meaning, since each field is computed on its own. Nothing in the class stops two
     * fields from using the same code, so check existing values before adding one.
     */
    public static final String allowcount = V3 + "1062" + "/" + KEY;
    public static final String commendlist = V3 + "1061" + "/" + KEY;//经纪人系统求购推荐
    public static final String commendbuyer = V3 + "1060" + "/" + KEY;//经纪人系统求购推荐列表（首页）
    public static final String myhouselist = V3 + "1059" + "/" + KEY;//经纪人领取客户信息列表
    public static final String buyerlist = V3 + "1058" + "/" + KEY;//求租求购客户等级升级
    public static final String statuelist = V3 + "1057" + "/" + KEY;
    public static final String idCard = V3 + "1056" + "/" + KEY;
    public static final String monthmoney = V3 + "1055" + "/" + KEY;//客户预估佣金
    public static final String receiveLocation = V3 + "1054" + "/" + KEY;
    public static final String sendLocation = V3 + "1053" + "/" + KEY;
    public static final String violation = V3 + "1052" + "/" + KEY;//发送房源维护
    public static final String sendcomonthouse = V3 + "1051" + "/" + KEY;//发送无效房源
    public static final String msgpush = V3 + "1049" + "/" + KEY;//消息推送
    public static final String registercompany = V3 + "1048" + "/" + KEY;//合作公司注册
    public static final String registernewUser = V3 + "1047" + "/" + KEY;//分公司注册经纪人
    public static final String registernew = V3 + "1046" + "/" + KEY;//申请注册
    public static final String newpossword = V3 + "1045" + "/" + KEY;//忘记密码修改密码
    public static final String settingpossword = V3 + "1044" + "/" + KEY;//设置修改密码
    public static final String login = V3 + "1043" + "/" + KEY;//登录
    public static final String sendhistory = V3 + "1040" + "/" + KEY;//客户接受历史记录
    public static final String newinfo = V3 + "1039" + "/" + KEY;//公告详情
    public static final String reciveHouse = V3 + "1073" + "/" + KEY;//归属房源列表（详情）
    public static final String firstLogin = V3 + "1101" + "/" + KEY;//经纪人第一次注册完成的确认态度
    public static final String againCommend = V3 + "1107" + "/" + KEY;//二次客户推荐
    public static final String releasefor = V3 + "1108" + "/" + KEY;
    /**
     * Resolves to "v3/1110/android". FINANCE_RECOMEND_DIYA uses the same code under V5, giving
     * "v5/1110/android", so only the version segment keeps them apart. The same holds for
     * getprovident against FINANCE_CLIENT_INFO, and for the V3 codes 1113 to 1116 below against
     * their V5 counterparts.
     */
    public static final String findHouse = V3 + "1110" + "/" + KEY;
    public static final String getprovident = V3 + "1111" + "/" + KEY;
    public static final String customHouseInfo = V3 + "1112" + "/" + KEY;//找房客户（详情）
    public static final String gethistory = V3 + "1113" + "/" + KEY;
    public static final String customShoppingHouse = V3 + "1114" + "/" + KEY;
    public static final String shangjiaHouse = V3 + "1115" + "/" + KEY;//商家次卡
    public static final String xiajiaHouse = V3 + "1116" + "/" + KEY;//找房下架
    public static final String nickname = V3 + "3031" + "/" + KEY;//修改昵称
    public static final String quanzi_list = V3 + "3229" + "/" + KEY;//圈子列表
    public static final String relatorfriend = V3 + "3314" + "/" + KEY;//是否关联好友
    /**
     * yzafriend and ADD_VERIFY both give "v3/3311/android".
     */
    public static final String yzafriend = V3 + "3311" + "/" + KEY;//验证邀请通过列表
    public static final String noteafriend = V3 + "3313" + "/" + KEY;
    public static final String deletesee = V3 + "3206" + "/" + KEY;//删除看房顾问
    public static final String changeHead = V3 + "3003" + "/" + KEY;//修改头像
    public static final String saveheard = V3 + "3006" + "/" + KEY;//保存头像
    public static final String saveinfo = V3 + "3007" + "/" + KEY;//保存基础信息
    public static final String erweima = V3 + "3008" + "/" + KEY;//获取二维码地址
    public static final String tuijianzhuangxiu = V3 + "3010" + "/" + KEY;//推荐装修公司
    /**
     * citylist and LOCTION both give "v3/3011/android".
     */
    public static final String citylist = V3 + "3011" + "/" + KEY;
    public static final String ZHUANGXIU_LIST = V3 + "3009" + "/" + KEY;
    public static final String ZHUANGXIU_INFO = V3 + "3012" + "/" + KEY;
    public static final String ZHUANGXIU_KEHU = V3 + "3013" + "/" + KEY;
    public static final String TUIJIAN_ZX_KH = V3 + "3014" + "/" + KEY;
    public static final String MY_TUIJIAN_KH_LIST = V3 + "3015" + "/" + KEY;
    public static final String MY_TUIJIAN_KEHU = V3 + "3125" + "/" + KEY;
    /**
     * MY_ZHUANGXIU_KEHU and SNAGCILENT both give "v3/3127/android".
     */
    public static final String MY_ZHUANGXIU_KEHU = V3 + "3127" + "/" + KEY;
    /**
     * Gives "v3/3038/android". selectcity produces the same string from the literal
     * "3038/android", so it would keep "android" if KEY changed, while this field would not.
     */
    public static final String findcityId = V3 + "3038" + "/" + KEY;
    public static final String LOUPAN_LIST = V3 + "3102" + "/" + KEY;
    public static final String LOUPAN_TUIJIAN = V3 + "3103" + "/" + KEY;
    /**
     * Uses the V4 segment, giving "v4/4092/android". MY_SECOND_HOUSE and MINE_COLLECTION_USED use
     * code 4092 under V3, so their path differs only in the version.
     */
    public static final String MY_PUBLISH_COMPANY_LIST = V4 + "4092" + "/" + KEY;
    public static final String genghuanzhoangxiu = V3 + "3016" + "/" + KEY;
    public static final String INTEGRAL_SHOP_GOODS = V3 + "3146" + "/" + KEY;//积分商城详情
    public static final String INTEGRAL_EXCHANGE = V3 + "3152" + "/" + KEY;//积分商品兑换
    public static final String INTEGRAL_EXCHANGE_HISTORY = V3 + "3153" + "/" + KEY;//积分兑换记录
    public static final String MY_INTEGRAL = V3 + "3150" + "/" + KEY;//我的积分
    public static final String INTEGRAL_HISTORY = V3 + "3154" + "/" + KEY;//积分历史记录
    public static final String TUIJIAN_NUM = V3 + "3161" + "/" + KEY;//推荐次数
    public static final String delect_collect = V3 + "3151" + "/" + KEY;//删除收藏
    public static final String GOODSDETAIL = V3 + "3147" + "/" + KEY;//积分商品详情

    /**
     * Four pairs resolve to identical strings: MY_RENT_HOUSE and MINE_COLLECTION_RENT,
     * MY_SECOND_HOUSE and MINE_COLLECTION_USED, MY_ACTIVITY and MINE_COLLECTION_ACTIVE, and
     * MY_BUILDING and MINE_COLLECTION_BUILD. For example, both rent fields give "v3/4094/android".
     * Editing one field of a pair does not change the other.
     */
    public static final String MY_RENT_HOUSE = V3 + "4094" + "/" + KEY;
    public static final String MY_SECOND_HOUSE = V3 + "4092" + "/" + KEY;
    public static final String MY_ACTIVITY = V3 + "4093" + "/" + KEY;
    public static final String MY_BUILDING = V3 + "4090" + "/" + KEY;
    /**
     * Gives "v3/4091/android", the same string that CUSTOMER builds from the literal
     * "4091/android".
     */
    public static final String MY_CUSTOMER = V3 + "4091" + "/" + KEY;
    public static final String MINE_COLLECTION_BUILD = V3 + "4090" + "/" + KEY;//我的收藏——楼盘
    public static final String MINE_COLLECTION_RENT = V3 + "4094" + "/" + KEY;//我的收藏——租房
    public static final String MINE_COLLECTION_USED = V3 + "4092" + "/" + KEY;//我的收藏——二手房
    public static final String MINE_COLLECTION_ACTIVE = V3 + "4093" + "/" + KEY;//我的收藏——活动
    /**
     * MINE_COLLECTION_BOSS and MINE_COLLECTION_JOB give the same paths as MY_RECRUITMENT and
     * MY_POSITION: "v3/4095/android" and "v3/4096/android".
     */
    public static final String MINE_COLLECTION_BOSS = V3 + "4095" + "/" + KEY;//我的收藏——招聘
    public static final String MINE_COLLECTION_JOB = V3 + "4096" + "/" + KEY;//我的收藏——人才

    /**
     * CLIENTDETAILED and CUSTOMER_STATUS_LIST both give "v3/4029/android".
     */
    public static final String CLIENTDETAILED = V3 + "4029" + "/" + KEY;//客户状况列表
    public static final String GROUP_NOTIFY = V3 + "4021" + "/" + KEY;//群公告
    public static final String GROUP_NOTIFY_ALL = V3 + "4022" + "/" + KEY;//群公告列表
    public static final String COLLECTION_LOUPAN = V3 + "3155" + "/" + KEY;//楼盘收藏
    public static final String COLLECTION_FANGYUAN = V3 + "3156" + "/" + KEY;//房源收藏
    /**
     * HOT_LOUPAN gives "v3/3124/android", while the lower-case hot_loupan gives "v3/3215/android".
     * Java names are case-sensitive, so these are separate fields with separate values.
     */
    public static final String HOT_LOUPAN = V3 + "3124" + "/" + KEY;
    public static final String PUBLISH_CUSTOMER = V3 + "4047" + "/" + KEY;
    public static final String PUBLISH_RENT_HOUSE = V3 + "4048" + "/" + KEY;//发布租房
    public static final String COUNSELOR = V3 + "3613" + "/" + KEY;//顾问
    public static final String PUBLISH_SECOND_HOUSE = V3 + "4056" + "/" + KEY;
    public static final String DEL_HELLO = V3 + "3508" + "/" + KEY;
    /**
     * Gives "v3/4098/android", which DELETE_COLLECTION also builds. AGREEN uses 4098 under V4 and
     * so reaches "v4/4098/android" instead.
     */
    public static final String DEL_MY_PUBLISH = V3 + "4098" + "/" + KEY;//删除我的发布
    public static final String DEL_BUILDING = V3 + "4103" + "/" + KEY;//删除楼盘
    public static final String DEL_APPOINTMENT_BROKER = V3 + "3612" + "/" + KEY;

    public static final String ONECLIENT = V3 + "5000" + "/" + KEY;//抢客户
    public static final String ONEHOUSE = V3 + "5001" + "/" + KEY;//抢房源
    /**
     * Carries the same comment as ONEHOUSE but uses code 5004 instead of 5001, so the two fields
     * reach different paths.
     */
    public static final String ONEHOUSES = V3 + "5004" + "/" + KEY;//抢房源
    public static final String ROBPEOPLE = V3 + "5005" + "/" + KEY;//抢功
    public static final String GETHOUSE = V3 + "5006" + "/" + KEY;//获取可推荐的二手房
    /**
     * GETHOUSESEVEN and GETHOUSE share a comment yet differ in code: 5016 against 5006.
     */
    public static final String GETHOUSESEVEN = V3 + "5016" + "/" + KEY;//获取可推荐的二手房

    public static final String ADD_NEW_HOUSE_LIVE = V3 + "5009" + "/" + KEY;//新房直播
    public static final String ADD_OLD_HOUSE_LIVE = V3 + "5010" + "/" + KEY;//二手房直播
    public static final String ADD_RENT_HOUSE_LIVE = V3 + "5008" + "/" + KEY;//租房直播
    public static final String HOUSE_NATURE = V3 + "5017" + "/" + KEY;//房源性格

    public static final String ZHUANG_XIU = V3 + "4068" + "/" + KEY;//楼盘装修公司列表
    public static final String COULER_HOUSE = V3 + "4046" + "/" + KEY;
    public static final String ISQIANDAO = V3 + "3172" + "/" + KEY;
    public static final String JAINLI = V3 + "3189" + "/" + KEY;
    public static final String GET_LUNBO_iMAGE = V3 + "3169" + "/" + KEY;
    public static final String QIANGKE_LIST = V3 + "3117" + "/" + KEY;
    public static final String QIANGKE_GO = V3 + "3118" + "/" + KEY;
    public static final String GET_ZYGW = V3 + "3120" + "/" + KEY;//获取置业顾问
    public static final String LOUPAN_XQ = V3 + "3121" + "/" + KEY;//楼盘详情
    /**
     * One of the V4 fields scattered through the V3 runs; its value is "v4/4167/android".
     */
    public static final String MY_COMPANY_LIST = V4 + "4167" + "/" + KEY;//我的公司
    public static final String FLAG_MINE = V3 + "4019" + "/" + KEY;//获取报名标记
    public static final String FLAG_HOME = V3 + "4017" + "/" + KEY;//我的待办
    public static final String GET_WEATHER = V3 + "4055" + "/" + KEY;//获取天气
    public static final String PROJECT_LIST = V3 + "4035" + "/" + KEY;//集团顾问查询下属项目
    public static final String MY_MONEY = V4 + "4171" + "/" + KEY;//获取金额查看红包金额
    public static final String SWITCH_COMPANY = V4 + "4168" + "/" + KEY;//切换公司
    /**
     * AGREEN and REFUSE use the V4 segment. That separates them from the V3 fields that reuse
     * codes 4098 (DEL_MY_PUBLISH, DELETE_COLLECTION) and 4099 (MODIFY_ACTIVITY).
     */
    public static final String AGREEN = V4 + "4098" + "/" + KEY;//同意
    public static final String REFUSE = V4 + "4099" + "/" + KEY;//拒绝

    public static final String CUI_BAN = V3 + "4066" + "/" + KEY;//催办客户
    public static final String SEE_CUSTOMER_NOTE = V3 + "3022" + "/" + KEY;//推荐客户类型
    public static final String RECOMMEND_CUSTOMER_SUC = V3 + "4077" + "/" + KEY;//生成红包订单
    public static final String TASK_SEVEN = V3 + "4065" + "/" + KEY;
    public static final String LISTSHILELD = V3 + "4063" + "/" + KEY;//屏蔽列表
    public static final String REMOVESHILELD = V3 + "4064" + "/" + KEY;//取消屏蔽列表
    public static final String MYBANKTYPE = V3 + "4061" + "/" + KEY;//我的钱包银行卡类型
    public static final String MYADDBANK = V3 + "4060" + "/" + KEY;//添加银行卡
    public static final String MYBANKLIST = V3 + "4062" + "/" + KEY;//我的银行卡列表
    public static final String FINDNEW_CLIENT_INFO = V3 + "4054" + "/" + KEY;//新开客户详情
    public static final String COMPLETE_SEE_CUSTOMER = V3 + "4084" + "/" + KEY;//完成看房
    public static final String ADD_SEE_CUSTOMER = V3 + "4083" + "/" + KEY;//添加看房

    public static final String FINDNEW_CLIENT = V3 + "4051" + "/" + KEY;//新开客户
    public static final String FINDNEW_TENEMENT_INFO = V3 + "4053" + "/" + KEY;//新开楼店
    public static final String FINDNEW_TENEMENT = V3 + "4049" + "/" + KEY;//经纪人添加楼店
    public static final String FINDNEW_TWOHOUSE_INFO = V3 + "4052" + "/" + KEY;//经纪人二手房详情
    public static final String FINDNEW_TWOHOUSE = V3 + "4050" + "/" + KEY;//经纪人添加二手房
    public static final String FINDNEW_ZHIWEI = V3 + "4057" + "/" + KEY;//职位列表
    public static final String FINDNEW_ZHIWEI_INFO = V3 + "4058" + "/" + KEY;//职位详情

    /**
     * This run mixes versions. CHANGE_STATUS through CUSTUMER_LIST take the V4 segment, so
     * NUMBER_CODE gives "v4/4003/android", while ADD_SEE_CUSTOMER_RECORD onward return to V3.
     */
    public static final String CHANGE_STATUS = V4 + "4006" + "/" + KEY;//置业顾问改变状态
    public static final String NUMBER_CODE = V4 + "4003" + "/" + KEY;//数字金额
    public static final String CUSTOMER_INFO = V4 + "4004" + "/" + KEY;//客户详情列表
    public static final String CUSTUMER_LIST = V4 + "4002" + "/" + KEY;//我的客户列表集团副总
    public static final String ADD_SEE_CUSTOMER_RECORD = V3 + "4087" + "/" + KEY;//添加看房记录
    public static final String ALREADY_RECORD = V3 + "4112" + "/" + KEY;//已通话记录
    public static final String LOAD_SEE_CUSTOMER_RECORD = V3 + "4088" + "/" + KEY;//查询看房记录
    public static final String CUSTOMER_STATUS = V3 + "4032" + "/" + KEY;//改变客户状况
    public static final String LOAD_STATION = V3 + "4059" + "/" + KEY;
    public static final String AGENTSTATUS = V3 + "3606" + "/" + KEY;//经纪人状态
    public static final String RATE_RECORD = V3 + "4110" + "/" + KEY;
    public static final String  REVOCATION = V3 + "3511" + "/" + KEY;//撤回语音
    public static final String  READ_VOICE_MESSAGE = V3 + "3512" + "/" + KEY;//消息置为已读
    public static final String  SEND_VOICE_MESSAGE = V3 + "3510" + "/" + KEY;//发送语音
    public static final String DEL_VOICE_MESSAGE = V3 + "3513" + "/" + KEY;
    public static final String ROB_CUSTOMER = V3 + "4105" + "/" + KEY;//抢单
    public static final String EDITROOR_HOT = V3 + "3519" + "/" + KEY;//获取查询语
    public static final String PAY_TOP = V3 + "3520" + "/" + KEY;//楼盘顶楼
    public static final String MODIFY_REMIND_STATUS = V3 + "4106" + "/" + KEY;//打开提醒
    public static final String TONGXUNLV = V3 + "4107" + "/" + KEY;
    public static final String PUBLISH_SHOAPE = V3 + "3521" + "/" + KEY;//商务通
    public static final String PUBLISH_SYSTEM = V3 + "3522" + "/" + KEY;//系统公告
    public static final String PUBLISH_HOT = V3 + "3523" + "/" + KEY;//头条热点
    public static final String PUBLISH_BANNER = V3 + "3524" + "/" + KEY;
    /**
     * Gives "v3/4086/android". SEARCH_EMPLOYEE uses the same code under V4.
     */
    public static final String MODIFY_SEE_CUSTOMER = V3 + "4086" + "/" + KEY;//修改客户状况
    public static final String SEE_CUSTOMER_DETAIL = V3 + "4085" + "/" + KEY;//看房顾问的客户详情
    public static final String PUBLISH_SUCCESS = V3 + "3527" + "/" + KEY;
    /**
     * BROADCAST_UPDATE_LOCATION and BROADCAST_WELCOME share a comment but use codes 3509 and 3536.
     * UPDATE_LOCATION is a third field, with code 3501.
     */
    public static final String  BROADCAST_UPDATE_LOCATION = V3 + "3509" + "/" + KEY;//广播
    public static final String  BROADCAST_WELCOME = V3 + "3536" + "/" + KEY;//广播
    public static final String  UPDATE_LOCATION = V3 + "3501" + "/" + KEY;//更新位置
    public static final String  DEAL_RECORD = V3 + "3545" + "/" + KEY;//成交
    public static final String  ADVERT_HOME = V3 + "3540" + "/" + KEY;
    public static final String  ADVERT_BALANCE = V3 + "3541" + "/" + KEY;
    public static final String  GROUPSYSTEM_APPLY = V3 + "4079" + "/" + KEY;//群系统申请
    public static final String  CUSTOMER_COMPLAINT = V3 + "4075" + "/" + KEY;//客户投诉
    public static final String  CUSTOMER_SUBMIT = V3 + "4074" + "/" + KEY;//推荐客户提交
    public static final String  REMIND = V3 + "4073" + "/" + KEY;

    public static final String  DELETE_COMMENT = V3 + "3386" + "/" + KEY;//删除评论
    public static final String  TASKSTATUSALL = V3 + "4026" + "/" + KEY;//状态
    public static final String  FLAG_DONE = V3 + "4018" + "/" + KEY;//我的待办点击更多
    public static final String  EDIT_TASK_FLAG = V3 + "4027" + "/" + KEY;
    public static final String  MYTASKWOKECLIENT = V3 + "4023" + "/" + KEY;//客户列表
    public static final String  MYTASKWOKESTATUS = V3 + "4025" + "/" + KEY;//状态列表
    public static final String  BROKERNEWIDENTITY = V3 + "4031" + "/" + KEY;
    public static final String  ComPanyRedInfo = V3 + "3340" + "/" + KEY;
    public static final String  GROUPMENU = V3 + "3403" + "/" + KEY;
    public static final String  GROUPMEMBER = V3 + "3408" + "/" + KEY;
    public static final String  TASKWORKGUWEN = V3 + "4030" + "/" + KEY;
    public static final String  KEHU_XIANGWING = V3 + "4069" + "/" + KEY;
    public static final String  BUILDINGSHARE = V3 + "3801" + "/" + KEY;
    public static final String  PAGETIME = V3 + "3802" + "/" + KEY;
    public static final String  CLIENTSTATISTICAL = V3 + "4045" + "/" + KEY;
    /**
     * CLIENT_TONGJI_NUM and CUSTOMER_COUNT both give "v4/4164/android".
     */
    public static final String  CLIENT_TONGJI_NUM = V4 + "4164" + "/" + KEY;
    public static final String  CUSTOMER_COUNT = V4 + "4164" + "/" + KEY;
    public static final String  CUSTOMER_DETAIL_COUNT = V4 + "4176" + "/" + KEY;
    public static final String  COMPANY_COUNT = V4 + "4199" + "/" + KEY;
    public static final String  GET_AD_IMAGE = V3 + "4070" + "/" + KEY;
    public static final String  CALLDETAILS = V3 + "3623" + "/" + KEY;
    public static final String  CLIENTLIST = V3 + "4044" + "/" + KEY;
    public static final String  INVITATION_TOTAL = V3 + "3622" + "/" + KEY;//获取约客词条
    public static final String  getPhone = V3 + "3701" + "/" + KEY;
    public static final String  BROKER_CALL_WAIT_APPOINTMENT = V3 + "3607" + "/" + KEY;
    public static final String  BROKER_CALL_APPOINTMENT_BY_CODE = V3 + "3610" + "/" + KEY;
    public static final String  Add_NOTE = V3 + "3368" + "/" + KEY;
    public static final String  LOAD_LOCATION_CITY_LIST = V3 + "3369" + "/" + KEY;
    public static final String  NEARBY_BROKER_LIST = V3 + "3502" + "/" + KEY;
    public static final String  UPDATE_EXPOSURE_COUNT = V3 + "3530" + "/" + KEY;
    public static final String  ADD_COUSELOR = V3 + "4039" + "/" + KEY;
    public static final String  ADD_VERIFY = V3 + "3311" + "/" + KEY;
    public static final String  EDIT_COUSELOR = V3 + "4040" + "/" + KEY;
    public static final String  SET_ADVERT_ALERT = V3 + "3542" + "/" + KEY;
    public static final String  COUSELOR_CUSTOMER = V3 + "4042" + "/" + KEY;
    public static final String  SEARCH_EMPLOYEE = V4 + "4086" + "/" + KEY;
    public static final String  DELETE_CPOUSELOR = V3 + "4041" + "/" + KEY;
    public static final String  REMOVE_COUNSELOR = V4 + "4177" + "/" + KEY;
    public static final String  COUSELOR_TRANSFER = V3 + "4043" + "/" + KEY;
    public static final String  SREACH_COUNSELOR_KEY = V3 + "4037" + "/" + KEY;
    public static final String  LOAD_SEE_CUSTOMER_LIST = V3 + "4089" + "/" + KEY;
    public static final String  DELETE_SEE_CUSTOMER = V3 + "4109" + "/" + KEY;
    public static final String  MODIFY_POSITION = V3 + "4100" + "/" + KEY;
    public static final String  OPTIONAL_BUILDING = V3 + "3526" + "/" + KEY;
    /**
     * Gives "v3/4099/android". REFUSE uses 4099 under V4.
     */
    public static final String  MODIFY_ACTIVITY = V3 + "4099" + "/" + KEY;
    /**
     * MODIFY_RECRUITMENT and MODIFY_BUILDING use V3 codes 4101 and 4102. COMPANY_UP and
     * COMPANY_DOWN reuse those codes under V4, so only the version segment keeps each pair
     * distinct.
     */
    public static final String  MODIFY_RECRUITMENT = V3 + "4101" + "/" + KEY;
    public static final String  MODIFY_BUILDING = V3 + "4102" + "/" + KEY;
    public static final String  LOAD_HOT_BUILDING = V3 + "4116" + "/" + KEY;
    public static final String  PERMISSIONS = V4 + "4178" + "/" + KEY;
    public static final String  SHARE_ADVERT_DETAIL = V3 + "3547" + "/" + KEY;
    public static final String  MY_ADVERT = V3 + "3544" + "/" + KEY;
    public static final String  START_ADVERT_DETAIL = V3 + "3550" + "/" + KEY;
    public static final String  BANNER_ADVERT_DETAIL = V3 + "3549" + "/" + KEY;
    public static final String  SYSTEM_ADVERT_DETAIL = V3 + "3548" + "/" + KEY;
    public static final String  HOST_ADVERT_DETAIL = V3 + "3546" + "/" + KEY;
    public static final String  JOIN_COMPANY = V4 + "4175" + "/" + KEY;
    /**
     * Gives "v4/4080/android". GROUPFRIENDLIST uses 4080 under V3.
     */
    public static final String  PUBLISH_COMPANY = V4 + "4080" + "/" + KEY;
    public static final String  RECOMMENDKEHU = V3 + "3362" + "/" + KEY;///客户
    public static final String  PROJECT_CONSULTANT = V3 + "4036" + "/" + KEY;
    public static final String  PERMISSION_TRANSFER = V3 + "4038" + "/" + KEY;
    public static final String  ADDSEECUSTOMER = V3 + "3110" + "/" + KEY;
    public static final String  NEW_DICHAN = V3 + "1010" + "/" + KEY;
    public static final String  SYSTEMPEOPLE = V3 + "3528" + "/" + KEY;
    /**
     * GETTEXT, DELETETEXT and ADDTEXT share one comment but use codes 5111, 5112 and 5110, so each
     * reaches its own path.
     */
    public static final String  GETTEXT = V3 + "5111" + "/" + KEY;///话术
    public static final String  DELETETEXT = V3 + "5112" + "/" + KEY;///话术
    public static final String  ADDTEXT = V3 + "5110" + "/" + KEY;///话术
    public static final String  GETPEOPLE = V3 + "3535" + "/" + KEY;/// 获取终端列表
    public static final String  GETPEOPLEADVERT = V3 + "3551" + "/" + KEY;
    /**
     * Built without a version segment, so it resolves to "1003/android". houseserch builds
     * "v3/1003/android" from the same code.
     */
    public static final String  SETIMAGE = "1003" + "/" + KEY;/// 设置图片
    public static final String  PUBLISH_GETPEOPLE = V3 + "3533" + "/" + KEY;/// 群发
    public static final String  UNDERFLOOR = V3 + "3531" + "/" + KEY;
    public static final String  PUBLISH_START = V3 + "3525" + "/" + KEY;
    public static final String  UNDERFLOORS = V3 + "3532" + "/" + KEY;
    public static final String  SHIELD_MESSAGE = V3 + "3049" + "/" + KEY;/// 屏蔽信息
    public static final String  APPOINTMENT_BY_CODE = V3 + "3621" + "/" + KEY;
    public static final String  WAIT_APPOINTMENT = V3 + "3620" + "/" + KEY;
    public static final String  BROKER_DETIAL = V3 + "3393" + "/" + KEY;
    public static final String  MODIFY_BROKER_APPOINTMENT = V3 + "3608" + "/" + KEY;
    public static final String  MODIFY_BROKER_APPOINTMENT_BY_CODE = V3 + "3611" + "/" + KEY;
    public static final String  BROKER_DETIAL_V421 = V3 + "4104" + "/" + KEY;
    public static final String  GET_CIDEOURL = V3 + "3388" + "/" + KEY;///视频地址
    /**
     * Starts the V5 run. MY_FINANCE_COMPANYLIST gives "v5/1040/android", while sendhistory uses
     * 1040 under V3. Several V5 fields below reuse V3 codes in the 1100s and are kept apart only
     * by this segment.
     */
    public static final String  MY_FINANCE_COMPANYLIST = V5 + "1040" + "/" + KEY;///my金融公司列表
    public static final String  FINANCE_HOME_STATUS_LIST = V5 + "1104" + "/" + KEY;
    public static final String  FINANCE_HOME_STATUS = V5 + "1105" + "/" + KEY;
    public static final String  FINANCE_COMPANYLIST = V5 + "1106" + "/" + KEY;
    public static final String  FINANCE_QUANXIAN_CHANGE = V5 + "1124" + "/" + KEY;
    public static final String  FINANCE_SUPER_STATISTICS = V5 + "1113" + "/" + KEY;
    public static final String  FINANCE_GUWEN_REMOVE = V5 + "1116" + "/" + KEY;
    public static final String  FINANCE_HOME_SUPER = V5 + "1112" + "/" + KEY;
    public static final String  FINANCE_CHANGE_STATUS = V5 + "1122" + "/" + KEY;
    /**
     * FINANCE_GUWEN_INFO and FINANCE_BROKER_INFO both give "v5/1121/android".
     */
    public static final String  FINANCE_GUWEN_INFO = V5 + "1121" + "/" + KEY;
    public static final String  FINANCE_BROKER_INFO = V5 + "1121" + "/" + KEY;
    public static final String  FINANCE_MY_CUSTOMER = V5 + "1120" + "/" + KEY;
    public static final String  FINANCE_CUSTOME_CHANGE = V5 + "1118" + "/" + KEY;
    public static final String  FINANCE_CUSTOME_NO_REMOVE = V5 + "1119" + "/" + KEY;
    public static final String  FINANCE_MY_PRODUCT = V5 + "1115" + "/" + KEY;
    public static final String  MY_POSITION = V3 + "4096" + "/" + KEY;
    public static final String  MY_RECRUITMENT = V3 + "4095" + "/" + KEY;
    public static final String  FINANCE_COMPANY_HOME = V5 + "1101" + "/" + KEY;
    public static final String  FINANCE_COMPANY_SWICH = V5 + "1032" + "/" + KEY;
    public static final String  FINANCE_COMPANY_AGREEN = V5 + "1035" + "/" + KEY;
    public static final String  FINANCE_COMPANY_REFUSE = V5 + "1036" + "/" + KEY;
    public static final String  FINANCE_CLIENT_INFO = V5 + "1111" + "/" + KEY;
    public static final String  FINANCE_RECOMEND_DIYA = V5 + "1110" + "/" + KEY;
    public static final String  FINANCE_CUSTOME_PHONE_OPEN = V5 + "1123" + "/" + KEY;
    public static final String  FINANCE_RECOMEND_GUWEN = V5 + "1117" + "/" + KEY;
    public static final String  FINANCE_SHARE_BACK = V5 + "1125" + "/" + KEY;
    public static final String  FINANCE_SHARE_NUM = V5 + "1126" + "/" + KEY;
    public static final String  FINANCE_CERTIFI = V5 + "1030" + "/" + KEY;
    public static final String  FINANCE_ADD_GUWEN = V5 + "1059" + "/" + KEY;
    public static final String  FINANCE_STATUS_COUNSELOR = V5 + "1114" + "/" + KEY;

    public static final String  DELGROUP = V3 + "3411" + "/" + KEY;
    public static final String  HOUSEISHOW = V3 + "3186" + "/" + KEY;
    public static final String  CHANGEMYGROUPNAME = V3 + "3421" + "/" + KEY;
    public static final String  LookMyRedRow = V3 + "3342" + "/" + KEY;///查看我的红包
    public static final String  singleRedOrder = V3 + "3338" + "/" + KEY;
    /**
     * Puts code and suffix in one literal followed by a slash, so the value is "v3/3353/android/".
     * The trailing slash sets it apart from the endpoint fields around it, and a change to KEY
     * does not reach it.
     */
    public static final String  COMMONTQUESTION = V3 + "3353/android" + "/";
    public static final String  SREACH_BROKER = V3 + "3391" + "/" + KEY;///搜索经纪人
    public static final String  settingpassward = V3 + "3344" + "/" + KEY;
    public static final String  systommessagelist = V3 + "3202" + "/" + KEY;
    public static final String  SingeOwerSend = V3 + "3336" + "/" + KEY;
    public static final String  isaddGroup = V3 + "3322" + "/" + KEY;
    public static final String  huanxinbroker = V3 + "3222" + "/" + KEY;
    public static final String  isreplayquanzi = V3 + "3331" + "/" + KEY;
    public static final String  GROUPCOMMAND = V3 + "3357" + "/" + KEY;
    public static final String  DECORATEBROKERLIST = V3 + "3361" + "/" + KEY;///装修
    public static final String  SENDRESUMELIST = V3 + "3182" + "/" + KEY;
    /**
     * Allylist gives "v3/3017/android"; classAllylist is a separate field giving
     * "v3/3035/android".
     */
    public static final String  Allylist = V3 + "3017" + "/" + KEY;
    public static final String  WLIST = V3 + "3371" + "/" + KEY;
    public static final String  WREFRESHVEDIO = V3 + "3373" + "/" + KEY;
    public static final String  WPLAYVEDIO = V3 + "3374" + "/" + KEY;
    public static final String  HOUSEMENU = V3 + "3370" + "/" + KEY;///楼宇导航

    public static final String  GROUPCHANGE = V3 + "3412" + "/" + KEY;

    /**
     * SHARE gives "v3/3327/android", while the lower-case share gives "v3/3042/android". The names
     * differ only in case, yet the values differ.
     */
    public static final String  SHARE = V3 + "3327" + "/" + KEY;
    /**
     * SEARCHGROUP gives "v3/3402/android", searchGroup "v3/3307/android" and searchGroupsingle
     * "v3/3329/android". The three similar names resolve to three distinct paths.
     */
    public static final String  SEARCHGROUP = V3 + "3402" + "/" + KEY;
    public static final String  PROHIBIT_SPEAK = V3 + "3537" + "/" + KEY;
    public static final String  HELLO = V3 + "3504" + "/" + KEY;
    public static final String  SAY_HELLO = V3 + "3503" + "/" + KEY;
    public static final String  MEMBERADDGROUP = V3 + "3409" + "/" + KEY;
    public static final String  SHAREisBroker = V3 + "3201" + "/" + KEY;
    public static final String  SHAREDECORATE = V3 + "3360" + "/" + KEY;
    public static final String  GROUPINFOACTION = V3 + "3414" + "/" + KEY;///操作信息
    public static final String  SHARECOUNT = V3 + "3355" + "/" + KEY;///分享计数
    public static final String  EDLGROUPACTION = V3 + "3415" + "/" + KEY;
    public static final String  EDLGROUPMEMBER = V3 + "3410" + "/" + KEY;
    public static final String  jilvlist = V3 + "3020" + "/" + KEY;
    public static final String  CREATEGROUPACTION = V3 + "3413" + "/" + KEY;///创建活动
    public static final String  MYFRIENDSHENQING = V3 + "4067" + "/" + KEY;///我的申请列表
    public static final String  MYIDENDTITY = V3 + "3032" + "/" + KEY;///申请经纪人
    public static final String  clearFriendYZ = V3 + "3333" + "/" + KEY;
    public static final String  GROUPISSHOW = V3 + "3417" + "/" + KEY;
    /**
     * BLACK_LIST gives "v3/3505/android", while blacklist gives "v3/3048/android". Case alone
     * separates the names, and the values are different.
     */
    public static final String  BLACK_LIST = V3 + "3505" + "/" + KEY;

    /**
     * A V4 field inside a V3 run; its value is "v4/4013/android".
     */
    public static final String EMPLOYEE_LIST = V4 + "4013" + "/" + KEY;//员工列表
    public static final String  CIRCLE_AND_FRIEND = V3 + "4078" + "/" + KEY;
    public static final String  GROUPFRIENDLIST = V3 + "4080" + "/" + KEY;
    public static final String  QuanziInfoNo = V3 + "3309" + "/" + KEY;///未加入圈子视图
    public static final String  WDISELETE = V3 + "3387" + "/" + KEY;
    /**
     * Gives "v3/3329/android", the same string as searchGroupsingle.
     */
    public static final String  isMobile = V3 + "3329" + "/" + KEY;
    public static final String  stageExist = V3 + "1074" + "/" + KEY;//阶段详情是否存在
    public static final String  GROUPISTOP = V3 + "4071" + "/" + KEY;
    /**
     * WITHDRAWAL and tiqu both give "v3/3021/android".
     */
    public static final String  WITHDRAWAL = V3 + "3021" + "/" + KEY;
    public static final String  LOCTION = V3 + "3011" + "/" + KEY;
    public static final String  signIn = V3 + "1075" + "/" + KEY;
    public static final String  addScore = V3 + "3193" + "/" + KEY;
    public static final String  OpenOrOff = V3 + "3192" + "/" + KEY;
    public static final String  FlOORISHOWup = V3 + "3179" + "/" + KEY;
    public static final String  FlOORISHOWdown = V3 + "3180" + "/" + KEY;
    public static final String  MYTASKFLOORINFO = V3 + "3130" + "/" + KEY;
    /**
     * Written as V3 + "4091/android" rather than with KEY, it gives "v3/4091/android", the same
     * string as MY_CUSTOMER. Unlike MY_CUSTOMER, it would keep "android" if KEY changed.
     */
    public static final String  CUSTOMER = V3 + "4091/android";
    public static final String  customsinfo = V3 + "1077" + "/" + KEY;//客户信息详情
    /**
     * Many fields from here on write the code and suffix as one literal, such as "1078/android".
     * While KEY is "android", the result has the same shape as code + "/" + KEY, but these
     * literals are not tied to KEY.
     */
    public static final String  isSignIn = V3 + "1078/android";
    public static final String  changeNewpassward = V3 + "3343/android";
    public static final String  GETTEAMMESSAGELIST = V3 + "3602/android";
    public static final String  MYTEAMMESSAGE = V3 + "3601/android";
    public static final String  customsHuseInfoList = V3 + "1084/android";
    public static final String  commitIdea = V3 + "1083/android";
    public static final String  customsCommend = V3 + "1085/android";
    public static final String  checkLuckly = V3 + "3351/android";
    public static final String  GROUPSTYSTEM = V3 + "3420/android";//系统消息
    public static final String  friend_yzlist = V3 + "3312/android";
    public static final String  HOUSE_CLIENT_COUNT = V3 + "3367/android";
    public static final String  getCustoms = V3 + "1090/android";
    public static final String  FLOORSLIST = V3 + "3029/android";
    public static final String  SingeOtherSendInfo = V3 + "3337/android";
    public static final String  search_find = V3 + "3354/android";
    public static final String  WVEDIOUPLOAD = V3 + "3372/android";
    public static final String  SEECUSTOMERINFO = V3 + "3113/android";
    public static final String  WHEADLINEDETAILED = V3 + "3383/android";//头部结构
    public static final String  WCOMMENTSLIST = V3 + "3382/android";
    public static final String  WCOMMENTSPUBLISH = V3 + "3377/android";
    /**
     * Gives "v3/3376/android", the same string as WB_LIST.
     */
    public static final String  WPOINTUSERLIST = V3 + "3376/android";//点赞用户列表
    public static final String  WPRAISE = V3 + "3378/android";//点赞
    public static final String  WSHIELDING = V3 + "3381/android";//屏蔽视频
    public static final String  customsListInfo = V3 + "1079/android";
    public static final String  WSHARE = V3 + "3380/android";//分享用户
    public static final String  ADDNOTE = V3 + "3199/android";
    public static final String  share_lou = V3 + "3216/android";
    public static final String  ACTDETAIL = V3 + "3191/android";
    public static final String  APPLYACTLIST = V3 + "3183/android";
    public static final String  WPUBLISH = V3 + "3375/android";
    public static final String  activitylist = V3 + "3143/android";
    /**
     * Has no version segment, so its value is "1269/android", with code and suffix taken from one
     * literal.
     */
    public static final String  CHOOSEMONEY = "1269/android";
    public static final String  qiangsingleRed = V3 + "3347/android";
    public static final String  LookMyOutRow = V3 + "3341/android";
    public static final String  GroupRedOrder = V3 + "3346/android";
    public static final String  qiangGroupRed = V3 + "3348/android";
    public static final String  getfloorlabels = V3 + "3358/android";
    public static final String  INVTTEFRIEND = V3 + "3326/android";
    public static final String  GROUPINFO = V3 + "3407/android";//群信息
    public static final String  GROUPTAG = V3 + "3404/android";
    public static final String  Login = V3 + "3002/android";
    public static final String  UPDATEADDRESS = V3 + "4020/android";
    public static final String  SENDVIRTAE = V3 + "3139/android";
    public static final String  HOUSEACTIVITYLISTDEL = V3 + "3426/android";
    public static final String  getbrockerinfo = V3 + "3034/android";//经纪人信息
    public static final String  customPersonInfo = V3 + "1086/android";//客户信息
    public static final String  customsPersonInfo = V3 + "1095/android";//客户详情
    public static final String  GROUPOTHERDATA = V3 + "3401/android";
    public static final String  customsHuseInfo = V3 + "1080/android";//客户信息房屋详情
    public static final String  customs_all = V3 + "1093/android";//客户所有信息
    public static final String  guwenselect = V3 + "3119/android";//置业顾问信息
    public static final String  brackerinfo = V3 + "3030/android";//修改经纪人信息
    public static final String  myHouseCustomHouse = V3 + "1097/android";
    public static final String  Certifi_info = V3 + "3004/android";//用户认证
    public static final String  PUBLISHFACTS = V3 + "3178/android";//实况楼盘
    public static final String  CUSTOMLEST = V3 + "3131/android";
    public static final String  Certifi_Company = V3 + "3005/android";//公司注册
    public static final String  PUBLISHFLOORS = V3 + "3173/android";
    public static final String  hotsearch = V3 + "3323/android";
    public static final String  walletpassward = V3 + "3349/android";
    public static final String  UPDATESEECUSTOMER = V3 + "3207/android";
    /**
     * Gives "v3/3050/android" from a literal suffix, the same string SUB_IMAGES builds with KEY.
     */
    public static final String  MANYUPLOAD = V3 + "3050/android";
    public static final String  add_pinglun = V3 + "3108/android";
    public static final String  WDELETEMYSELF = V3 + "3385/android";
    public static final String  GROUPCHANGETAG = V3 + "3405/android";
    public static final String  share_fit = V3 + "3221/android";
    public static final String  groupdeail = V3 + "3321/android";
    public static final String  sendmessage = V3 + "3026/android";
    /**
     * sharefloor and the fields after it, through sharezhuarerweima, are complete http addresses
     * rather than path fragments. They reference neither WEB_SERVER_PATH, a version segment nor
     * KEY. sharefloor ends in a query parameter followed by "=", so its value is appended
     * directly. The others end in "/", so a further path segment can follow.
     */
    public static final String  sharefloor = "http://pro31.app.example/wechat/houses_share?houses_id=";
    public static final String  shareqishanmen = "http://pro31.app.example/wechat/share_app/";
    /**
     * Points at a different host from its neighbours and places its path after "#/". Under
     * standard URL rules, whatever is appended lands in the fragment, which the browser keeps on
     * the client and does not send in the HTTP request.
     */
    public static final String  sharezhuaqngxiu = "http://wx.app.example/#/decoration-detail/";
    /**
     * sharezhuasecond through sharezhaofang_seven follow one pattern on the same host as
     * sharefloor: a path ending in "/" to which a further segment is appended.
     */
    public static final String  sharezhuasecond = "http://pro31.app.example/find/second_house/";
    public static final String  sharezhuarent = "http://pro31.app.example/find/rent_house/";
    public static final String  sharezhuarencai = "http://pro31.app.example/find/personnel/";
    public static final String  sharezhuazhiwei = "http://pro31.app.example/find/recruit/";
    public static final String  sharezhuarerhuodong = "http://pro31.app.example/find/activity/";
    public static final String  sharezhaofang_one = "http://pro31.app.example/find/one_customer/";
    public static final String  sharezhaofang_seven = "http://pro31.app.example/find/seven_customer/";
    public static final String  sharezhuarerweima = "http://pro31.app.example/wechat/share_code/";
    public static final String  addhouse = V3 + "3123" + "/" + KEY;
    public static final String  fd_house = V3 + "3105" + "/" + KEY;
    public static final String  fd_zhaofang = V3 + "3223" + "/" + KEY;
    public static final String  fd_zhaofanginfo = V3 + "3226" + "/" + KEY;
    /**
     * Writes the suffix as "/android", while neighbouring fields such as fd_house_info append KEY.
     * Both give the same shape today, for example "v3/3196/android".
     */
    public static final String  fd_act_info = V3 + "3196" + "/android";
    public static final String  fd_house_info = V3 + "3106" + "/" + KEY;
    public static final String  hot_loupan = V3 + "3215" + "/android";
    /**
     * Shares its comment with suggest but gives "v3/3162/android" rather than "v3/1021/android".
     */
    public static final String  feedback = V3 + "3162" + "/android";//意见反馈
    public static final String  deletejianli = V3 + "3214" + "/android";//删除简历
    public static final String  ceratquanzi = V3 + "3228" + "/" + KEY;//创建圈子
    public static final String  searchGroupsingle = V3 + "3329" + "/" + KEY;

    public static final String ally_rule = V3 + "3209" + "/" + KEY;
    public static final String qibei_rule = V3 + "3210" + "/" + KEY;
    public static final String myqibei_rule = V3 + "3211" + "/" + KEY;
    public static final String myissoue_rule = V3 + "3212" + "/" + KEY;
    public static final String usehelp = V3 + "3213" + "/" + KEY;//使用帮助
    public static final String jilv = V3 + "3019" + "/android";
    public static final String zhaopin = V3 + "3188" + "/android";
    public static final String iss_find_house = V3 + "3116" + "/android";
    public static final String iss_house = V3 + "3104" + "/android";
    public static final String issactivity = V3 + "3142" + "/android";
    public static final String actapply = V3 + "3144" + "/android";
    public static final String ississuejob = V3 + "3135" + "/android";
    public static final String ississuejoblist = V3 + "3136" + "/android";
    public static final String talentlist = V3 + "3140" + "/android";
    public static final String talents = V3 + "3141" + "/android";
    public static final String delivertalent = V3 + "3137" + "/android";
    public static final String delivertalentlist = V3 + "3138" + "/android";
    public static final String posotion = V3 + "3145" + "/android";
    public static final String wallet_back = V3 + "3225" + "/android";
    public static final String deletesearch = V3 + "3045" + "/android";
    public static final String colletion_zhaofang = V3 + "3224" + "/android";
    public static final String issfloor = V3 + "3101" + "/android";
    public static final String aboutus = V3 + "3208" + "/android";
    public static final String ad = V3 + "1063" + "/android";
    public static final String collect = V3 + "3115" + "/android";
    public static final String huopdong = V3 + "3190" + "/android";
    public static final String jubao = V3 + "3107" + "/android";
    public static final String lishi = V3 + "3036" + "/android";
    public static final String position = V3 + "3041" + "/android";
    public static final String classAllylist = V3 + "3035" + "/android";
    public static final String citys = V3 + "3195" + "/android";
    public static final String findfriendlist = V3 + "3028" + "/android";
    public static final String messagelist = V3 + "3025" + "/android";
    public static final String changePhone = V3 + "1064" + "/" + KEY;//换绑手机号
    public static final String blacklist = V3 + "3048" + "/android";//黑名单
    public static final String changeBlacked = V3 + "3047" + "/android";
    public static final String delset = V3 + "3039" + "/android";//删除账号
    public static final String changePersonInfo = V3 + "1068" + "/" + KEY;
    public static final String isModify = V3 + "1070" + "/" + KEY;
    public static final String changePublishHouse = V3 + "1100" + "/" + KEY;
    public static final String friendlist = V3 + "3024" + "/android";//朋友圈
    public static final String FINDHOUSR = V3 + "3187/android";
    public static final String twochat = V3 + "3027/android";//对话
    public static final String addfriend = V3 + "3023/android";//添加
    public static final String deletefriend = V3 + "3044/android";//删除朋友
    /**
     * addGroups gives "v3/3230/android", while addGroup gives "v3/3324/android". The names differ
     * by one letter, and the paths differ too.
     */
    public static final String addGroups = V3 + "3230/android";//添加群成员
    public static final String chooseYears = V3 + "3352/android";
    public static final String sendSingleRed = V3 + "3335/android";//发单聊红包
    public static final String pinglunpeople = V3 + "3185/android";//所有评论的人
    public static final String brockerloupan = V3 + "3184/android";
    public static final String quanziCount = V3 + "3334/android";
    public static final String sendGroupRed = V3 + "3345/android";//发群红包
    public static final String myQuanziInfo = V3 + "3310/android";
    public static final String quanziMember = V3 + "3308/android";//所有圈子成员
    public static final String projectHistory = V3 + "3328/android";
    public static final String myQuanzi = V3 + "3315/android";
    public static final String quanziDel = V3 + "3316/android";
    public static final String addgroupMembers = V3 + "3319/android";
    public static final String addGroup = V3 + "3324/android";
    public static final String quanziDelMember = V3 + "3231/android";
    public static final String gradeList = V3 + "1069/android";
    public static final String selectcity = V3 + "3038/android";
    public static final String isread = V3 + "3205/android";
    public static final String projectDocument = V3 + "3330/android";
    public static final String invite_phone = V3 + "3332/android";
    public static final String changeGroupData = V3 + "3325/android";

    /**
     * A V4 field in a V3 run, giving "v4/4097/android".
     */
    public static final String ADD_EMPLOYEE = V4 + "4097" + "/" + KEY;
    public static final String ADD_TO_BLACK_LIST = V3 + "3506" + "/" + KEY;
    public static final String APPLYDAVIP = V3 + "5103" + "/" + KEY;
    public static final String BROKER_RELEA_INFO = V3 + "3394" + "/" + KEY;
    public static final String BROKER_RELEA_WB = V3 + "3395" + "/" + KEY;
    public static final String BUSINESSCIRCLE = V3 + "5018" + "/" + KEY;
    public static final String CHANGERETURNVISIT = V3 + "3198" + "/" + KEY;
    public static final String CHANGESTATUS = V3 + "3133" + "/" + KEY;
    /**
     * CITYLISTDATA and CITYLISTDATABUUXIAN append KEY but no version segment, giving
     * "1146/android" and "1151/android".
     */
    public static final String CITYLISTDATA = "1146" + "/" + KEY;
    public static final String CITYLISTDATABUUXIAN = "1151" + "/" + KEY;
    public static final String COLLECTION_HUODONG = V3 + "3158" + "/" + KEY;
    public static final String COLLECTION_RENCAI = V3 + "3159" + "/" + KEY;
    public static final String COLLECTION_ZHAOPIN = V3 + "3157" + "/" + KEY;
    public static final String COLLECTION_ZHUANGXIU = V3 + "3160" + "/" + KEY;
    public static final String COMPANY_DOWN = V4 + "4102" + "/" + KEY;
    public static final String COMPANY_LIST = V4 + "4001" + "/" + KEY;
    public static final String COMPANY_UP = V4 + "4101" + "/" + KEY;
    public static final String CREATEGROUP = V3 + "3406" + "/" + KEY;
    /**
     * CUSTOMERDETAIL and kehuxiangqing both give "v3/3128/android".
     */
    public static final String CUSTOMERDETAIL = V3 + "3128" + "/" + KEY;
    public static final String CUSTOMER_RED_PACKAGE_INFO = V3 + "4076" + "/" + KEY;
    public static final String CUSTOMER_STATUS_LIST = V3 + "4029" + "/" + KEY;
    public static final String DECORATELIST = V3 + "3359" + "/" + KEY;
    public static final String DELETE_CARD = V3 + "4111" + "/" + KEY;
    public static final String DELETE_COLLECTION = V3 + "4098" + "/" + KEY;
    public static final String DELETE_FROM_BLACK_LIST = V3 + "3507" + "/" + KEY;
    public static final String DEVORATEBROKERINFO = V3 + "3363" + "/" + KEY;
    public static final String DEVORATEOTHER = V3 + "3364" + "/" + KEY;
    public static final String FITTOMERSTCERIFI = V3 + "3040" + "/" + KEY;
    public static final String FLOORCUSTOMERSTATUS = V3 + "3132" + "/" + KEY;
    public static final String FLOORCUSTOMERSTATUSINFO = V3 + "3134" + "/" + KEY;
    public static final String FLOORCUSTOMERSTCERIFI = V3 + "3197" + "/" + KEY;
    public static final String FLOORCUSTOMERSTCERIFI_1 = V3 + "3217" + "/" + KEY;
    public static final String FLOORCUSTOMERSTCERIFI_2 = V3 + "3218" + "/" + KEY;
    public static final String GETADDRESS = V3 + "3356" + "/" + KEY;
    public static final String GETBUDDINGID = V3 + "3604" + "/" + KEY;
    public static final String GROUPACTIONSIGN = V3 + "4012" + "/" + KEY;
    public static final String GROUPCHANGEDESC = V3 + "3418" + "/" + KEY;
    public static final String GROUPCHANGELOGOUT = V3 + "3416" + "/" + KEY;
    public static final String GROUPMESSAGENUM = V3 + "3419" + "/" + KEY;
    public static final String GROUPSTYSTEMDELTE = V3 + "3422" + "/" + KEY;
    public static final String GroupRedInfo = V3 + "3339" + "/" + KEY;
    public static final String HOME_REDPACKET = V3 + "4081" + "/" + KEY;
    public static final String HOME_REDPACKET_SUC = V3 + "4082" + "/" + KEY;
    public static final String HOUSEACTIVITY = V3 + "3424" + "/" + KEY;
    public static final String HOUSEACTIVITYINFO = V3 + "3427" + "/" + KEY;
    public static final String HOUSEACTIVITYLIST = V3 + "3425" + "/" + KEY;
    public static final String HOUSEALLLIST = V3 + "3365" + "/" + KEY;
    public static final String HOUSEDATAINFO = V3 + "3429" + "/" + KEY;
    public static final String HOUSEDATASHARE = V3 + "3428" + "/" + KEY;
    public static final String HOUSELIST = V3 + "4024" + "/" + KEY;
    public static final String INVITE_TONGXUNLU = V3 + "3392" + "/" + KEY;
    /**
     * Has no version segment and gives "5011/android". The nearby live fields ADD_RENT_HOUSE_LIVE,
     * ADD_NEW_HOUSE_LIVE and ADD_OLD_HOUSE_LIVE use V3 with codes 5008 to 5010.
     */
    public static final String INVITE_ZHIBO = "5011" + "/" + KEY;
    public static final String ISLIKE = V3 + "3148" + "/" + KEY;
    public static final String MODIFY_EMPLOYEE_STATUS = V4 + "4198" + "/" + KEY;
    public static final String MYNOAUDITMONEY = V3 + "3051" + "/" + KEY;
    public static final String MYTASKFLOOR = V3 + "3129" + "/" + KEY;
    /**
     * MyEveryTask and MyNewTask give "v3/1104/android" and "v3/1103/android". V5 reuses 1104 for
     * FINANCE_HOME_STATUS_LIST.
     */
    public static final String MyEveryTask = V3 + "1104" + "/" + KEY;
    public static final String MyNewTask = V3 + "1103" + "/" + KEY;
    public static final String ONE_DOOR_CUSTOMER = V3 + "3423" + "/" + KEY;
    public static final String PROJECTTLIST = V3 + "3432" + "/" + KEY;
    public static final String PROJECTTPUBLISH = V3 + "3430" + "/" + KEY;
    public static final String PROJECTTYPE = V3 + "3431" + "/" + KEY;
    public static final String PUBLISHFINDHOUSE = V3 + "3175" + "/" + KEY;
    public static final String PUBLISHHOUSE = V3 + "3174" + "/" + KEY;
    public static final String PUBLISHJOB = V3 + "3176" + "/" + KEY;
    public static final String QIANDAO = V3 + "3170" + "/" + KEY;
    public static final String QIANGKE_TIME = V3 + "3181" + "/" + KEY;
    public static final String ReasonNotaudit = V3 + "1067" + "/" + KEY;
    public static final String SEECUSTOMERADDTRACK = V3 + "3111" + "/" + KEY;
    public static final String SEECUSTOMERLIST = V3 + "3114" + "/" + KEY;
    public static final String SNAGCILENT = V3 + "3127" + "/" + KEY;
    public static final String STATISTICAL = V3 + "3500" + "/" + KEY;
    /**
     * SUBMIT_MEN uses V4 with code 4000, giving "v4/4000/android".
     */
    public static final String SUBMIT_MEN = V4 + "4000" + "/" + KEY;
    public static final String SUB_IMAGES = V3 + "3050" + "/" + KEY;
    public static final String TRANSACTION_RECORD = V4 + "4192" + "/" + KEY;
    public static final String TRANSFER_LIST = V4 + "4196" + "/" + KEY;
    public static final String TRANSFER_TRANS = V4 + "4015" + "/" + KEY;
    public static final String UNLIKE = V3 + "3149" + "/" + KEY;
    public static final String WB_LIST = V3 + "3376" + "/" + KEY;
    public static final String banben = V3 + "3000" + "/" + KEY;
    public static final String changeConsultant = V3 + "3126" + "/" + KEY;
    public static final String comPersonInfo = V3 + "1102" + "/" + KEY;
    public static final String customsHouseCommend = V3 + "1081" + "/" + KEY;
    public static final String customsHouseList = V3 + "1076" + "/" + KEY;
    public static final String customsTimeOut = V3 + "1094" + "/" + KEY;
    public static final String daka = V3 + "1109" + "/" + KEY;
    public static final String headList = V3 + "1066" + "/" + KEY;
    public static final String historyPassward = V3 + "3350" + "/" + KEY;
    public static final String kehuxiangqing = V3 + "3128" + "/" + KEY;
    public static final String location = V3 + "3227" + "/" + KEY;
    public static final String myHouseOther = V3 + "1087" + "/" + KEY;
    public static final String myPublishDownshelf = V3 + "1096" + "/" + KEY;
    public static final String myPublishHouse = V3 + "1088" + "/" + KEY;
    public static final String myPublishInfoCustom = V3 + "1089" + "/" + KEY;
    public static final String myPublishReshelf = V3 + "1091" + "/" + KEY;
    public static final String mymsg_list = V3 + "1099" + "/" + KEY;
    public static final String newEdition = V3 + "3194" + "/" + KEY;
    public static final String phoneExist = V3 + "1092" + "/" + KEY;
    public static final String pinglunlist = V3 + "3109" + "/" + KEY;
    public static final String reportHouse = V3 + "1082" + "/" + KEY;
    public static final String searchGroup = V3 + "3307" + "/" + KEY;
    public static final String searchHouseInfo = V3 + "1072" + "/" + KEY;
    public static final String search_house = V3 + "1071" + "/" + KEY;
    public static final String sendPublishHouse = V3 + "1098" + "/" + KEY;
    public static final String share = V3 + "3042" + "/" + KEY;
    /**
     * shareHouse and shareNews give "v3/1106/android" and "v3/1105/android". V5 reuses both codes,
     * for FINANCE_COMPANYLIST and FINANCE_HOME_STATUS.
     */
    public static final String shareHouse = V3 + "1106" + "/" + KEY;
    public static final String shareNews = V3 + "1105" + "/" + KEY;
    public static final String tiqu = V3 + "3021" + "/" + KEY;
    public static final String zhuxiao = V3 + "3037" + "/" + KEY;

    /**
     * Chosen by MyApplication.EXTERNAL_RELEASE. True selects the address on the same host as
     * sharefloor; false selects one on a separate host. Both end in "/", so a segment can be
     * appended. This field follows MyApplication.EXTERNAL_RELEASE, while TAG follows
     * AppConstant.on_off, so the two are set independently.
     */
    public static final String shareGroup = MyApplication.EXTERNAL_RELEASE ? "http://pro31.app.example/circle/share/" : "http://dev31.app.example/circle/share/";
}
