/* Stand-in for the UI kit's (com.hyphenate.easeui) chat input area, built in code: the primary bar
 * (EaseChatPrimaryMenu, or a custom one such as VoiceMenu) above a panel that shows either the
 * emoticons (EaseEmojiconMenu) or the "more" items (EaseChatExtendMenu). Sent text, picked stickers
 * and hold-to-speak touches go to the ChatInputMenuListener. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    private final FrameLayout primaryContainer;
    private final FrameLayout panel;
    private EaseChatPrimaryMenuBase primaryMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryContainer = new FrameLayout(context);
        panel = new FrameLayout(context);
        addView(primaryContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu = new EaseEmojiconMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        panel.addView(emojiconMenu);
        panel.addView(extendMenu);
        panel.setVisibility(GONE);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                } else if (emojicon.getEmojiText() != null) {
                    // The kit passes the code through EaseSmileUtils.getSmiledText, so the
                    // emoticon appears as an image while typing; this stub inserts the plain code
                    // text.
                    primaryMenu.onEmojiconInputEvent(emojicon.getEmojiText());
                }
            }
        });
    }

    /** Sets up the bar (the default one unless setCustomPrimaryMenu came first) and emoticon groups. */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        // When the list is null, the kit fills in its default emoticon group; this stub hands the
        // list on unchanged.
        if (primaryMenu == null) {
            setCustomPrimaryMenu(new EaseChatPrimaryMenu(getContext()));
        }
        emojiconMenu.init(emojiconGroupList);
    }

    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase menu) {
        primaryContainer.removeAllViews();
        primaryMenu = menu;
        primaryContainer.addView(menu);
        menu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            @Override
            public void onToggleExtendClicked() {
                toggle(extendMenu);
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggle(emojiconMenu);
            }
        });
    }

    private void toggle(View which) {
        if (panel.getVisibility() == VISIBLE && which.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        emojiconMenu.setVisibility(which == emojiconMenu ? VISIBLE : GONE);
        extendMenu.setVisibility(which == extendMenu ? VISIBLE : GONE);
        panel.setVisibility(VISIBLE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    /** Puts text at the cursor of the bar's text field (e.g. "@name "). */
    public void insertText(String text) {
        primaryMenu.onEmojiconInputEvent(text);
    }

    public void hideExtendMenuContainer() {
        panel.setVisibility(GONE);
    }

    /** Closes the panel when it is open; false when there was nothing to close. */
    public boolean onBackPressed() {
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return false;
        }
        return true;
    }
}
