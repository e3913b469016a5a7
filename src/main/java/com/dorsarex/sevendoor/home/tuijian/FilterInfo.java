/*
 * Builds the fixed option lists for the recommendation filters. Each static method returns a new
 * ArrayList of FilterBean entries, and the list order is the order in which entries are added.
 * Every entry holds the same four values: a group key from the public constants, a display name, a
 * value in argsName, and a parameter name in pamrasName. For the sort groups the value has the
 * form "field-desc" or "field-asc". For the two status groups it is a numeric code as a string,
 * sent under the shared STATUS_TAG parameter. Because callers get a new list on each call, they
 * can change it without affecting later calls.
 */
package com.dorsarex.sevendoor.home.tuijian;

import com.dorsarex.sevendoor.commonality.base.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐详情的筛选
 */

public class FilterInfo {
    /**
     * Public group keys that set filterKey on each entry, so that all options of one group share
     * one key. The two status lists both use CUSTOMERSTATUS_KEY.
     */
    public static final String COMMISSION_KEY = "佣金";
    public static final String TUIJIAN_KEY = "推荐量";
    public static final String TOTAL_PRICE = "发放佣金";
    public static final String VISITEMONEY_KEY = "到访奖";
    public static final String CUSTOMERSTATUS_KEY = "客户状态";


    /**
     * Parameter names stored in pamrasName. STATUS_TAG is the only one that is public; the sort
     * parameter names are visible only through the beans.
     */
    private static final String COMMISSION = "commission_type_sort"; // 百分比佣金和固定佣金排序
    private static final String VISITEMONEY = "visit_money"; //到访奖
    private static final String TUIJIAN = "recommend_sort"; //推荐量
    private static final String PRICE = "finish_commission_sort"; //发放佣金
    public static final String STATUS_TAG = "customer_status"; //客户状态

    //佣金
    public static List<FilterBean> getCommissionData() {
        // Four sort choices share the COMMISSION parameter, so only one of them can apply at a
        // time, and that one picks both the kind of commission and the direction.
        List<FilterBean> commissionData = new ArrayList<>();

        FilterBean bean = new FilterBean();
        bean.setFilterKey(COMMISSION_KEY);
        bean.setFilterName("百分比佣金(高-低)");
        // The value combines a field and a direction with a hyphen: here the percentage field in
        // descending order, written exactly as the string is spelled.
        bean.setArgsName("persentage_commission-desc");
        bean.setPamrasName(COMMISSION);
        commissionData.add(bean);

        FilterBean bean2 = new FilterBean();
        bean2.setFilterKey(COMMISSION_KEY);
        bean2.setFilterName("百分比佣金(低-高)");
        bean2.setArgsName("persentage_commission-asc");
        bean2.setPamrasName(COMMISSION);
        commissionData.add(bean2);

        // The fixed-commission pair follows the same form as the percentage pair and differs only
        // in its field prefix.
        FilterBean bean3 = new FilterBean();
        bean3.setFilterKey(COMMISSION_KEY);
        bean3.setFilterName("固定佣金(高-低)");
        bean3.setArgsName("fixed_commission-desc");
        bean3.setPamrasName(COMMISSION);
        commissionData.add(bean3);

        FilterBean bean4 = new FilterBean();
        bean4.setFilterKey(COMMISSION_KEY);
        bean4.setFilterName("固定佣金(低-高)");
        bean4.setArgsName("fixed_commission-asc");
        bean4.setPamrasName(COMMISSION);
        commissionData.add(bean4);

        return commissionData;
    }

    //到访奖
    public static List<FilterBean> getVisiteMoneyData() {
        // The high-to-low and low-to-high pair is sent under the visit_money parameter, whose name
        // is the same as the field prefix in the value.
        List<FilterBean> visiteMoney = new ArrayList<>();

        FilterBean bean = new FilterBean();
        bean.setFilterKey(VISITEMONEY_KEY);
        bean.setFilterName("由高到低");
        bean.setArgsName("visit_money-desc");
        bean.setPamrasName(VISITEMONEY);
        visiteMoney.add(bean);

        FilterBean bean2 = new FilterBean();
        bean2.setFilterKey(VISITEMONEY_KEY);
        bean2.setFilterName("由低到高");
        bean2.setArgsName("visit_money-asc");
        bean2.setPamrasName(VISITEMONEY);
        visiteMoney.add(bean2);

        return visiteMoney;
    }


