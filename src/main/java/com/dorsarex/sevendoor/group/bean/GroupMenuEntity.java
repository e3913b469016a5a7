/*
 * Maps the response listing circle tabs: a list of DataBean, each holding an id and a display
 * name. The rows are Serializable, so they can be passed as Intent extras.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Circle navigation tabs (GROUPMENU).
 */
public class GroupMenuEntity extends ResponseEntity<List<GroupMenuEntity.DataBean>> {
    public static class DataBean implements Serializable {
        private int id;
        /**
         * tag_name_zh is the only name field, so each tab's label text comes from it alone.
         */
        private String tag_name_zh;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag_name_zh() {
            return tag_name_zh;
        }

        public void setTag_name_zh(String tag_name_zh) {
            this.tag_name_zh = tag_name_zh;
        }
    }
}
