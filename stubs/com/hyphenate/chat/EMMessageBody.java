/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the content of a message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
