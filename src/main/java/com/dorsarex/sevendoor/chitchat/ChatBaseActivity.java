package com.dorsarex.sevendoor.chitchat;

import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * Base of the chat screens.
 */
public class ChatBaseActivity extends EaseBaseActivity {
}
