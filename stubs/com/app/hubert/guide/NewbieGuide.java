/* Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide): shows a guide's pages once per label,
 * each laid over the activity's content until it is tapped; the label is then remembered. */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<GuidePage> mPages = new ArrayList<>();
        private String mLabel;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        public void show() {
            final SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            // With no label set, the seen flag is stored under the key "null" here; the library's
            // show() instead throws an IllegalArgumentException when the label is missing.
            if (mPages.isEmpty() || prefs.getBoolean(String.valueOf(mLabel), false)) {
                return;
            }
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            showPage(content, 0, prefs);
        }

        private void showPage(final ViewGroup content, final int index, final SharedPreferences prefs) {
            GuidePage page = mPages.get(index);
            final FrameLayout overlay = new FrameLayout(mActivity);
            overlay.setBackgroundColor(page.getBackgroundColor());
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(mActivity).inflate(page.getLayoutRes(), overlay, true);
            }
            overlay.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.removeView(overlay);
                    if (index + 1 < mPages.size()) {
                        showPage(content, index + 1, prefs);
                    } else {
                        prefs.edit().putBoolean(String.valueOf(mLabel), true).apply();
                    }
                }
            });
            content.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
