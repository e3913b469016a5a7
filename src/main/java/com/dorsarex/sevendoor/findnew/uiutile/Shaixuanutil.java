package com.dorsarex.sevendoor.findnew.uiutile;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared request and message codes. Interface fields are implicitly public static final.
 */
public interface Shaixuanutil
{
    /**
     * One shared mutable set for every user; final only fixes the reference.
     */
    Set<String> set = new HashSet<>();

    int FINDKEHUIWUYE = 1;       //物业类型
    int FINDKEHUILEIXING = 2;    //客户类型
    int FINDKEHUJUSHI = 3;       //打开类型
    int FINDTWOWUYE = 4;       //两限房物业类型
    int FINDTWOMIANJI = 5;       //两限房面积
    int FINDTWOGENGDUO = 6;      //两限房 更多筛选条件
    int FINDZUFANGZULIN = 7;      //租房 租赁方式
    int FINDZUFANGZUJIN = 8;      //租房 租金
    int FINDZUFANGGENGDUO = 9;      //租房 更多

    int FINDRENCAITWO = 10;      //人才 学历
    int FINDRENCAITHREE = 11;      //人才 政治面貌
    int FINDRENCAIFOUR = 12;      //人才 外语
    int FINDZHIWEITWO = 13;      //职位 学历
    int FINDZHIWEITHREE = 14;      //职位 薪资
    int FINDZHIWEIFOUR = 15;      //职位 更多

    int FINDNEWKEHUADDRESS = 16;   //选择 客户地点
    int FINDNEWZUFANGDDRESS = 17;   // 选择 租房地点
    /**
     * Same value as FINDNEWKEHUADDRESS, so these two cannot be told apart and cannot both be case
     * labels in one switch.
     */
    int FINDNEWTWOHOUSEADDRESS = 16;   //选择 两限房地点
    int FINDNEWZHAOPINADDRESS = 18;   //选择 职位地点
    int FINDNEWRENCAIADDRESS = 19;   // 选择人才地点


    /**
     * Used as Handler message codes and to choose the EventBus tag in PinglunUitl.
     */
    int KEHUPINGLUN = 20;   //客户评论id
    int TWOHOUSEPINGLUN = 21;   //两限房屋评论
    int ZUFANGPINGLUN = 22;     //租房评论ID
    int HUODONGPINGLUN = 23;     //activity 活动评论
    int ZHAOPINPINGLUN = 24;     //招聘评论
    int RENCAIPINGLUN = 25;     //人才评论
}
