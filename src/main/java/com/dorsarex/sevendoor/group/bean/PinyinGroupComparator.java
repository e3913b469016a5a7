/*
 * Orders group members by sortLetters alone: "@" goes first, "#" goes last, and other values
 * follow String.compareTo order. A null sortLetters throws NullPointerException.
 */
package com.dorsarex.sevendoor.group.bean;

import java.util.Comparator;

public class PinyinGroupComparator implements Comparator<GroupMemberEntity.DataBean> {

    @Override
    public int compare(GroupMemberEntity.DataBean o1, GroupMemberEntity.DataBean o2) {
        // Equal letters must return 0 here first; otherwise two "@" entries would each compare
        // lower than the other.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // For example, "A" against "C" gives -2.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