    //推荐量
    public static List<FilterBean> getRecommendData() {
        // The value prefix "recommend" differs from the parameter name "recommend_sort"; the bean
        // carries both strings unchanged.
        List<FilterBean> tuijianData = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setFilterKey(TUIJIAN_KEY);
        bean.setFilterName("由高到低");
        bean.setArgsName("recommend-desc");
        bean.setPamrasName(TUIJIAN);
        tuijianData.add(bean);

        FilterBean bean2 = new FilterBean();
        bean2.setFilterKey(TUIJIAN_KEY);
        bean2.setFilterName("由低到高");
        bean2.setArgsName("recommend-asc");
        bean2.setPamrasName(TUIJIAN);
        tuijianData.add(bean2);

        return tuijianData;
    }

    //发放佣金
    public static List<FilterBean> getFinishCommissionData() {
        // The group key is TOTAL_PRICE, whose text is 发放佣金, and the parameter is PRICE; the values
        // use the finish_commission prefix.
        List<FilterBean> priceData = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setFilterKey(TOTAL_PRICE);
        bean.setFilterName("由高到低");
        bean.setArgsName("finish_commission-desc");
        bean.setPamrasName(PRICE);
        priceData.add(bean);

        FilterBean bean2 = new FilterBean();
        bean2.setFilterKey(TOTAL_PRICE);
        bean2.setFilterName("由低到高");
        bean2.setArgsName("finish_commission-asc");
        bean2.setPamrasName(PRICE);
        priceData.add(bean2);

        return priceData;
    }

