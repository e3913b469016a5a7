/*
 * Chooses between a first-run guide and the normal start flow. If the "guidance" preference is
 * empty, it shows a ViewPager of four images whose last-page button opens MainActivity. Otherwise
 * it forwards to StartActivity at once and finishes.
 */
package com.dorsarex.sevendoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.pop.DenyHintPop;
import com.jaeger.library.StatusBarUtil;

public class GuidanceActivity extends AppCompatActivity {

    @BindView(R.id.guidance_pager)
    ViewPager guidancePager;
    @BindView(R.id.image)
    ImageView mImage;
    private GuidanceAdapter guidanceAdapter;


    int[] images = {R.mipmap.startpageone, R.mipmap.startpagetwo
            , R.mipmap.startpagethree, R.mipmap.startpagefore};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        // Debug mode makes ButterKnife log its binding lookups.
        ButterKnife.setDebug(true);
        ButterKnife.bind(this);
        // Passing null leaves no view offset below the status bar, so the images draw under the
        // transparent status bar.
        StatusBarUtil.setTransparentForImageView(this, null);

        // An empty or missing "guidance" value counts as the first run; any non-empty value skips
        // the guide.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "guidance", ""))) {
            mImage.setVisibility(View.GONE);
            guidanceAdapter = new GuidanceAdapter(this, images, new GuidanceAdapter.onclikitem() {
                @Override
                public void item(int position) {
                    // Only the last page shows a button, so this runs only from that page,
                    // whatever position is passed.
                    startActivity(new Intent(GuidanceActivity.this, MainActivity.class));
                    finish();
                    overridePendingTransition(R.anim.fade_and_scale_in, R.anim.fade_and_scale_out);
                }
            });
            guidancePager.setAdapter(guidanceAdapter);
            // DenyHintPop appears over the guide when "is_first_load" is false or has not been
            // stored.
            if (!PreferencesUtils.getBoolean(this, "is_first_load", false)) {
                DenyHintPop denyHintPop = new DenyHintPop(this);
                denyHintPop.show();
            }
        } else {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }

    }
}
