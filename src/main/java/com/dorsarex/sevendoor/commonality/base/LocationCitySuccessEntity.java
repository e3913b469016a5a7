/*
 * Wraps a list of places under data.list. Each place has an id, a name and a checked flag, and
 * unlike most answers here, its fields have setters too.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Provinces, cities or districts.
 */
public class LocationCitySuccessEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            private String name;
            /**
             * checked starts false. setChecked changes it on the place object itself, so every
             * holder of that object sees the new value.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
