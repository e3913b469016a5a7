/*
 * Models a building response: a show_red flag and a list of HousesListBean entries. Each entry
 * carries a house id, name, buyer count, broker role fields and a local selection flag. Every
 * member is a plain field with a getter and setter, so any field never set stays at its Java
 * default of false, 0 or null.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.util.List;

public class BuildingEntity {

    private boolean show_red;
    /**
     * Null until setHouses_list is called, so callers that iterate it need a null check.
     */
    private List<HousesListBean> houses_list;

    public boolean isShow_red() {
        return show_red;
    }

    public void setShow_red(boolean show_red) {
        this.show_red = show_red;
    }

    public List<HousesListBean> getHouses_list() {
        return houses_list;
    }

    public void setHouses_list(List<HousesListBean> houses_list) {
        this.houses_list = houses_list;
    }

    public static class HousesListBean {
        /**
         * houses_id : 23235125
         * houses_name : 房源名称
         * buyer_count : 216
         * broker_role : broker
         * broker_role_name : 经纪人
         */

        private int houses_id;
        private String houses_name;
        private int buyer_count;
        private String broker_role;
        private String broker_role_name;
        /**
         * Selection state that is not among the fields in the sample comment above. It starts
         * false and is read and written only through isChecked and setChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getHouses_id() {
            return houses_id;
        }

        public void setHouses_id(int houses_id) {
            this.houses_id = houses_id;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public int getBuyer_count() {
            return buyer_count;
        }

        public void setBuyer_count(int buyer_count) {
            this.buyer_count = buyer_count;
        }

        public String getBroker_role() {
            return broker_role;
        }

        public void setBroker_role(String broker_role) {
            this.broker_role = broker_role;
        }

        public String getBroker_role_name() {
            return broker_role_name;
        }

        public void setBroker_role_name(String broker_role_name) {
            this.broker_role_name = broker_role_name;
        }
    }
}
