package com.dorsarex.sevendoor.chitchat;

/**
 * Orders friend rows by their sort letter (getSortLetters()): "@" first, "#" last, the rest A to Z.
 */
public class PinyinComparatorhy extends com.dorsarex.sevendoor.publish.util.comparator.PinyinComparator {
}