    //客户状态筛选
    public static List<FilterBean> getCustomerStatus() {
        // The codes are listed in display order, not in numeric order. 0 and 1 come first, then
        // 201 to 211 in sequence, and 11 comes last, after 211.
        List<FilterBean> statusData = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setFilterKey(CUSTOMERSTATUS_KEY);
        bean.setFilterName("未处理");
        bean.setArgsName("0");
        bean.setPamrasName(STATUS_TAG);
        statusData.add(bean);

        FilterBean bean11 = new FilterBean();
        bean11.setFilterKey(CUSTOMERSTATUS_KEY);
        bean11.setFilterName("未接通");
        bean11.setArgsName("1");
        bean11.setPamrasName(STATUS_TAG);
        statusData.add(bean11);

        // This list uses 201 for 无效号码, while getHouseStatus uses -2 for the same display name. The
        // same text does not mean the same code across the two lists.
        FilterBean bean2 = new FilterBean();
        bean2.setFilterKey(CUSTOMERSTATUS_KEY);
        bean2.setFilterName("无效号码");
        bean2.setArgsName("201");
        bean2.setPamrasName(STATUS_TAG);
        statusData.add(bean2);

        FilterBean bean10 = new FilterBean();
        bean10.setFilterKey(CUSTOMERSTATUS_KEY);
        bean10.setFilterName("已回访");
        bean10.setArgsName("202");
        bean10.setPamrasName(STATUS_TAG);
        statusData.add(bean10);

        FilterBean bean3 = new FilterBean();
        bean3.setFilterKey(CUSTOMERSTATUS_KEY);
        bean3.setFilterName("未到访无意向");
        bean3.setArgsName("203");
        bean3.setPamrasName(STATUS_TAG);
        statusData.add(bean3);

        FilterBean bean9 = new FilterBean();
        bean9.setFilterKey(CUSTOMERSTATUS_KEY);
        bean9.setFilterName("已到访");
        bean9.setArgsName("204");
        bean9.setPamrasName(STATUS_TAG);
        statusData.add(bean9);


        FilterBean bean4 = new FilterBean();
        bean4.setFilterKey(CUSTOMERSTATUS_KEY);
        bean4.setFilterName("已量房");
        bean4.setArgsName("205");
        bean4.setPamrasName(STATUS_TAG);
        statusData.add(bean4);

        FilterBean b = new FilterBean();
        b.setFilterKey(CUSTOMERSTATUS_KEY);
        b.setFilterName("已报价");
        b.setArgsName("206");
        b.setPamrasName(STATUS_TAG);
        statusData.add(b);

        FilterBean b2 = new FilterBean();
        b2.setFilterKey(CUSTOMERSTATUS_KEY);
        b2.setFilterName("已到访无意向");
        b2.setArgsName("207");
        b2.setPamrasName(STATUS_TAG);
        statusData.add(b2);

        FilterBean b3 = new FilterBean();
        b3.setFilterKey(CUSTOMERSTATUS_KEY);
        b3.setFilterName("签订全包合同");
        b3.setArgsName("208");
        b3.setPamrasName(STATUS_TAG);
        statusData.add(b3);

        FilterBean b4 = new FilterBean();
        b4.setFilterKey(CUSTOMERSTATUS_KEY);
        b4.setFilterName("签订半包合同");
        b4.setArgsName("209");
        b4.setPamrasName(STATUS_TAG);
        statusData.add(b4);

        FilterBean b5 = new FilterBean();
        b5.setFilterKey(CUSTOMERSTATUS_KEY);
        b5.setFilterName("签订清包合同");
        b5.setArgsName("210");
        b5.setPamrasName(STATUS_TAG);
        statusData.add(b5);

        FilterBean b6 = new FilterBean();
        b6.setFilterKey(CUSTOMERSTATUS_KEY);
        b6.setFilterName("已退单");
        b6.setArgsName("211");
        b6.setPamrasName(STATUS_TAG);
        statusData.add(b6);

        // 已结佣 has code 11 here but 13 in getHouseStatus, so one name sends a different value
        // depending on which list it came from.
        FilterBean bean5 = new FilterBean();
        bean5.setFilterKey(CUSTOMERSTATUS_KEY);
        bean5.setFilterName("已结佣");
        bean5.setArgsName("11");
        bean5.setPamrasName(STATUS_TAG);
        statusData.add(bean5);
        return statusData;
    }


