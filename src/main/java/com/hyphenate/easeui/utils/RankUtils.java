/*
 * Sets an ImageView's image to a level drawable chosen by an integer rank, where rank n selects
 * leveln for n from 1 to 77. The table is the same as in EaseUserUtils.selectRank, but this class
 * depends only on the view and the resource class, with no user lookup and no provider.
 */
package com.hyphenate.easeui.utils;

import android.widget.ImageView;

import com.hyphenate.easeui.R;

/**
 * Stateless holder of a single static method, so nothing needs to be set up before calling it.
 */
public class RankUtils {

    /*
    *
    * 级别星星
    *
    * */
    public static void selectRank(int rank,ImageView tv){
        // The switch has no default, so ranks below 1 or above 77 fall through without touching
        // the view: its previous image and visibility stay, and a null view causes no error then.
        // Visibility is never changed here, so a caller that hid the view has to show it again
        // itself.
        switch (rank){
            // Rank 1 maps to level1. Each case sets the image resource directly on the view, with
            // no placeholder or animation, and replaces whatever drawable the view held before. A
            // null view throws NullPointerException for any rank from 1 to 77.
            case 1:tv.setImageResource( R.drawable.level1);break;
            case 2:tv.setImageResource( R.drawable.level2);break;
            case 3:tv.setImageResource( R.drawable.level3);break;
            case 4:tv.setImageResource( R.drawable.level4);break;
            case 5:tv.setImageResource( R.drawable.level5);break;
            case 6:tv.setImageResource( R.drawable.level6);break;
            case 7:tv.setImageResource( R.drawable.level7);break;
            case 8:tv.setImageResource( R.drawable.level8);break;
            case 9:tv.setImageResource( R.drawable.level9);break;
            case 10:tv.setImageResource( R.drawable.level10);break;
            case 11:tv.setImageResource( R.drawable.level11);break;
            case 12:tv.setImageResource( R.drawable.level12);break;
            case 13:tv.setImageResource( R.drawable.level13);break;
            case 14:tv.setImageResource( R.drawable.level14);break;
            case 15:tv.setImageResource( R.drawable.level15);break;
            case 16:tv.setImageResource( R.drawable.level16);break;
            case 17:tv.setImageResource( R.drawable.level17);break;
            case 18:tv.setImageResource( R.drawable.level18);break;
            case 19:tv.setImageResource( R.drawable.level19);break;
            case 20:tv.setImageResource( R.drawable.level20);break;
            case 21:tv.setImageResource( R.drawable.level21);break;
            case 22:tv.setImageResource( R.drawable.level22);break;
            case 23:tv.setImageResource( R.drawable.level23);break;
            case 24:tv.setImageResource( R.drawable.level24);break;
            case 25:tv.setImageResource( R.drawable.level25);break;
            case 26:tv.setImageResource( R.drawable.level26);break;
            case 27:tv.setImageResource( R.drawable.level27);break;
            case 28:tv.setImageResource( R.drawable.level28);break;
            case 29:tv.setImageResource( R.drawable.level29);break;
            case 30:tv.setImageResource( R.drawable.level30);break;
            case 31:tv.setImageResource( R.drawable.level31);break;
            case 32:tv.setImageResource( R.drawable.level32);break;
            case 33:tv.setImageResource( R.drawable.level33);break;
            case 34:tv.setImageResource( R.drawable.level34);break;
            case 35:tv.setImageResource( R.drawable.level35);break;
            case 36:tv.setImageResource( R.drawable.level36);break;
            case 37:tv.setImageResource( R.drawable.level37);break;
            case 38:tv.setImageResource( R.drawable.level38);break;
            case 39:tv.setImageResource( R.drawable.level39);break;
            case 40:tv.setImageResource( R.drawable.level40);break;
            case 41:tv.setImageResource( R.drawable.level41);break;
            case 42:tv.setImageResource( R.drawable.level42);break;
            case 43:tv.setImageResource( R.drawable.level43);break;
            case 44:tv.setImageResource( R.drawable.level44);break;
            case 45:tv.setImageResource( R.drawable.level45);break;
            case 46:tv.setImageResource( R.drawable.level46);break;
            case 47:tv.setImageResource( R.drawable.level47);break;
            case 48:tv.setImageResource( R.drawable.level48);break;
            case 49:tv.setImageResource( R.drawable.level49);break;
            case 50:tv.setImageResource( R.drawable.level50);break;
            case 51:tv.setImageResource( R.drawable.level51);break;
            case 52:tv.setImageResource( R.drawable.level52);break;
            case 53:tv.setImageResource( R.drawable.level53);break;
            case 54:tv.setImageResource( R.drawable.level54);break;
            case 55:tv.setImageResource( R.drawable.level55);break;
            case 56:tv.setImageResource( R.drawable.level56);break;
            case 57:tv.setImageResource( R.drawable.level57);break;
            case 58:tv.setImageResource( R.drawable.level58);break;
            case 59:tv.setImageResource( R.drawable.level59);break;
            case 60:tv.setImageResource( R.drawable.level60);break;
            case 61:tv.setImageResource( R.drawable.level61);break;
            case 62:tv.setImageResource( R.drawable.level62);break;
            case 63:tv.setImageResource( R.drawable.level63);break;
            case 64:tv.setImageResource( R.drawable.level64);break;
            case 65:tv.setImageResource( R.drawable.level65);break;
            case 66:tv.setImageResource( R.drawable.level66);break;
            case 67:tv.setImageResource( R.drawable.level67);break;
            case 68:tv.setImageResource( R.drawable.level68);break;
            case 69:tv.setImageResource( R.drawable.level69);break;
            case 70:tv.setImageResource( R.drawable.level70);break;
            case 71:tv.setImageResource( R.drawable.level71);break;
            case 72:tv.setImageResource( R.drawable.level72);break;
            case 73:tv.setImageResource( R.drawable.level73);break;
            case 74:tv.setImageResource( R.drawable.level74);break;
            case 75:tv.setImageResource( R.drawable.level75);break;
            case 76:tv.setImageResource( R.drawable.level76);break;
            // Upper bound of the table. A rank of 78 or more matches nothing and returns with no
            // effect, the same as 0 or a negative rank.
            case 77:tv.setImageResource( R.drawable.level77);break;
        }
    }
}
