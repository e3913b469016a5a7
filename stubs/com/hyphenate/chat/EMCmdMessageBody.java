/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): a command message's action
 * (command messages are handed to listeners but not kept in conversations). */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
