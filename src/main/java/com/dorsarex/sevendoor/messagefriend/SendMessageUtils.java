/*
 * Sends image and text chat messages through the Hyphenate chat client and reports the outcome to
 * an optional OnSendMessageListener. Each method builds an EMMessage, sets its chat type, hands it
 * to the chat manager and attaches a status callback that relays success and errors to the main
 * thread through ThreadUtils. sendImage and sendText are static and need no instance, while
 * sendIamgeAndText is an instance method reached through the newInstance singleton.
 * sendIamgeAndText chains a text message after the image, so the listener hears one final success.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.ThreadUtils;

import java.io.File;

public class SendMessageUtils {
    private SendMessageUtils(){

    }

    /**
     * onSuccess and onError arrive on the main thread. onProgress also does in sendIamgeAndText,
     * but sendImage and sendText call it directly on the thread the SDK calls back on.
     */
    public interface OnSendMessageListener{
        void onProgress(int progress, String status);

        void onError(int code, String message);

        void onSuccess();
    }

    /**
     * Holder idiom: sUtils is created when SendHolder is first loaded, which happens on the first
     * newInstance call, and class loading runs that creation once even when several threads call
     * at the same time.
     */
    private static class SendHolder{
        private static final SendMessageUtils sUtils = new SendMessageUtils();
    }

    public static SendMessageUtils newInstance(){

        return SendHolder.sUtils;
    }

    public static void sendImage(File file, EMMessage.ChatType chatType, String toWho, OnSendMessageListener listener ){
        // A null file or an empty recipient returns without sending and without calling the
        // listener.
        if (file == null || TextUtils.isEmpty(toWho)){
            return;
        }
        // The true argument is the SDK's send-original-image flag.
        EMMessage emMessage = EMMessage.createImageSendMessage(file.getPath(), true, toWho);
        emMessage.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (listener!=null)
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onError(int i, final String s) {
                if (listener!=null)
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(i, s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

                // Progress is passed through on the calling thread, not posted to the main thread,
                // so a listener that touches views must post the work itself.
                if (listener!=null)
                    listener.onProgress(i,s);
            }
        });

    }

    public static void sendText(String msg,EMMessage.ChatType chatType, String toWho, OnSendMessageListener listener){
        // An empty message or recipient returns silently; TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(msg)||TextUtils.isEmpty(toWho)){
            return;
        }
        EMMessage emMessage = EMMessage.createTxtSendMessage(msg, toWho);
        emMessage.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (listener!=null)
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onError(int i, final String s) {
                if (listener!=null)
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(i, s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
                if (listener!=null)
                    listener.onProgress(i,s);
            }
        });

    }

    public void sendIamgeAndText(File file,final String content,final EMMessage.ChatType chatType,final String toWho, final OnSendMessageListener listener){
        if (file == null || TextUtils.isEmpty(toWho)){
            return;
        }
        EMMessage emMessage = EMMessage.createImageSendMessage(file.getPath(), true, toWho);
        emMessage.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(emMessage);

        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Without text, the image success is the final success; the return keeps the text
                // step from running.
                if (TextUtils.isEmpty(content)){
                    if (listener!=null){
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                    return;
                }
                // 图片发送成功后再发送文字
                EMMessage emTextMessage = EMMessage.createTxtSendMessage(content, toWho);
                        emTextMessage.setChatType(chatType);
                        EMClient.getInstance().chatManager().sendMessage(emTextMessage);

                        emTextMessage.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                if (listener!=null)
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onSuccess();
                                        }
                                    });
                            }

                            @Override
                            public void onError(int i, final String s) {
                                if (listener!=null)
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onError(i, s);
                                        }
                                    });
                            }

                            // Text progress is dropped, so the listener's progress covers only the
                            // image upload.
                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
            }

            @Override
            public void onError(final int i, final String s) {
                if (listener!=null)
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(i, s);
                        }
                    });
            }

            @Override
            public void onProgress(final int i, final String s) {
                // Unlike sendImage, this posts image progress to the main thread.
                if (listener!=null)
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(i, s);
                        }
                    });
            }
        });
    }

}
