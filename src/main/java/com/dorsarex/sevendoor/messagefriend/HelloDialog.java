/*
 * Dialog offering two actions for one user id: sending a friend request or sending a red packet.
 * Each tap dismisses the dialog and starts the matching screen with is_nearby set to true. The
 * friend request passes the uid as "phone", and the red packet passes it as "toChatUsername".
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;
import com.flyco.dialog.widget.base.BaseDialog;

//加好友，发红包弹窗
public class HelloDialog extends BaseDialog<HelloDialog> {
    private String uid;
    public HelloDialog(Context context,String uid) {
        super(context);
        this.uid=uid;
    }

    @Override
    public View onCreateView() {
        // Both images share one listener, which tells them apart by view id.
        View inflate = View.inflate(getContext(), R.layout.dialog_hello, null);
        inflate.findViewById(R.id.friend_request_img).setOnClickListener(clickListener);
        inflate.findViewById(R.id.red_package_img).setOnClickListener(clickListener);
        return inflate;
    }

    /**
     * Nothing to prepare before showing, since all setup is done in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }

    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on any other view fall through the switch and do nothing.
            switch (v.getId()){
                // 发送好友邀请
                case R.id.friend_request_img:
                    // The dialog is dismissed before the next screen starts.
                    dismiss();
                    Intent intent = new Intent(getContext(), AddVerifyActivity.class);
                    intent.putExtra("phone",uid);
                    intent.putExtra("is_nearby",true);
                    getContext().startActivity(intent);
                    break;
                // 附近的人红包
                case R.id.red_package_img:
                    dismiss();
                    Intent intentSend = new Intent(getContext(), SendSingleRedActivity.class);
                    intentSend.putExtra("is_nearby",true);
                    intentSend.putExtra("toChatUsername",uid);
                    getContext().startActivity(intentSend);
                    break;


            }
        }
    };
}
