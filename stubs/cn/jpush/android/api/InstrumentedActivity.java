/* Stand-in for the JPush SDK (cn.jpush.android.api): the Activity base whose visits JPush counted;
 * no push statistics are kept here, so it is a plain Activity. */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
