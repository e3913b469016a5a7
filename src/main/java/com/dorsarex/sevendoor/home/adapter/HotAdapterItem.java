/*
 * One square row type that builds or reuses its row view.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.view.View;

/**
 * 功能：广场分类适配器
 */

public interface HotAdapterItem {
    View getView(View convertView);
}
