/*
 * Subclass of the Umeng Weibo share callback activity that adds no behavior of its own.
 */
package com.app.broker.doooor;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
