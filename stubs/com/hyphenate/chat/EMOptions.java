/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): start-up options (none are
 * needed on this device). */
package com.hyphenate.chat;

public class EMOptions {
}
