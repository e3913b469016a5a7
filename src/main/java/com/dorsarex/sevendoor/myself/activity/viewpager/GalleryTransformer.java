/*
 * Fades and shrinks ViewPager pages by offset from the centre; pages one or more positions away
 * stay at alpha 0.5 and scale 0.9.
 */
package com.dorsarex.sevendoor.myself.activity.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleryTransformer implements ViewPager.PageTransformer{
    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if(position < -1){
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }else if(position <= 1){ //[-1,1]
            if(position <= 0){   //[-1,0]
                // Alpha rises linearly from 0.5 at -1 to 1.0 at 0, so -0.5 gives 0.75; the branch
                // below mirrors this for the right side.
                page.setAlpha(MAX_ALPHA + (position+1) * 0.5f);
            }else{  //(0,1]
                page.setAlpha(MAX_ALPHA + (1-position) * 0.5f);
            }

            // Scale floors at 0.9 within a tenth of a page: 0.05 gives 0.95, and 0.1 or more gives
            // 0.9.
            float scale = Math.max(MAX_SCALE, (1-Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }else{ //(1,+Infinity]
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }
    }
}
