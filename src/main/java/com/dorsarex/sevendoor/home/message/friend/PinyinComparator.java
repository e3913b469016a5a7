package com.dorsarex.sevendoor.home.message.friend;

/**
 * Orders friends by their sort letter: "@" first, "#" last, the rest A to Z.
 */
public class PinyinComparator extends com.dorsarex.sevendoor.publish.util.comparator.PinyinComparator {
}
