/*
 * Declares publish and modify requests for second-hand houses, positions, recruitment, activities,
 * buildings, customers and rent houses, plus building shelf status, consultant search, label
 * loading, weather and house-type additions. Most of the body is ordered option tables, each array
 * listing the codes a form field may carry. Range options appear twice with the same bounds: as
 * "low-high" strings in AREA and SECOND_HOUSE_BUDGET, and as two-element pairs in CUSTOMER_AREA
 * and CUSTOMER_SECOND_HOUSE_BUDGET. A final upper bound of 0, as in "200-0", follows the salary
 * tables, where 0 marks no cap. Every method returns void.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;

import java.util.List;

public interface PublishPresenter {

    /**
     * Gender codes are ints, unlike most codes below, which are strings.
     */
    int MALE = 1;//男
    int FEMALE = 0;//女

    /**
     * Index order differs from code order: index 0 holds "11" and index 2 holds "1", so an index
     * and a code are not interchangeable.
     */
    String[] EDUCATIONNAL = {"11", "10", "1", "2", "3","4"};//学历 :12-高中及中专以下, 11-不限, 10-中专/高中, 1-大专, 2-本科, 3-研究生, 4-博士及以上
    String[] JOB_EXPERIENCE = {"fresh-graduate", "one-bottom", "one-three", "three-five", "five-ten", "ten-top"};//经验 :fresh-graduate-应届生, one-bottom-一年以下, one-three-1-3年, three-five-3-5年, five-ten-5-10年, ten-top-10年以上
    String[] BUILDING_LABEL = {"subway_room", "fine_decoration", "commercial_and_residential", "preferential_sale", "unlimited_purchase", "brand_house", "existing_house_sale", "forward_house_sale", "five_certificate","rough_house"};//楼盘标签 :subway_room-地铁房, fine_decoration-精装房, commercial_and_residential-商住两用,  preferential_sale-优惠促销, unlimited_purchase-不限购, brand_house-品牌房, existing_house_sale-现房出售,       forward_house_sale-期房出售  ,five_certificate--五证齐全 ,rough_house--毛坯房

    /**
     * Read with MAX_SALARY by index: index 1 gives 3000 to 5000, index 5 gives 50000 with upper
     * bound 0 for no cap, and index 6 gives 0 and 0 for negotiable.
     */
    String[] MIN_SALARY = {"0", "3000", "5000", "10000", "20000", "50000", "0"};//薪资 :3000以下, 3000-5000元, 5000-10000元, 10000-20000元, 20000-50000元, 50000以上, 面议
    /**
     * Must stay the same length as MIN_SALARY, seven entries, since the two are paired position by
     * position.
     */
    String[] MAX_SALARY = {"3000", "5000", "10000", "20000", "50000", "0", "0"};//薪资 :3000以下, 3000-5000元, 5000-10000元, 10000-20000元, 20000-50000元, 50000以上, 面议

    String[] GANG_TIME = {"1", "2", "3"};

    String[] WELFARE = {"1", "2", "3", "4"};//福利
    //楼盘物业类型:house-普通住宅, foreign-style-house-别墅, business-商铺, offices-写字楼, shop-商住两用, synthesize-综合体, business-办公楼, enterprise-花园园区, synthesize-商圈, villa-公寓
    String[] PROPERTY = {"house", "foreign-style-house", "villa", "business","shop", "offices", "synthesize", "enterprise","two-limit-house","affordable","commodity-house"};
    /**
     * Holds the same eleven codes in the same order as PROPERTY, so an index means the same
     * property type in both.
     */
    String[] CUSTOMER_PROPERTY = {"house", "foreign-style-house", "villa", "business", "shop", "offices", "synthesize", "enterprise","two-limit-house","affordable","commodity-house"};
    String[] JIU_SHI = {"one-room", "two-room", "three-room", "four-room", "four-room-plus"};//一室、两室、三室、四室、四室以上
    String[] HOUSE_AGE = {"five-year-bottom", "ten-year-bottom", "fifteen-year-bottom", "twenty-year-bottom", "twenty-year-top"};//房龄 ：五年以内、十年以内、十五年以内、二十年以内、二十年以外
    String[] DECORATE = {"rough-house", "common-decoration", "expensive-decoration"};//毛坯房、普通装修、精装修
    String[] HOUSE_LABEL = {"full-five-year", "full-two-year", "subway", "low-total-price", "low-payment", "free-see-house", "exists-carport", "exists-house-book"
    };//标签:满五年、满两年、地铁口、低总价、低首付、免看房、有车位, 有房本

    //二手房佣金设置 String -fixed-固定, proportion--比例
    String PROPORTION = "1";
    /**
     * FIXED and PROPORTION are "0"/"1" flags, while FIXED_EN and JIE_YONG_TYPE carry word codes;
     * the two forms cannot be swapped for each other.
     */
    String FIXED = "0";
    String FIXED_EN = "fixed";

    /**
     * Index 0 of JIE_YONG_TYPE equals FIXED_EN, but the second code is "percentage", not a word
     * matching PROPORTION.
     */
    String[] JIE_YONG_TYPE = {"fixed", "percentage"};
    String[] JIE_YONG_CYCLE = {"day-finish", "week-finish", "month-finish"};


    //客源类型 0-求购，1-出租，2-求租
    String[] CUSTOMER_TYPE = {"0", "1", "2"};
    //面积
    String[] AREA = {"0-50", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200-0"};
    //预算
    String[] SECOND_HOUSE_BUDGET = {"0-200", "200-250", "250-300", "300-400", "400-500", "500-800", "800-1000", "1000-0"};

    //租赁类型 :full_rent--整租, joint_rent--合租
    String[] RENT_TYPE = {"full_rent", "joint_rent"};
    //付款方式 : month-月付, seasons-季付, half_year-半年, year-年付
    String[] PAY_WAY = {"month", "seasons", "half_year", "year",};

    /**
     * String flag where "1" means supported; no constant is declared for the "0" case.
     */
    String YES_COUNSELOR = "1";//是否支持带看1支持0不支持
    String RESUME_SHOW = "1";//1显示简历0隐藏简历
    String RESUME_NOT_SHOW = "0";//1显示简历0隐藏简历

    //装修意向:one-bedroom--一居, two-bedroom-普通装修--两居, Villa-精装修--别墅, three-bedroom-精装修--三居, four-bedroom-plus-精装修--四居, double-bedroom-精装修--复式
    String[] DECORATE_INTENDF = {"one-bedroom", "two-bedroom", "three-bedroom", "four-bedroom-plus", "Villa","double-bedroom"};

    //求购预算（万元）
    String[][] CUSTOMER_SECOND_HOUSE_BUDGET = {
            {"0", "200"}, {"200", "250"}, {"250", "300"}, {"300", "400"}, {"400", "500"}, {"500", "800"}, {"800", "1000"}, {"1000", "0"},
    };
    //求租预算（元）
    String[][] RENT_HOUSE_BUDGET = {
                {"0", "1500"},{ "1500", "2000"}, {"2000", "3000"}, {"3000", "5000"}, {"5000", "8000"}, {"8000", "0"},
            };
    //求购面积
    String[][] CUSTOMER_AREA = {
            {"0", "50"},
            {"50", "70"},
            {"70", "90"},
            {"90", "110"},
            {"110", "130"},
            {"130", "150"},
            {"150", "200"},
            {"200", "0"},
    };
    //房源标签：bed--床、washing_machine--洗衣机、single_toilet--独立卫生间、ice_box--冰箱、water_heater--热水器、air_conditioning--空调、tv--电视、net--网络、make_eat--可做饭、gallery--阳台
    String[] ROOM_LABEL = {"bed", "washing_machine", "single_toilet", "ice_box", "water_heater", "air_conditioning", "tv", "net", "make_eat", "gallery"};

    /**
     * The string list travels beside HouseParam rather than inside it, the same shape
     * publishRentHouse uses with RentHouseParam.
     */
    void publishSecondHouse(HouseParam houseParam, List<String> list);

    void publishPosition(PositionParam positionParam);

    void modifyPosition(PositionParam positionParam);

    void publishRecruitment(RecruitmentParam recruitmentParam);

    void modifyRecruitment(RecruitmentParam recruitmentParam);

    /**
     * publishActive and modifyActivity both pair an ActiveParam with a separate xiaoTu string
     * list.
     */
    void publishActive(ActiveParam activeParam, List<String> xiaoTu);

    void modifyActivity(ActiveParam xParram, List<String> xiaoTu);

    /**
     * Publish and modify both carry LouPanInfoEntity house-type entries beside BuildingParam, so
     * one list type feeds both calls.
     */
    void publishBuilding(BuildingParam buildingParam, List<LouPanInfoEntity.DataEntity.HouseTypesEntity> houseTypesEntities);

    void modifyBuilding(BuildingParam buildingParam, List<LouPanInfoEntity.DataEntity.HouseTypesEntity> houseTypesEntities);

    //楼盘上下架
    void updateBuildingPutAway(String s);

    /**
     * Counterpart of updateBuildingPutAway, taking the same single string argument.
     */
    void updateBuildingSoldOut(String s);

    void findConsultant(String keyword);

    void loadFloorLabels();

    void publishCustomer(CustomerParam customerParam);

    void publishRentHouse(RentHouseParam rentHouseParam, List<String> list);

    /**
     * 获取当前城市天气
     */
    void getWeather(String cityName);

    /**
     * Adds one house-type entry, the same type that the building publish and modify calls take in
     * lists.
     */
    void addHouse(LouPanInfoEntity.DataEntity.HouseTypesEntity houseTypesEntity);



}
