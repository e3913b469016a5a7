package com.dorsarex.sevendoor.commonality.constant;

public class ConstantValues {
    public static final int  REQUESTCODE_PICK = 0;// 相册选图标记
    public static final int  REQUESTCODE_TAKE = 1;// 相机拍照标记
    public static final int  REQUESTCODE_CUTTING = 2;// 图片裁切标记
    /**
     * This has the same value as REQUESTCODE_TAKE, so a result handler cannot tell the two apart.
     */
    public static final int  TAKE_PICTURE = 1;// 拍照标记

    public static final float ALPHA=0.6f;


    /**
     * The five tab indices run 0 to 4 without gaps.
     */
    public static final int  HOME_FRAGMENT_INDEX=0;//首页
    public static final int  CATEGORY_FRAGMENT_INDEX=1;//分类
    public static final int  PUBLISH_FRAGMENT_INDEX=2;//发布
    public static final int  COLLECT_FRAGMENT_INDEX=3;//收藏/
    public static final int  SETTING_FRAGMENT_INDEX=4;//设置
    public static final int  COMPANY=3;//经纪人 已经成立公司
    public static final int  NEARBY_HASPACKET=201900;//雇主附近有红包
    public static final int  NEARBY_NOPACKET=201901;//雇主附近无红包
    public static final int  IDENTITY=4;//雇主


    public static final int ISS=8;//雇主任务发布
    /**
     * The rule codes run 0 to 7 in sequence, and ISS takes 8. A new rule should not reuse any of
     * these values.
     */
    public static final int ISS_FLOOR_RULE=0;//楼盘详情
    public static final int ISS_ACT_RULE=1;//活动详情
    public static final int ISS_HOUSE_RULE=2;//二手房详情
    public static final int ISS_ISSUEJOB_RULE=3;//发布任务
    public static final int ISS_FINDHOUSE_RULE=4;//求购订购
    public static final int ISS_JOB_RULE=5;//雇主任务详情
    public static final int QIANG_KE=6;//抢客发布
    public static final int FITMENT_RULE=7;//装修报名发布

    public static final String IMAGE_FILE_NAME = "avatarImage.jpg";

  //  共用数据
    public static final int ADDBROKER_REQUST=10001;//添加 添加经纪人页面 请求码

}
