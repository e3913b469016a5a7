/*
 * Shows a static screen from the jifenrule layout whose only behaviour is to close itself when the
 * return icon is tapped.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.jaeger.library.StatusBarUtil;

public class JifenRuleActivity extends Activity {
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jifenrule);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Must follow setContentView, because the return icon is looked up in the content view
        // that call sets.
        ButterKnife.bind(this);
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
