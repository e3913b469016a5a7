/*
 * Wraps two keyword lists under data, hot_project and hot_developer. Each item carries just one
 * keywords string.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Hot searches of buildings and developers.
 */
public class HotFloorSearchEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists stay null when unfilled, so check them before iterating.
         */
        private List<HotProjectBean> hot_project;
        private List<HotDeveloperBean> hot_developer;

        public List<HotProjectBean> getHot_project() {
            return hot_project;
        }

        public List<HotDeveloperBean> getHot_developer() {
            return hot_developer;
        }

        /**
         * The two item classes have the same shape but are separate types, so a list of one cannot
         * be assigned to a list of the other.
         */
        public static class HotProjectBean {
            private String keywords;

            public String getKeywords() {
                return keywords;
            }
        }

        public static class HotDeveloperBean {
            private String keywords;

            public String getKeywords() {
                return keywords;
            }
        }
    }
}
