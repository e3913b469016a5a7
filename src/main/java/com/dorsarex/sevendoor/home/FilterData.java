/*
 * Supplies the fixed option sets for the home screen's filter panel. getData rebuilds one shared
 * static LinkedHashMap using five private builders. Each builder adds one group key, a title plus
 * a parameter name, mapped to its ordered list of options, each a label plus a parameter value.
 * Insertion order matters because FilterPop.notifyChanged pairs the map's keys with its
 * FilterGroup views by position. getHouseStatus stands apart: it returns a fresh list of
 * FilterBean entries for customer status, all sharing CUSTOMERSTATUS_KEY and STATUS_TAG.
 */
package com.dorsarex.sevendoor.home;

import com.dorsarex.sevendoor.commonality.base.FilterBean;
import com.dorsarex.sevendoor.view.FilterGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so nothing needs an instance, and sMap is the only state the class keeps
 * between calls.
 */
public class FilterData {
    /**
     * Group title set as the filter key on every bean from getHouseStatus, so all those beans fall
     * under one group.
     */
    public static final String CUSTOMERSTATUS_KEY = "客户状态";
    /**
     * Parameter name put on every customer-status bean; only the arg value changes from one status
     * option to the next.
     */
    public static final String STATUS_TAG = "customer_status";

    /**
     * Shared result of getData. LinkedHashMap keeps the order in which the builders insert, which
     * is the order FilterPop hands groups to views.
     */
    private static Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap = new LinkedHashMap<>();

    /**
     * Clears and refills sMap on every call and returns that same instance, so a reference kept
     * from an earlier call sees the new contents. FilterPop.setFilter copies the entries, so its
     * copy is not touched by a later call.
     */
    public static Map<FilterGroup.IKey, List<FilterGroup.IFilter>> getData() {
        // The anonymous IKey objects do not override equals, so each call creates five new
        // distinct keys; without this clear a second call would leave ten groups and
        // FilterPop.notifyChanged would throw on the count mismatch.
        sMap.clear();
        // The call order fixes the group order: 物业类型, 总价, 佣金, 楼盘属性, 楼盘类型. The layout given to
        // FilterPop must hold its FilterGroup children in this order. With a different count
        // notifyChanged throws, and with the same count in another order each group shows another
        // group's options.
        putWuYe(sMap);
        putZongJia(sMap);
        putYongJin(sMap);
        putShuXing(sMap);
        putPublishShuXing(sMap);
        return sMap;
    }

    /**
     * 楼盘属性
     */
    private static void putShuXing(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap) {
        // getKey is the title text that FilterPop.onSelected compares to find an earlier pick in
        // the same group; getParamsName is the parameter name paired with the chosen option's
        // value.
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "楼盘属性";
            }

