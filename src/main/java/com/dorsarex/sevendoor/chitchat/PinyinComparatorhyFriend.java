package com.dorsarex.sevendoor.chitchat;

import java.util.Comparator;

/**
 * Orders the index letters of a friend or city list: "@" first, "#" last, the rest A to Z.
 */
public class PinyinComparatorhyFriend implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if (o1.equals(o2)) {
            return 0;
        }
        if (o1.equals("@") || o2.equals("#")) {
            return -1;
        }
        if (o1.equals("#") || o2.equals("@")) {
            return 1;
        }
        return o1.compareTo(o2);
    }
}
