/*
 * A FileProvider subclass with no added behaviour, so it can be registered as its own provider
 * entry.
 */
package com.dorsarex.sevendoor.myself.mediapicker.utils;

import android.support.v4.content.FileProvider;

public class DmcFileProvider extends FileProvider {

}
