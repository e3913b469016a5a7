/*
 * An empty class with no superclass, fields or methods, declaring only its name.
 */
package com.app.broker.doooor.wxapi;

public class WXPayEntryActivity {
}