            @Override
            public String getParamsName() {
                return "house_label";
            }
        };
        // A LinkedList keeps the add order, so moving an add call below moves that option in the
        // list the group receives.
        List<FilterGroup.IFilter> ifilters = new LinkedList<>();
        // Each option pairs a label from getFilterName with a value from getParamName.
        // FilterPop.closeOne matches picks by label, so two groups sharing a label would both be
        // cleared by one closeOne call.
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "现房在售";
            }

            @Override
            public String getParamName() {
                return "existing_house_sale";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "期房在售";
            }

            @Override
            public String getParamName() {
                return "forward_house_sale";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "五证齐全";
            }

            @Override
            public String getParamName() {
                return "five_certificate";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "品牌房企";
            }

            @Override
            public String getParamName() {
                return "brand_house";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "不限购";
            }

            @Override
            public String getParamName() {
                return "unlimited_purchase";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "低总价";
            }

            @Override
            public String getParamName() {
                return "commercial_and_residential";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "地铁房";
            }

            @Override
            public String getParamName() {
                return "subway_room";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "毛坯";
            }

            @Override
            public String getParamName() {
                return "rough_house";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "精装修";
            }

            @Override
            public String getParamName() {
                return "fine_decoration";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "低首付";
            }

            @Override
            public String getParamName() {
                return "preferential_sale";
            }
        });
        sMap.put(iKey, ifilters);
    }

    /**
     * 楼盘类型
     */
    private static void putPublishShuXing(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "楼盘类型";
            }

            @Override
            public String getParamsName() {
                return "source";
            }
        };
        // The option values are numeric strings added out of numeric order (2, 0, 1, 3), so list
        // position comes from add order and not from the value.
        List<FilterGroup.IFilter> ifilters = new LinkedList<>();
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "经纪人";
            }

            @Override
            public String getParamName() {
                return "2";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "保证金";
            }

            @Override
            public String getParamName() {
                return "0";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "代理公司";
            }

            @Override
            public String getParamName() {
                return "1";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "开发商";
            }

            @Override
            public String getParamName() {
                return "3";
            }
        });
        sMap.put(iKey, ifilters);
    }

    /**
     * 佣金
     */
    private static void putYongJin(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "佣金";
            }

            @Override
            public String getParamsName() {
                return "commission_sort";
            }
        };

        // Four options, two directions for each of two fields, added in desc then asc order for
        // each field.
        List<FilterGroup.IFilter> ifilters = new LinkedList<>();
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "固定佣金高到低";
            }

            @Override
            public String getParamName() {
                return "fix_commission-desc";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "固定佣金低到高";
            }

            @Override
            public String getParamName() {
                return "fix_commission-asc";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "返利百分比高到低";
            }

            @Override
            public String getParamName() {
                return "percentage_commission-desc";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "返利百分比低到高";
            }

            @Override
            public String getParamName() {
                return "percentage_commission-asc";
            }
        });
        sMap.put(iKey, ifilters);
    }

    /**
     * 总价
     */
    private static void putZongJia(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "总价";
            }

            @Override
            public String getParamsName() {
                return "order";
            }
        };

        List<FilterGroup.IFilter> ifilters = new LinkedList<>();
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "由高到低";
            }

            @Override
            public String getParamName() {
                return "price-desc";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "由低到高";
            }

            @Override
            public String getParamName() {
                return "price-asc";
            }
        });
        sMap.put(iKey, ifilters);
    }

    /**
     * 物业类型
     */
    private static void putWuYe(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "物业类型";
            }

            @Override
            public String getParamsName() {
                return "type";
            }
        };

        List<FilterGroup.IFilter> ifilters = new LinkedList<>();
        // This first option is the only one in the map whose getParamName returns an empty string,
        // so code reading option values must not assume they are non-empty.
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "全部类型";
            }

            @Override
            public String getParamName() {
                return "";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "住宅";
            }

            @Override
            public String getParamName() {
                return "house";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "商业";
            }

            @Override
            public String getParamName() {
                return "business";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "别墅";
            }

            @Override
            public String getParamName() {
                return "villa";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "写字楼";
            }

            @Override
            public String getParamName() {
                return "offices";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "商铺";
            }

            @Override
            public String getParamName() {
                return "shop";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "公寓";
            }

            @Override
            public String getParamName() {
                return "apartment";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "综合楼";
            }

            @Override
            public String getParamName() {
                return "synthesize";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "企业独栋";
            }

            @Override
            public String getParamName() {
                return "enterprise";
            }
        });
        ifilters.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "经济适用房";
            }

            @Override
            public String getParamName() {
                return "affordable";
            }
        });
        sMap.put(iKey, ifilters);
    }

    /**
     * 客户状态
     */
    public static List<FilterBean> getHouseStatus() {

        List<FilterBean> filterBeans = new ArrayList<>();

        // Each block calls the same four setters; a new status should set all four like the others
        // so it carries the same key and parameter name.
        FilterBean filterBean = new FilterBean();
        filterBean.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean.setFilterName("未处理");
        filterBean.setArgsName("0");
        filterBean.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean);

        // The numeric and letter suffixes on these variable names do not match list position; only
        // the order of the add calls does.
        FilterBean filterBean8 = new FilterBean();
        filterBean8.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean8.setFilterName("无效号码");
        filterBean8.setArgsName("-2");
        filterBean8.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean8);

        FilterBean filterBean9 = new FilterBean();
        filterBean9.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean9.setFilterName("未接通");
        filterBean9.setArgsName("-1");
        filterBean9.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean9);

        FilterBean filterBean10 = new FilterBean();
        filterBean10.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean10.setFilterName("无意向");
        filterBean10.setArgsName("-4");
        filterBean10.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean10);

        FilterBean filterBeana = new FilterBean();
        filterBeana.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeana.setFilterName("已报备");
        filterBeana.setArgsName("3");
        filterBeana.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeana);

        FilterBean filterBeanb = new FilterBean();
        filterBeanb.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeanb.setFilterName("有意向未到访");
        filterBeanb.setArgsName("2");
        filterBeanb.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeanb);
        // The following blocks have no blank lines between them but still add one bean each in
        // sequence.
        FilterBean filterBean1 = new FilterBean();
        filterBean1.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean1.setFilterName("开发商客户");
        filterBean1.setArgsName("-5");
        filterBean1.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean1);
        FilterBean filterBean2 = new FilterBean();
        filterBean2.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean2.setFilterName("已到访无效客户");
        filterBean2.setArgsName("-8");
        filterBean2.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean2);
        FilterBean filterBean3 = new FilterBean();
        filterBean3.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean3.setFilterName("已到访无意向");
        filterBean3.setArgsName("9");
        filterBean3.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean3);

        FilterBean filterBean4 = new FilterBean();
        filterBean4.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean4.setFilterName("已到访跟进中");
        filterBean4.setArgsName("4");
        filterBean4.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean4);
        FilterBean filterBean5 = new FilterBean();
        filterBean5.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean5.setFilterName("已排卡");
        filterBean5.setArgsName("6");
        filterBean5.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean5);

        // 已认购 carries "10" yet sits between the entries with "6" and "5", again because position
        // follows add order.
        FilterBean filterBeanc = new FilterBean();
        filterBeanc.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeanc.setFilterName("已认购");
        filterBeanc.setArgsName("10");
        filterBeanc.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeanc);

        FilterBean filterBean6 = new FilterBean();
        filterBean6.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean6.setFilterName("签约中");
        filterBean6.setArgsName("5");
        filterBean6.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean6);
        FilterBean filterBean7 = new FilterBean();
        filterBean7.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBean7.setFilterName("已签约");
        filterBean7.setArgsName("7");
        filterBean7.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBean7);

        // The negative arg values are not grouped together: "-3" appears here near the end while
        // "-2", "-1", "-4" and others come earlier.
        FilterBean filterBeand = new FilterBean();
        filterBeand.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeand.setFilterName("项目下线");
        filterBeand.setArgsName("-3");
        filterBeand.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeand);

        FilterBean filterBeane = new FilterBean();
        filterBeane.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeane.setFilterName("已结佣");
        filterBeane.setArgsName("13");
        filterBeane.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeane);

        FilterBean filterBeanf = new FilterBean();
        filterBeanf.setFilterKey(CUSTOMERSTATUS_KEY);
        filterBeanf.setFilterName("挞定");
        filterBeanf.setArgsName("8");
        filterBeanf.setPamrasName(STATUS_TAG);
        filterBeans.add(filterBeanf);

        // The returned list holds seventeen separate FilterBean objects.
        return filterBeans;
    }
}
