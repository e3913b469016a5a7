/*
 * Declares the operations for editing and publishing adverts. They cover verification codes, id
 * and message lookups, fetching an existing ad's details by id, submitting each ad kind through
 * its own params bean, team settings, payment, and consultant review. Every method returns void,
 * so results reach the caller through some other channel. Several names are overloaded by argument
 * count, and the arity a caller uses selects the variant.
 */
package com.dorsarex.sevendoor.home.advert.presenter;

import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamParams;
import com.dorsarex.sevendoor.home.advert.bean.PayParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessParams;

import java.util.List;

/**
 * 编辑广告Presenter
 */

public interface EditorPresenter {
    //获取验证码
    void getCode(String phone, String code);

    //获取参数ID
    void getBudingId(String type);

    /**
     * Two-string overload; a call with a single string resolves to the type-based variant above.
     */
    void getBudingId(String keyword, String num);

    //上架启动页广告
    void publishStart(EditorStartBannerParams params);

    //获取消息列表
    void getMessageList(String content);

    /**
     * Adds a receiver argument; a one-argument call resolves to the content-only variant.
     */
    void getMessageList(String content, String receiver);

    //发布模拟获客
    void publishGetPeople(GetPeopleParams params);

    //顾问发布热点推荐详情
    void editorHot(String hotId);

    //热点编辑顾问
    void consulTant(String hotId);

    //轮播广告编辑详情
    void editorSystem(String articleId);

    //热点编辑提交
    void publishHot(EditorHotParams params);

    //系统消息编辑提交
    void publishSystem(EditorSystemParams params);

    //分享页编辑提交
    void publishShape(EditorShareParams params);

    //轮播图编辑提交
    void publishBanner(EditorBannerParams params);

    //分享页编辑详情
    void editorShare(String shareId);

    //系统消息，用户id获取楼盘详情
    void undorFloor(String userId);

    //系统消息，楼盘id获取楼盘详情
    void undorFloors(String houseId);

    //获取可选楼盘列表
    void optionalBuilding();

    //我的团队提交
    void myTeamMessage(MyTeamParams teamParams);

    //专属团队获取
    void systemPeople(List<String> ids);

    //支付参数
    void payTop(PayParams params);

    //支付成功
    void publishSuccess(PaySuccessParams successParams);

    //广告主回显数量配置
    void configTop(String code);

    //顾问审核通过
    void agentStatus(String id , String status);

    //顾问审核驳回
    void agentStatus(String id, String status, String purse);

}
