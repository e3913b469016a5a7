/*
 * Holds a three-level place tree from a parsed response: data lists provinces, each province lists
 * its cities in city, and each city lists its areas in area. Every level has an id and a name, so
 * a picker walks down the tree one list at a time.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.util.List;

/**
 * Provinces with their cities and areas.
 */
public class CityDataEntity extends BaseEntity {
    private List<DataBean> data;

    /**
     * One province; its cities hang below it, and each city carries its own areas.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * Null until set, like every list in this tree, so each step down the levels must check
         * for null before reading the next one.
         */
        private List<CityBean> city;

        public static class CityBean {
            private int id;
            private String name;
            /**
             * Each city owns its own area list, so areas with the same name under two cities are
             * separate objects with their own ids.
             */
            private List<AreaBean> area;

            /**
             * The leaf level, with no list below it; id and name are all a caller reads here.
             */
            public static class AreaBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public void setArea(List<AreaBean> area) {
                this.area = area;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }
    }

    /**
     * Null until set, so an empty or unparsed response leaves callers with no provinces rather
     * than an empty list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
