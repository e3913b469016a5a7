/*
 * Builds one big-expression emoji group when the class loads and hands that same instance to every
 * caller of getData. Each entry pairs a cover image from icons with the full-size image at the
 * same index in bigIcons. Each entry also gets a shared display name and an identity code numbered
 * from 1. The group's tab icon and type are set after the entry list is attached.
 */
package com.dorsarex.sevendoor.chitchat.domain;

import com.dorsarex.sevendoor.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EmojiconExampleXiaoqiGroupData {

    private static int[] icons = new int[]{
            R.mipmap.xiaoqi_001_cover,
            R.mipmap.xiaoqi_002_cover,
            R.mipmap.xiaoqi_003_cover,
            R.mipmap.xiaoqi_004_cover,
            R.mipmap.xiaoqi_005_cover,
            R.mipmap.xiaoqi_006_cover,
            R.mipmap.xiaoqi_007_cover,
            R.mipmap.xiaoqi_008_cover,
            R.mipmap.xiaoqi_009_cover,
            R.mipmap.xiaoqi_010_cover,
            R.mipmap.xiaoqi_011_cover,
            R.mipmap.xiaoqi_012_cover,
            R.mipmap.xiaoqi_013_cover,
            R.mipmap.xiaoqi_014_cover,
            R.mipmap.xiaoqi_015_cover,
            R.mipmap.xiaoqi_016_cover,
            R.mipmap.xiaoqi_017_cover,
    };

    /**
     * Read at the same index as icons, so it needs at least as many entries; a shorter array would
     * throw ArrayIndexOutOfBoundsException inside createData during class initialisation.
     */
    private static int[] bigIcons = new int[]{
            R.mipmap.xiaoqi_001,
            R.mipmap.xiaoqi_002,
            R.mipmap.xiaoqi_003,
            R.mipmap.xiaoqi_004,
            R.mipmap.xiaoqi_005,
            R.mipmap.xiaoqi_006,
            R.mipmap.xiaoqi_007,
            R.mipmap.xiaoqi_008,
            R.mipmap.xiaoqi_009,
            R.mipmap.xiaoqi_010,
            R.mipmap.xiaoqi_011,
            R.mipmap.xiaoqi_012,
            R.mipmap.xiaoqi_013,
            R.mipmap.xiaoqi_014,
            R.mipmap.xiaoqi_015,
            R.mipmap.xiaoqi_016,
            R.mipmap.xiaoqi_017
    };

    /**
     * Static initialisers run in text order, so icons and bigIcons are already filled when
     * createData runs; moving this line above them would make createData see null arrays.
     */
    private final static EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        // The group size comes from icons alone: 17 covers give 17 entries.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName("动画表情");
            // Codes are one-based: i = 0 gives "xiaoqi_1" and i = 16 gives "xiaoqi_17".
            datas[i].setIdentityCode("xiaoqi_" + (i + 1));
        }
        // Arrays.asList returns a fixed-size list backed by datas, so adding or removing entries
        // later throws UnsupportedOperationException.
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        emojiconGroupEntity.setIcon(R.mipmap.xiaoqi);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    /**
     * Returns the shared instance built once, so a change made through it is seen by every later
     * caller.
     */
    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }

}
