/*
 * Holds one entry of a mixed home feed as a set of optional slots, each typed by an entity class
 * from another package, plus a string marker. Nothing is computed here. Each slot is read and
 * written only through its own getter and setter, and every slot stays null until it is set, so
 * readers must null-check whichever slot they use. No logic ties the slots together, so any
 * combination of them may be filled.
 */
package com.dorsarex.sevendoor.home.bean;

import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

public class HotEntity {

    /**
     * Wraps an id together with a list of nearby broker entities, as defined in NearbyEntity.
     */
    private NearbyEntity nearby;

    /**
     * Has no annotation, unlike the slots below it; its content is defined entirely by LiveEntity.
     */
    private LiveEntity live;

    /**
     * 关注的小区
     */
    private GroupDataEntity.DataBean circles;

    /**
     * 推荐楼盘
     */

    private LoupanResponse.DataBean.ListBean houses;
    /**
     * 买家
     */
    private CustomerEntity buyer;
    /**
     * 二手房
     */
    private SecondEntity second;
    /**
     * 求租
     */
    private RentHouseEntity rent;


    /**
     * 活动
     */
    private ActiveEntity activity;
    /**
     * 招聘信息
     */

    private RecruitmentEntity recruit;
    /**
     * 求职信息
     */

    private PositionEntity talent;
    /**
     * 装修公司
     */

    private DecorateEntity.DataBean.ListBean decorate;

    /**
     * 微头条
     */

    private WHeadLineList microhead;

    /**
     * 最新的标识
     **/
    private String hot_type;


    public NearbyEntity getNearby() {
        return nearby;
    }

    public void setNearby(NearbyEntity nearby) {
        this.nearby = nearby;
    }

    public LiveEntity getLive() {
        return live;
    }

    public void setLive(LiveEntity live) {
        this.live = live;
    }

    /**
     * Returns the inner data bean of the group response, not the whole response object.
     */
    public GroupDataEntity.DataBean getCircles() {
        return circles;
    }

    public void setCircles(GroupDataEntity.DataBean circles) {
        this.circles = circles;
    }

    /**
     * Holds a single list entry from the property response's data list, not the list itself.
     */
    public LoupanResponse.DataBean.ListBean getHouses() {
        return houses;
    }

    public void setHouses(LoupanResponse.DataBean.ListBean houses) {
        this.houses = houses;
    }


    public CustomerEntity getBuyer() {
        return buyer;
    }

    public void setBuyer(CustomerEntity buyer) {
        this.buyer = buyer;
    }

    public SecondEntity getSecond() {
        return second;
    }

    public void setSecond(SecondEntity second) {
        this.second = second;
    }

    public RentHouseEntity getRent() {
        return rent;
    }

    public void setRent(RentHouseEntity rent) {
        this.rent = rent;
    }

    public ActiveEntity getActivity() {
        return activity;
    }

    public void setActivity(ActiveEntity activity) {
        this.activity = activity;
    }

    public RecruitmentEntity getRecruit() {
        return recruit;
    }

    public void setRecruit(RecruitmentEntity recruit) {
        this.recruit = recruit;
    }

    public PositionEntity getTalent() {
        return talent;
    }

    public void setTalent(PositionEntity talent) {
        this.talent = talent;
    }

    /**
     * Like houses, this is a single list entry from the nested data list of its response type.
     */
    public DecorateEntity.DataBean.ListBean getDecorate() {
        return decorate;
    }

    public void setDecorate(DecorateEntity.DataBean.ListBean decorate) {
        this.decorate = decorate;
    }

    /**
     * Returns the whole WHeadLineList object rather than one item from it.
     */
    public WHeadLineList getMicrohead() {
        return microhead;
    }

    public void setMicrohead(WHeadLineList microhead) {
        this.microhead = microhead;
    }

    /**
     * The marker is kept as a raw string; callers compare or parse it themselves, and it is null
     * when never set.
     */
    public String getHot_type() {
        return hot_type;
    }

    public void setHot_type(String hot_type) {
        this.hot_type = hot_type;
    }
}
