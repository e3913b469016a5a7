/*
 * Builds one shared sticker group when the class loads: createData pairs each cover in icons with
 * the same-index image in bigIcons, and getData hands out that single instance.
 */
package com.dorsarex.sevendoor.chitchat.domain;

import com.dorsarex.sevendoor.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

/**
 * The app's second sticker group (big stickers, sent by identity code "em_1" .. "em_8"), built once.
 */
public class EmojiconExampleGroupData {

    /**
     * Index i here must match index i in bigIcons, and both arrays must keep the same length, or
     * createData reads past the end of bigIcons.
     */
    private static final int[] icons = new int[]{
            R.mipmap.em_sticker_01_cover,
            R.mipmap.em_sticker_02_cover,
            R.mipmap.em_sticker_03_cover,
            R.mipmap.em_sticker_04_cover,
            R.mipmap.em_sticker_05_cover,
            R.mipmap.em_sticker_06_cover,
            R.mipmap.em_sticker_07_cover,
            R.mipmap.em_sticker_08_cover,
    };

    private static final int[] bigIcons = new int[]{
            R.mipmap.em_sticker_01,
            R.mipmap.em_sticker_02,
            R.mipmap.em_sticker_03,
            R.mipmap.em_sticker_04,
            R.mipmap.em_sticker_05,
            R.mipmap.em_sticker_06,
            R.mipmap.em_sticker_07,
            R.mipmap.em_sticker_08,
    };

    /**
     * Must stay below both arrays: static fields are set in text order, so if this line moved
     * above them, createData would find them still null.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity();
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName("表情");
            // Codes count from one: index 0 gets "em_1" and index 7 gets "em_8".
            datas[i].setIdentityCode("em_" + (i + 1));
        }
        group.setEmojiconList(Arrays.asList(datas));
        group.setIcon(R.mipmap.em_sticker_group);
        group.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return group;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
