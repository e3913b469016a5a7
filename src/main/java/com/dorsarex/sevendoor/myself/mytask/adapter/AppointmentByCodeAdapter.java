/*
 * Fills each list row from an AppointmentBrokerEntity; CommonListAdapter supplies the
 * ListViewHolder and calls convert for each item. A row shows name, mobile and expiry and wires
 * three actions. The first is a chat or add-friend button chosen by isSend_message. The second is
 * a call button that, once the call-phone permission is granted, has a new
 * AppointmentBrokerPresenterImpl call brokerCallAppointmentBy with the item's id and mType. The
 * third is a note icon, visible only when a remark exists, that shows the remark in a popup.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.myself.acp.PermisionUtils;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentBrokerEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.impl.AppointmentCallbackImpl;
import com.dorsarex.sevendoor.myself.mytask.presenter.impl.AppointmentBrokerPresenterImpl;
import com.dorsarex.sevendoor.popupwindow.PopInviteNote;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

public class AppointmentByCodeAdapter extends CommonListAdapter<AppointmentBrokerEntity> {
    /**
     * Fixed at construction and passed unchanged to brokerCallAppointmentBy for every row.
     */
    private final String mType;
    private ActivityAssistMethods mMethods;
    PopInviteNote mPopInviteNote;
    /**
     * One PermisionUtils instance serves the call buttons of all rows.
     */
    PermisionUtils permisionUtils = PermisionUtils.newInstance();

    public AppointmentByCodeAdapter(ActivityAssistMethods methods, List<AppointmentBrokerEntity> mList, String mType) {
        super(methods.getContext(), mList, R.layout.list_item_appointment_by_code);
        this.mMethods = methods;
        this.mType = mType;
    }

    @Override
    protected void convert(ListViewHolder viewHolder, final AppointmentBrokerEntity item) {
        viewHolder.setText(R.id.name_tv, item.getName());
        viewHolder.setText(R.id.phone_tv, item.getMobile());
        viewHolder.setText(R.id.status_tv, item.getExpired_at());
        final TextView view = (TextView) viewHolder.getView(R.id.message_char_img);
        ImageView noteImg = (ImageView) viewHolder.getView(R.id.text_note);
        RelativeLayout relaveView = (RelativeLayout) viewHolder.getView(R.id.relave_view);
        // Both branches set the label because rows may be reused; the click handler reads
        // isSend_message again from the same item when tapped.
        if (item.isSend_message()) {
            view.setText("发消息");
        } else {
            view.setText("加好友");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSend_message()) {
                    // Chat opens with the broker's mobile, not the row's mobile shown in phone_tv.
                    // The add-friend branch passes that same broker mobile plus the batch id in a
                    // Bundle.
                    EaseUserUtils.saveToChatActivity(getContext(), item.getBroker_mobile(), item.getStage_name(), item.getFavicon(), item.getLevel());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", item.getBroker_mobile());
                    bundle.putString("batch_id", item.getBatch_id());
                    ReadyGo.readyGo(getContext(), AddVerifyActivity.class, bundle);
                }
            }
        });
        TextView callImg = (TextView) viewHolder.getView(R.id.call_img);
        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permisionUtils.checkCallPhonePermission(mContext, new PermisionUtils.OnPermissionGrantedLintener() {
                    @Override
                    public void permissionGranted() {
                        // A new presenter and callback are built on every granted tap; nothing is
                        // kept between calls.
                        AppointmentBrokerPresenterImpl appointmentBrokerPresenter = new AppointmentBrokerPresenterImpl(mMethods, new AppointmentCallbackImpl());
                        appointmentBrokerPresenter.brokerCallAppointmentBy(item.getId(), mType);
                    }
                });

            }
        });
        // Visibility is set in both branches so a reused row never keeps the icon state of an
        // earlier item.
        if (TextUtil.isEmpty(item.getRemark())) {
            noteImg.setVisibility(View.GONE);
        } else {
            noteImg.setVisibility(View.VISIBLE);
        }
        noteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_intive_note, null);
                TextView remarkText = (TextView) popView.findViewById(R.id.text_note);
                remarkText.setText("" + item.getRemark());

                // The third argument makes the popup focusable, so it takes input focus while
                // shown.
                PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
                window.setTouchable(true);
                // 设置可触摸弹出框以外的区域
                window.setOutsideTouchable(true);
                // 设置弹出窗体的背景
                window.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
                // Anchored just below the tapped note icon.
                window.showAsDropDown(view);
            }
        });
    }
}
