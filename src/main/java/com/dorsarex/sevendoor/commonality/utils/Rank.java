/*
 * Maps numeric levels and layout keys onto views: levelRank puts a level badge image on an
 * ImageView, and houseLayout puts a Chinese layout label on a TextView. It also exposes two static
 * arrays with seven mipmap ids each.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class Rank {
    private static Rank instance;
    public static Rank getInstance() {
        if (instance == null) {
            instance = new Rank();
        }
        return instance;
    }

    public static int[] markers = {
            R.mipmap.gjxiao,
            R.mipmap.dtxiao,
            R.mipmap.xxxiao,
            R.mipmap.canyxiao,
            R.mipmap.yyxiao,
            R.mipmap.xiaoyh,
            R.mipmap.gwcxiao
    };
    public static int[] bigmarkers = {
            R.mipmap.gognjda,
            R.mipmap.dtda,
            R.mipmap.xxxda,
            R.mipmap.canyda,
            R.mipmap.yyda,
            R.mipmap.yinhangda,
            R.mipmap.gwcda
    };
    /**
     * Levels 1 to 7 each select one badge. Level 0 and any value outside 1 to 7 leave the
     * ImageView's current image untouched, so a reused view keeps whatever badge it showed before.
     */
    public void levelRank(int master_level, ImageView mTextView) {
        switch (master_level) {
            case 0:
                break;
            case 1:
                mTextView.setImageResource(R.mipmap.level_one);
                break;
            case 2:
                mTextView.setImageResource(R.mipmap.level_two);
                break;
            case 3:
                mTextView.setImageResource(R.mipmap.level_three);
                break;
            case 4:
                mTextView.setImageResource(R.mipmap.level_fore);
                break;
            case 5:
                mTextView.setImageResource(R.mipmap.level_five);
                break;
            case 6:
                mTextView.setImageResource(R.mipmap.level_sex);
                break;
            case 7:
                mTextView.setImageResource(R.mipmap.level_seven);
                break;
        }
    }
    /**
     * Switching on a String throws NullPointerException for a null layout, and unrecognised keys
     * leave the text unchanged. For example, "four-bedroom-plus" shows "四居及以上".
     */
    public void houseLayout(String layout, TextView mtype) {
        switch (layout) {
            case "other":
                mtype.setText("其他");
                break;
            case "one-bedroom":
                mtype.setText("一居");
                break;
            case "two-bedroom":
                mtype.setText("二居");
                break;
            case "three-bedroom":
                mtype.setText("三居");
                break;
            case "four-bedroom-plus":
                mtype.setText("四居及以上");
                break;
            case "double-bedroom":
                mtype.setText("复式");
                break;
            case "villa":
                mtype.setText("别墅");
                break;

        }
    }
}
