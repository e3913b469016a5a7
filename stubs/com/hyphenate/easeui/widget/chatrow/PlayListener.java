/* Stand-in for the UI kit (com.hyphenate.easeui): hears voice playback start, end and stop. */
package com.hyphenate.easeui.widget.chatrow;

import com.hyphenate.chat.EMMessage;

public interface PlayListener {
    void start(EMMessage message);

    void end(EMMessage message);

    void stop();

    void needUpdate(EMMessage message);
}
