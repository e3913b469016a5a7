/*
 * Builds the data for a filter menu: five groups, each pairing a heading label and a parameter
 * name with an ordered list of options, and each option pairing a display label with the parameter
 * value it stands for. getData empties one static map, then each private builder creates its
 * group's key and options as anonymous FilterGroup.IKey and FilterGroup.IFilter objects and puts
 * them into that map. Every call returns the same map instance, so a later call clears and refills
 * a map that an earlier caller may still hold.
 */
package com.dorsarex.sevendoor.decorate.util;

import com.dorsarex.sevendoor.view.FilterGroup;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FilterDataD {


    /**
     * Shared by every call to getData; the LinkedHashMap type is what keeps the groups in order,
     * and the builders only add to it after getData has cleared it.
     */
    private static Map<FilterGroup.IKey, List<FilterGroup.IFilter>> sMap = new LinkedHashMap<>();

    /**
     * Returns the shared map itself, not a copy, holding five groups in a fixed order; any change
     * a caller makes to it is lost on the next call, which clears the map.
     */
    public static Map<FilterGroup.IKey, List<FilterGroup.IFilter>> getData() {
        // Clearing first means the result holds only the groups added below, whatever earlier
        // calls or callers left in the map.
        sMap.clear();
        // LinkedHashMap keeps insertion order, so the groups come out in the order of these calls:
        // customer_status, area, house_type, totalprice, search_time.
        putWuYe(sMap);
        // The builder names do not follow the groups they add: putZongJia adds area, putYongJin
        // adds house_type and putShuXing adds totalprice, so reordering these calls reorders the
        // groups.
        putZongJia(sMap);
        putYongJin(sMap);
        putShuXing(sMap);
        putPublishShuXing(sMap);
        return sMap;
    }

    /**
     * Adds the customer_status group with 14 options, whose values are status codes that are
     * neither contiguous nor sorted: 0 and 1, then 201 through 211, then 11 last.
     */
    private static void putWuYe(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> map) {

        // Key objects are new anonymous instances on each call; getKey gives the heading label and
        // getParamsName gives the parameter name, here customer_status.
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "客户状态";
            }

            @Override
            public String getParamsName() {
                return "customer_status";
            }

        };
        // A LinkedList keeps options in the order they are added, which is the order their labels
        // appear; the codes play no part in ordering.
        List<FilterGroup.IFilter> values = new LinkedList<>();
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "未处理";
            }

            @Override
            public String getParamName() {
                // Option values are strings, not ints, so the code 0 reaches callers as the text
                // "0".
                return "0";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "未接通";
            }

            @Override
            public String getParamName() {
                return "1";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "无效号码";
            }

            @Override
            public String getParamName() {
                // The codes jump from 1 to 201 here and then rise by one per option, up to 211 on
                // the second-to-last option.
                return "201";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "已回访";
            }

            @Override
            public String getParamName() {
                return "202";
            }

        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "未到访无意向";
        }

        @Override
        public String getParamName() {
            return "203";
        }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "已到访";
            }

            @Override
            public String getParamName() {
                return "204";
            }

        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "已量房";
        }

        @Override
        public String getParamName() {
            return "205";
        }

        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "已报价";
        }

        @Override
        public String getParamName() {
            return "206";
        }

        });

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "已到访无意向";
            }

            @Override
            public String getParamName() {
                return "207";
            }

        });

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "签订全包合同";
            }

            @Override
            public String getParamName() {
                return "208";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "签订半包合同";
            }

            @Override
            public String getParamName() {
                return "209";
            }

        });

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "签订清包合同";
            }

            @Override
            public String getParamName() {
                return "210";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "已退单";
            }

            @Override
            public String getParamName() {
                return "211";
            }

        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "已结佣";
        }

        @Override
        public String getParamName() {
            // The last option uses 11, which breaks the 201 to 211 run, so lookups by these codes
            // cannot assume a numeric range.
            return "11";
        }

        });
        // Entering the map here makes customer_status the first group, because getData calls
        // putWuYe before any other builder.
        map.put(iKey, values);
    }

    /**
     * Adds the totalprice group; unlike the range groups, its first two values are the sort
     * directions asc and desc, and the third, faceToFace, is a separate token rather than a
     * direction, so anything reading this parameter has to handle three values.
     */
    private static void putShuXing(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> map) {

        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "装修预算";
            }

            @Override
            public String getParamsName() {
                return "totalprice";
            }
        };

        List<FilterGroup.IFilter> values = new LinkedList<>();
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "从低到高";
            }

            @Override
            public String getParamName() {
                return "asc";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "从高到低";
            }

            @Override
            public String getParamName() {
                return "desc";
            }

        });

        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "面议";
            }

            @Override
            public String getParamName() {
                return "faceToFace";
            }
        });

        // totalprice goes in fourth, after house_type.
        map.put(iKey, values);
    }

    /**
     * Adds the "search_time" group. Each option's value is a fixed period token, such as "one_week" or
     * "half_year_top", rather than a number of days.
     */
    private static void putPublishShuXing(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> map) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "推荐时间";
            }

            @Override
            public String getParamsName() {
                return "search_time";
            }
        };
        // Options run from one_week to half_year_top in the order they are added; getData puts
        // this group in last.
        List<FilterGroup.IFilter> values = new LinkedList<>();

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "一周内";
            }

            @Override
            public String getParamName() {
                return "one_week";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "一个月内";
            }

            @Override
            public String getParamName() {
                return "one_month";
            }

        });

        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "三个月内";
            }

            @Override
            public String getParamName() {
                return "three_month";
            }
        });

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "半年内";
            }

            @Override
            public String getParamName() {
                return "half_year";
            }

        });
        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "半年以上";
            }

            @Override
            public String getParamName() {
                return "half_year_top";
            }
        });

        map.put(iKey, values);

    }

    /**
     * Adds the house_type group with six options; each value is a lowercase hyphenated token
     * except Villa, which starts with a capital letter, and all values are returned exactly as
     * written, case included.
     */
    private static void putYongJin(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> map) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "装修户型";
            }

            @Override
            public String getParamsName() {
                return "house_type";
            }
        };
        // The order here is the display order: bedroom counts ascending, then the two options that
        // are not counts.
        List<FilterGroup.IFilter> values = new LinkedList<>();

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "一居";
            }

            @Override
            public String getParamName() {
                return "one-bedroom";
            }

        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "两居";
        }

        @Override
        public String getParamName() {
            return "two-bedroom";
        }

    });
        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "三居";
            }

            @Override
            public String getParamName() {
                return "three-bedroom";
            }
        });

        values.add(new FilterGroup.IFilter() {

        @Override
        public String getFilterName() {
            return "四居及以上";
        }

        @Override
        public String getParamName() {
            return "four-bedroom-plus";
        }

    });
        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "别墅";
            }

            @Override
            public String getParamName() {
                return "Villa";
            }
        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "复式";
            }

            @Override
            public String getParamName() {
                return "double-bedroom";
            }

        });

        // house_type goes in third.
        map.put(iKey, values);
    }


    /**
     * Adds the area group with five options whose values are the label's range without the unit;
     * the two open-ended buckets carry a single number, so 60 stands for the lowest bucket and 300
     * for the highest, while the middle values such as 61-100 hold both ends.
     */
    private static void putZongJia(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> map) {
        FilterGroup.IKey iKey = new FilterGroup.IKey() {
            @Override
            public String getKey() {
                return "装修面积";
            }

            @Override
            public String getParamsName() {
                return "area";
            }
        };
        List<FilterGroup.IFilter> values = new LinkedList<>();

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "60㎡以下";
            }

            @Override
            public String getParamName() {
                // A single number marks the lower open bucket; only its label tells it apart from
                // the upper one at 300.
                return "60";
            }

        });
        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "61-100㎡";
            }

            @Override
            public String getParamName() {
                // Each range starts one above the previous bucket's upper number, e.g. 61 after 60
                // and 101 after 100, so no whole-number area falls into two buckets.
                return "61-100";
            }

        });
        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "101-150㎡";
            }

            @Override
            public String getParamName() {
                return "101-150";
            }
        });

        values.add(new FilterGroup.IFilter() {

            @Override
            public String getFilterName() {
                return "151-300㎡";
            }

            @Override
            public String getParamName() {
                return "151-300";
            }

        });
        values.add(new FilterGroup.IFilter() {
            @Override
            public String getFilterName() {
                return "300㎡以上";
            }

            @Override
            public String getParamName() {
                return "300";
            }
        });

        // area goes in second, right after customer_status.
        map.put(iKey, values);
    }


}
