/*
 * Shows the activity_promote_city layout under the title "推广城市"; it does nothing else.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

public class PromoteCityActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_promote_city, "推广城市");



    }
}
