/*
 * Groups shared String constants, mostly keys for intent extras and message attributes, plus three
 * action labels. As interface fields they are implicitly public, static and final.
 * CommentsListActivity reads its conversation id through USER_NAME, and CommentAdapter compares
 * system_title against comment, DIANZAN and SHOUCANG.
 */
package com.dorsarex.sevendoor.messagefriend;

public interface Cons {

    /**
     * CommentAdapter and CommentsListActivity read created_at, favicon, system_id, system_title
     * and object_type as string literals rather than through these constants, so changing a value
     * here does not change what they read.
     */
    String CREATED_AT = "created_at";
    String FAVICON = "favicon";//头像
    String SYSTEM_ID = "system_id";//跳转文章ID
    String SYSTEM_TITLE = "system_title";//跳转文章标题
    String USER_NAME = "user_name";//发送对象ID
    String BROKER_NAME = "broker_name";//发送对象昵称
    String BROKER_UID = "broker_uid";//自己的ID

    String OTHERS = "others";
    String object_type = "object_type";//列表类型
    String IS_SELF = "is_self";
    String CHECKED_PROJECT = "checked_id";
    String STATUS_CODE = "status_code";
    String PROJECT_LIST = "project_list";
    String VERIFY = "verify";//是否 带看认证

    String FROM = "from";//跳转来自
    String TASK_FLAG = "task_flag";
    String COUSELOR_INFO = "couselor_info";//置业顾问信息
    String COUSELOR_ID = "couselor_id";//置业顾问IID
    String COUSELOR_NAME = "couselor_name";
    String COUSELOR_FAVION = "couselor_favion";

    String FILE_PATH = "file_path";//批量导入
    String IS_FIRST_LOG = "is_first_log";

    /**
     * Compared for exact equality and also shown as the label text, so changing a value here
     * changes both.
     */
    String comment = "评论";
    String DIANZAN = "点赞";
    String SHOUCANG = "收藏";

    /****广告***/
    String AD_BEAN = "ad_bean";    //广告详情

    /*****置业顾问列表**/
    String COUSELORS_LIST = "couselors_list";
    String INDEX = "index";

    //找楼盘
    String VEDIO_URL = "vedio_url";
    String BUYER_ID = "uid";

    String GUIDE_DOUBLE_CLICK = "guide_double_click";
    //客户数
    String CUSTOMER_COUNT = "customer_count";

    String HEADER_IMAGE = "header_image";


    //找房首页红点监听
    String FIND_TALENT = "find_talent";  //人才
    String FIND_ZHAOFSNG = "find_zhaofsng";  //招聘
    String FIND_HOUSE = "find_house";  //二手房
    String FIND_ACTIVITY = "find_activity";  //活动
    String FIND_POSITION = "find_position";  //职位

    String PROJECT_TYPE = "project_type";//找房跳转详情的类型  1找二手房  2找租房
    //首页
    String PAGER_POSITION = "pager_position";  //viewpager 位置

    String FLAG_HOME = "flag_home";  //推荐首页  好省头条

    String IMAGE_COVER="image_cover";//广告头条 启屏页广告

}
