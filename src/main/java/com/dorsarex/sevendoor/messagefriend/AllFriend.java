package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;
import java.util.List;

/**
 * The user's friends, as the friend list endpoint returns them.
 */
public class AllFriend implements Serializable {
    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }

    public void setList(List<Friend> list) {
        this.list = list;
    }
}