    //楼盘客户状态筛选
    public static List<FilterBean> getHouseStatus() {
        // This list uses the same key and parameter as getCustomerStatus but a separate code set
        // that includes negative values. Only 未处理 has the same code, 0, in both lists.
        List<FilterBean> statusData = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setFilterKey(CUSTOMERSTATUS_KEY);
        bean.setFilterName("未处理");
        bean.setArgsName("0");
        bean.setPamrasName(STATUS_TAG);
        statusData.add(bean);

        FilterBean bean2 = new FilterBean(); //开发商客户
        bean2.setFilterKey(CUSTOMERSTATUS_KEY);
        bean2.setFilterName("开发商客户");
        // Negative codes such as -5, -2, -3, -1, -8 and -4 are mixed with positive ones; the code
        // is sent as the plain string, sign included.
        bean2.setArgsName("-5");
        bean2.setPamrasName(STATUS_TAG);
        statusData.add(bean2);

        FilterBean bean3 = new FilterBean(); //无效号码
        bean3.setFilterKey(CUSTOMERSTATUS_KEY);
        bean3.setFilterName("无效号码");
        bean3.setArgsName("-2");
        bean3.setPamrasName(STATUS_TAG);
        statusData.add(bean3);

        FilterBean bean4 = new FilterBean(); //项目下线
        bean4.setFilterKey(CUSTOMERSTATUS_KEY);
        bean4.setFilterName("项目下线");
        bean4.setArgsName("-3");
        bean4.setPamrasName(STATUS_TAG);
        statusData.add(bean4);

        // 未接通 is -1 here but 1 in getCustomerStatus, which shows the two status lists cannot be
        // mixed when reading a selected value back.
        FilterBean bean5 = new FilterBean(); //未接通
        bean5.setFilterKey(CUSTOMERSTATUS_KEY);
        bean5.setFilterName("未接通");
        bean5.setArgsName("-1");
        bean5.setPamrasName(STATUS_TAG);
        statusData.add(bean5);

        FilterBean bean6 = new FilterBean(); //有意向未到访
        bean6.setFilterKey(CUSTOMERSTATUS_KEY);
        bean6.setFilterName("有意向未到访");
        bean6.setArgsName("2");
        bean6.setPamrasName(STATUS_TAG);
        statusData.add(bean6);

        FilterBean bean7 = new FilterBean(); //已报备
        bean7.setFilterKey(CUSTOMERSTATUS_KEY);
        bean7.setFilterName("已报备");
        bean7.setArgsName("3");
        bean7.setPamrasName(STATUS_TAG);
        statusData.add(bean7);

        FilterBean bean8 = new FilterBean(); //已到访跟进中
        bean8.setFilterKey(CUSTOMERSTATUS_KEY);
        bean8.setFilterName("已到访跟进中");
        bean8.setArgsName("4");
        bean8.setPamrasName(STATUS_TAG);
        statusData.add(bean8);

        FilterBean bean9 = new FilterBean(); //已到访无意向
        bean9.setFilterKey(CUSTOMERSTATUS_KEY);
        bean9.setFilterName("已到访无意向");
        bean9.setArgsName("9");
        bean9.setPamrasName(STATUS_TAG);
        statusData.add(bean9);

        FilterBean bean10 = new FilterBean(); //已到访无效客户
        bean10.setFilterKey(CUSTOMERSTATUS_KEY);
        bean10.setFilterName("已到访无效客户");
        bean10.setArgsName("-8");
        bean10.setPamrasName(STATUS_TAG);
        statusData.add(bean10);

        FilterBean bean11 = new FilterBean(); //无意向
        bean11.setFilterKey(CUSTOMERSTATUS_KEY);
        bean11.setFilterName("无意向");
        bean11.setArgsName("-4");
        bean11.setPamrasName(STATUS_TAG);
        statusData.add(bean11);

        FilterBean bean12 = new FilterBean(); //已排卡
        bean12.setFilterKey(CUSTOMERSTATUS_KEY);
        bean12.setFilterName("已排卡");
        bean12.setArgsName("6");
        bean12.setPamrasName(STATUS_TAG);
        statusData.add(bean12);

        // The order is not by code: for example 已认购 (10) comes before 签约中 (5) and 已签约 (7). A
        // numeric sort would change what is shown.
        FilterBean bean13 = new FilterBean(); //已认购
        bean13.setFilterKey(CUSTOMERSTATUS_KEY);
        bean13.setFilterName("已认购");
        bean13.setArgsName("10");
        bean13.setPamrasName(STATUS_TAG);
        statusData.add(bean13);

        FilterBean bean14 = new FilterBean(); //签约中
        bean14.setFilterKey(CUSTOMERSTATUS_KEY);
        bean14.setFilterName("签约中");
        bean14.setArgsName("5");
        bean14.setPamrasName(STATUS_TAG);
        statusData.add(bean14);

        FilterBean bean15 = new FilterBean(); //已签约
        bean15.setFilterKey(CUSTOMERSTATUS_KEY);
        bean15.setFilterName("已签约");
        bean15.setArgsName("7");
        bean15.setPamrasName(STATUS_TAG);
        statusData.add(bean15);

        FilterBean bean16 = new FilterBean(); //已结佣
        bean16.setFilterKey(CUSTOMERSTATUS_KEY);
        bean16.setFilterName("已结佣");
        bean16.setArgsName("13");
        bean16.setPamrasName(STATUS_TAG);
        statusData.add(bean16);

        // The last entry, 挞定, has code 8, which is lower than the 13 before it; there are eighteen
        // entries in total.
        FilterBean bean17 = new FilterBean(); //挞定
        bean17.setFilterKey(CUSTOMERSTATUS_KEY);
        bean17.setFilterName("挞定");
        bean17.setArgsName("8");
        bean17.setPamrasName(STATUS_TAG);
        statusData.add(bean17);
        return statusData;
    }

}
