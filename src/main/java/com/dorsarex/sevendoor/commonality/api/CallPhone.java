/*
 * Defines one call operation that takes an Android Context plus uid, phone and businesType
 * strings.
 */
package com.dorsarex.sevendoor.commonality.api;

import android.content.Context;

public interface CallPhone {

    void call(Context context, String uid, String phone, String businesType);
}
