/*
 * Shows a popup that shares a headline or a piece of text with one chat contact or group through
 * the Hyphenate EMClient. Each constructor stores the share data and shows the window at once.
 * Tapping mYes only closes the popup; tapping mNo sends the share, plus the typed note as a second
 * message when one is given. It then finishes the hosting activity, reports the share to the
 * server when a WDetailedParams bean was given, shows a toast and closes the popup. shareChat "1"
 * picks a one-to-one chat, and any other value, including null, picks a group chat.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

//分享给好友的弹框
public class PopShareFriends {
    TextView mYes;
    TextView mNo;

    TextView mShareUser;
    ImageView mShareFaction;
    TextView mShareContent;
    EditText mShareNote;
    private Activity mContext;
    private PopupWindow pop;

    private Window mWindow;
    private View mView;
    /**
     * Reused for each share report and cleared before each use.
     */
    private Map<String, Object> mParams = new HashMap<>();
    String shareurls;
    String sharetext;
    String sharetitle;
    String username;
    String phone;
    String faction;

    private WDetailedParams bean;

    String shareChat;


    /**
     * bean must not be null, since its share URL, content, title and chat flag are read here; this
     * is the only path that sets bean, which enables the headline attributes and the server
     * report.
     */
    public PopShareFriends(Activity mContext, Window window, String username, String phone, String faction, WDetailedParams bean) {
        this.mContext = mContext;
        this.mWindow = window;
        this.shareurls = bean.getShareUrl();
        this.sharetext = bean.getContent();
        this.sharetitle = bean.getTitle();
        this.username = username;
        this.phone = phone;
        this.faction = faction;
        this.shareChat = bean.getShareChat();
        this.bean = bean;

        showPopupWindow();
    }

    /**
     * Leaves bean null, so the message carries only the title and type attributes and
     * onShareResult returns without a request.
     */
    public PopShareFriends(Activity mContext, Window window, String username, String phone, String faction, String shareurls, String sharetext, String sharetitle, String shareChat) {
        this.mContext = mContext;
        this.mWindow = window;
        this.shareurls = shareurls;
        this.sharetext = sharetext;
        this.sharetitle = sharetitle;
        this.username = username;
        this.phone = phone;
        this.faction = faction;
        this.shareChat = shareChat;

        showPopupWindow();
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.share_friend_layout, null);
        mShareFaction = (ImageView) mView.findViewById(R.id.share_faction);
        mShareUser = (TextView) mView.findViewById(R.id.share_user);
        mShareContent = (TextView) mView.findViewById(R.id.share_content);
        mShareNote = (EditText) mView.findViewById(R.id.share_note);
        mYes = (TextView) mView.findViewById(R.id.yes);
        mNo = (TextView) mView.findViewById(R.id.no);


        // The final true makes the window focusable so the note EditText can take keyboard input.
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT,   //宽
                WindowManager.LayoutParams.MATCH_PARENT, true);    //高
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        pop.showAtLocation(mWindow.getDecorView(), Gravity.CENTER, 0, 0);

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        GlideUtils.newInstance().loadYuanIamge(mContext, faction, mShareFaction);

        // The title is shown when present; otherwise the plain text is shown.
        if (TextUtil.isEmpty(sharetitle)) {
            mShareContent.setText(sharetext);
        } else {
            mShareContent.setText(sharetitle);
        }
        mShareUser.setText(username);
        //绑定点击事件


        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without sending anything.
                pop.dismiss();
            }
        });

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMMessage message;

                // The message body follows the same rule as the preview: the title, or the text
                // when the title is empty. phone is the recipient's chat id.
                if (TextUtil.isEmpty(sharetitle)) {

                    message = EMMessage.createTxtSendMessage(sharetext, phone);
                } else {
                    message = EMMessage.createTxtSendMessage(sharetitle, phone);
                }
                //发送分享链接
                if (shareChat != null && shareChat.equals("1")) {
                    message.setChatType(EMMessage.ChatType.Chat);

                } else {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }

                // These attributes let the receiver render a headline card. "type" marks it as
                // "share_new", and the rest carry the title, id, content, image and find type from
                // bean when one was given.
                message.setAttribute("new_title", sharetitle);
                message.setAttribute("type", "share_new");
                if (bean != null) {
                    message.setAttribute("new_id", bean.getWheadline_id());
                    message.setAttribute("content", bean.getContent());
                    message.setAttribute("image", bean.getImageUrl());
                    message.setAttribute("findnewtype", bean.getFindtype());
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                // 备注不为空时单独发送
                if (!TextUtil.isEmpty(mShareNote.getText().toString())) {
                    EMMessage message1 = EMMessage.createTxtSendMessage(mShareNote.getText().toString(), phone);
                    if (shareChat != null && shareChat.equals("1")) {
                        message1.setChatType(EMMessage.ChatType.Chat);

                    } else {
                        message1.setChatType(EMMessage.ChatType.GroupChat);
                    }
                    EMClient.getInstance().chatManager().sendMessage(message1);
                }

                // The activity is finished in both cases; the report, toast and dismiss below
                // still run after finish is called.
                if (shareChat != null && shareChat.equals("1")) {

                    mContext.finish();
                } else {

                    mContext.finish();
                }

                onShareResult();
                ToastMessage.showCustomDialog(mContext, "分享成功");
                pop.dismiss();
            }

            // Posts the headline id as a string; both callbacks defer to CusSubsciber's default
            // handling.
            private void onShareResult() {
                if (bean == null) {
                    return;
                }

                mParams.clear();
                mParams.put("headline_id", String.valueOf(bean.getWheadline_id()));
                NetWork.json("v3/3380/android", mParams)
                        .subscribe(new CusSubsciber<String>() {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });


    }

}
