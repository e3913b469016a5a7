/*
 * Shows a centered, full-screen popup describing a group from a GroupCommandEntity and dims the
 * host window while it is open. The constructor only stores the context, window and entity.
 * showPopupWindow inflates the layout, fills the image, name, id and size, shows the popup and
 * wires its two buttons. Both buttons dismiss the popup and restore the window alpha to 1. "no"
 * also opens MyGroupInfoActivity for the group when getIs_join() is non-zero.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.GroupCommandEntity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class PopGroupCommand {
    private Context mContext;
    private Window mWindow;
    private View mView;
    private PopupWindow pop;
    CircleImageView ivItemPortrait;
    TextView quanzi_name, quanzi_guimo, quanze_num, yes, no;
    GroupCommandEntity mGroupCommandEntity;

    public PopGroupCommand(Context mContext, Window window, GroupCommandEntity groupCommandEntity) {
        this.mContext = mContext;
        this.mWindow = window;
        this.mGroupCommandEntity = groupCommandEntity;
    }


    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.group_commont_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        quanze_num = (TextView) mView.findViewById(R.id.quanze_num);
        quanzi_guimo = (TextView) mView.findViewById(R.id.quanzi_guimo);
        quanzi_name = (TextView) mView.findViewById(R.id.quanzi_name);
        ivItemPortrait = (CircleImageView) mView.findViewById(R.id.ivItemPortrait);
        Glide.with(mContext)
                .load(mGroupCommandEntity.getData().getImage())
                .into(ivItemPortrait);
        quanzi_name.setText(mGroupCommandEntity.getData().getGroup_name());
        quanze_num.setText("圈子号:" + mGroupCommandEntity.getData().getId());
        quanzi_guimo.setText("圈子规模:" + mGroupCommandEntity.getData().getMax_user_count());
        Log.i("GroupServicePop==", mGroupCommandEntity.getData().getGroup_name());
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches do not close it and it takes no focus; pop is private and only the yes
        // and no handlers dismiss it.
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // The decor view of the passed Window serves as the anchor, so the window must already be
        // attached.
        pop.showAtLocation(mWindow.getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the whole host window to 0.3 alpha; each button resets it to 1 after dismissing.
        backgroundAlpha(0.3f);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                backgroundAlpha(1);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                backgroundAlpha(1);
                // With getIs_join() equal to 0, "no" only closes the popup.
                if (mGroupCommandEntity.getData().getIs_join() != 0) {
                    Intent intent = new Intent(mContext, MyGroupInfoActivity.class);
                    intent.putExtra("id", mGroupCommandEntity.getData().getId());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Writes the alpha back through setAttributes, because changing the returned params alone does
     * not update the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }
}
