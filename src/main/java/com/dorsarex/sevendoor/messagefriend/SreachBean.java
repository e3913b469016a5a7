/*
 * Holds a search result as a list of relation entries, which is null until set.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a friend / broker search.
 */
public class SreachBean implements Serializable {
    private List<RelationListBean> relation_list;

    public List<RelationListBean> getRelation_list() {
        return relation_list;
    }

    public void setRelation_list(List<RelationListBean> relation_list) {
        this.relation_list = relation_list;
    }
}
