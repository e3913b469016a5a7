/* Stand-in for the UI kit's (com.hyphenate.easeui) base activity: an AppCompatActivity that clears
 * the new-message notification whenever it comes to the front. */
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

import com.hyphenate.easeui.controller.EaseUI;

public class EaseBaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().getNotifier().reset();
    }
}
