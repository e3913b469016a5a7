/* Stand-in for the instant-messaging client SDK (com.hyphenate): hears the chat connection come and
 * go (here: login and logout on this device). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
