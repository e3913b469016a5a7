/*
 * Declares paged loads of the user's own published items, one per category, plus delete,
 * resume-list, door-model and robCustomer requests. The string type codes identify each category
 * and are passed with delMyPublish.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface MyPublishPresenter {

    /**
     * The codes skip 1, 5 and 7, so they cannot double as array indices.
     */
    String TYPE_BUILDING = "0";//我的楼盘
    String TYPE_RECRUITMENT = "2";//我的招聘
    String TYPE_ACTIVITY = "3";//我的活动
    String TYPE_POSITION = "4";//我的职位
    String TYPE_CUSTOMER = "6";//我的客源
    String TYPE_SECOND_HOUSE = "9";//我的二手房
    String TYPE_RENT_HOUSE = "8";//我的要出租房源

    String TYPE_PUBLISH = "publish";//我发布的

    /**
     * Each load shares one shape: a pullDown flag, a page number, a search string and an area id.
     */
    void loadMyPosition(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMyBuilding(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMyRecruitment(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMyActivity(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMyCustomer(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMyRentHouse(boolean pullDown, int pageNumber, String search, String areaId);

    void loadMySecondHouse(boolean pullDown, int pageNumber, String search, String areaId);

    /**
     * The second parameter's name matches the TYPE_PUBLISH constant and shadows it inside any
     * implementing method body.
     */
    void delMyPublish(String id, String TYPE_PUBLISH);

    void castResumeList(boolean pullDown, String id, int pageNumber);

    void delDoorModel(String id);

    void robCustomer(String id, String cityId);
}
