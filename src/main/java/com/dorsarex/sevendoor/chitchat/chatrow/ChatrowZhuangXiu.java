/*
 * Shows a received invitation message with accept and reject buttons. Each button copies the
 * invitation attributes into an IsArgeenAdviserParams and posts it to one of two endpoints, picked
 * by the message's sd_chat_type. On success the message is rewritten: object_type becomes 0 for
 * accept or 1 for reject, and sd_chat_type becomes "audit_result". The message is then saved
 * through the chat manager and the adapter is refreshed. On failure the message is left unchanged
 * and only a toast is shown.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 接收邀请装修消息ROW
 */

public class ChatrowZhuangXiu extends EaseChatRow {

    private TextView contentView;
    /**
     * The accept and reject buttons; their listeners are set again on every onSetUpView call.
     */
    private TextView text_yes;
    private TextView text_no;
    private TextView nameTv;

    public ChatrowZhuangXiu(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_received_zhuangxiu_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        nameTv = (TextView) findViewById(R.id.name_tv);
        text_yes = (TextView) findViewById(R.id.text_yes);
        text_no = (TextView) findViewById(R.id.text_no);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // The title comes from the system_title attribute, or null when absent.
        nameTv.setText(message.getStringAttribute("system_title", null));
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        unread_msg_rank.setVisibility(View.INVISIBLE);

        text_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing attributes fall back to 0 for the ids and "" for status, so the request
                // is still sent with those values.
                IsArgeenAdviserParams params = new IsArgeenAdviserParams();
                params.setBroker_uid(message.getIntAttribute("invitation_broker_id", 0));
                params.setCompany_id(message.getIntAttribute("invitation_company_id", 0));
                params.setStatus(message.getStringAttribute("invitation_status", ""));
                // Calling equals on the literal keeps this safe when sd_chat_type is absent
                // (null); that case takes the v4 endpoint.
                if ("sd_chat_type_finance_news_msg".equals(message.getStringAttribute("sd_chat_type", null))) {
                    // On this endpoint the response body is not parsed, so any onNext counts as
                    // accepted.
                    NetWork.json("v5/1035/android", params.toString()).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String str) {
                            super.onNext(str);
                            To.toast("同意成功");
                            // object_type 0 records an accept. Changing sd_chat_type means a later
                            // click no longer matches the check above.
                            message.setAttribute("object_type", 0);
                            message.setAttribute("sd_chat_type", "audit_result");
                            // Saves the changed attributes to the local chat store so they survive
                            // a reload of the conversation.
                            EMClient.getInstance().chatManager().updateMessage(message);
                            refreshMessage();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // MsgException shows its own message. Any other error shows a
                            // generic failure message.
                            if (e instanceof MsgException) {
                                ToastUtils.show(e.getMessage());
                            } else {
                                To.toast("同意失败");
                            }
                        }
                    });
                } else {
                    // This endpoint returns JSON that is parsed into CompanyAuditStatus before
                    // deciding success.
                    NetWork.json("v4/4098/android", params.toString()).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String str) {
                            super.onNext(str);
                            Gson gson = new Gson();
                            CompanyAuditStatus result = gson.fromJson(str, CompanyAuditStatus.class);
                            // Only status 1 counts as success. For example, a status of 0 shows
                            // the failure toast and leaves the message attributes untouched.
                            if (result.getStatus() == 1) {
                                To.toast("同意成功");
                                message.setAttribute("object_type", 0);
                                message.setAttribute("sd_chat_type", "audit_result");
                                EMClient.getInstance().chatManager().updateMessage(message);
                                refreshMessage();
                            } else {
                                To.toast("同意失败");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof MsgException) {
                                ToastUtils.show(e.getMessage());
                            } else {
                                To.toast("同意失败");
                            }
                        }
                    });
                }
            }
        });

        // Reject mirrors accept, but uses endpoints v5/1036 and v4/4099 and writes object_type 1.
        text_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsArgeenAdviserParams params = new IsArgeenAdviserParams();
                params.setBroker_uid(message.getIntAttribute("invitation_broker_id", 0));
                params.setCompany_id(message.getIntAttribute("invitation_company_id", 0));
                params.setStatus(message.getStringAttribute("invitation_status", ""));
                if ("sd_chat_type_finance_news_msg".equals(message.getStringAttribute("sd_chat_type", null))) {
                    NetWork.json("v5/1036/android", params.toString()).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String str) {
                            super.onNext(str);
                            // object_type 1 records a reject, and sd_chat_type is rewritten just
                            // as it is for accept.
                            message.setAttribute("object_type", 1);
                            message.setAttribute("sd_chat_type", "audit_result");
                            EMClient.getInstance().chatManager().updateMessage(message);
                            refreshMessage();
                            To.toast("拒绝成功");
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (e instanceof MsgException) {
                                ToastUtils.show(e.getMessage());
                            } else {
                                To.toast("拒绝失败");
                            }
                        }
                    });
                } else {
                    NetWork.json("v4/4099/android", params.toString()).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String str) {
                            super.onNext(str);
                            Gson gson = new Gson();
                            CompanyAuditStatus result = gson.fromJson(str, CompanyAuditStatus.class);
                            // As with accept, any status other than 1 is treated as a failed
                            // reject.
                            if (result.getStatus() == 1) {
                                message.setAttribute("object_type", 1);
                                message.setAttribute("sd_chat_type", "audit_result");
                                EMClient.getInstance().chatManager().updateMessage(message);
                                refreshMessage();
                                To.toast("拒绝成功");
                            } else {
                                To.toast("拒绝失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (e instanceof MsgException) {
                                ToastUtils.show(e.getMessage());
                            } else {
                                To.toast("拒绝失败");
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Redraws the whole list through the adapter after the message attributes change.
     */
    private void refreshMessage() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Bubble taps do nothing; the only actions on this row are the two buttons.
     */
    @Override
    protected void onBubbleClick() {
    }
}
