package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;

/**
 * Switches the favourite and like icons between their two states (1 = on, anything else = off).
 */
public class ImageViewChange {
    private static ImageViewChange sInstance;

    public static synchronized ImageViewChange getInstance() {
        if (sInstance == null) {
            sInstance = new ImageViewChange();
        }
        return sInstance;
    }

    /** Favourite icon of a building row. */
    public void collectchang(Context context, ImageView imageView, int isFavorite) {
        imageView.setImageResource(isFavorite == 1 ? R.mipmap.home_shoucang_icon_sel : R.mipmap.home_shoucang_icon_nor);
    }

    /** Favourite icon of the building detail screen. */
    public void houseInfocollectchang(Context context, ImageView imageView, int isFavorite) {
        imageView.setImageResource(isFavorite == 1 ? R.mipmap.house_info_collect_yes : R.mipmap.house_info_collect_no);
    }

    /** Favourite icon of the decoration company screen. */
    public void collectdecoratechang(Context context, ImageView imageView, int isFavorite) {
        imageView.setImageResource(isFavorite == 1 ? R.mipmap.decorate_collect_yes : R.mipmap.decorate_collect_no);
    }

    /** Like icon of a building row. */
    public void zanchang(Context context, ImageView imageView, int isLike) {
        imageView.setImageResource(isLike == 1 ? R.mipmap.dianzan_green : R.mipmap.dianzan);
    }

    /** Like icon of the building detail screen. */
    public void zanBuilding(Context context, ImageView imageView, int isLike) {
        imageView.setImageResource(isLike == 1 ? R.mipmap.find_new_info_dianzan_yes : R.mipmap.find_new_info_dianzan_no);
    }
}
