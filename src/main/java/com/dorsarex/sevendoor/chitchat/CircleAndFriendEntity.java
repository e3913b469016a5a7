/*
 * Plain holder that pairs a list of circle entries with a list of friend entries, so both can
 * travel together as one object. Each list is read and written through its getter and setter, and
 * both stay null until set.
 */
package com.dorsarex.sevendoor.chitchat;

import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.home.quanzi.MyQuanziEntity;

import java.util.List;

public class CircleAndFriendEntity {
    private List<MyQuanziEntity.DataBean> list_circles;

    private List<MyFriendsListEntity.DataEntity.ListEntity> list_friends;

    public List<MyQuanziEntity.DataBean> getList_circles() {
        return list_circles;
    }

    public void setList_circles(List<MyQuanziEntity.DataBean> list_circles) {
        this.list_circles = list_circles;
    }

    public List<MyFriendsListEntity.DataEntity.ListEntity> getList_friends() {
        return list_friends;
    }

    public void setList_friends(List<MyFriendsListEntity.DataEntity.ListEntity> list_friends) {
        this.list_friends = list_friends;
    }
}
