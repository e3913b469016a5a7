/*
 * Lists brokers waiting for an appointment and lets the user phone one and then record the
 * outcome. Tapping the call view checks the call-phone permission. Once it is granted, a presenter
 * sends brokerCallWaitAppointment with the broker id and this adapter's invitation_type. When that
 * callback arrives, a ModifyAppointmentStatusPop filled with the broker's name and mobile appears
 * after 500 ms. Confirming it sends modifyBrokerAppointment and calls removeItem for the row
 * straight away. Only when the change succeeds is the pop dismissed and the setRefresh listener
 * called, so setAddFresh must have been called before then.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.acp.PermisionUtils;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentBrokerEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.AppointmentCallback;
import com.dorsarex.sevendoor.myself.mytask.callback.impl.AppointmentCallbackImpl;
import com.dorsarex.sevendoor.myself.mytask.pop.ModifyAppointmentStatusPop;
import com.dorsarex.sevendoor.myself.mytask.presenter.impl.AppointmentBrokerPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.DelayHandle;

import java.util.List;

public class WaitAppointmentBrokerAdapter extends CommonListAdapter<AppointmentBrokerEntity> {
    /**
     * Holds only the most recently opened dialog; each call overwrites it, and the success
     * callback dismisses whatever it holds at that moment.
     */
    private ModifyAppointmentStatusPop pop;
    PermisionUtils permisionUtils = PermisionUtils.newInstance();
    private ActivityAssistMethods methods;
    /**
     * Sent with every call request from this adapter and fixed at construction.
     */
    private final String invitation_type;
    /**
     * Set through setAddFresh and used only after a successful status change.
     */
    private setRefresh refresh;

    public WaitAppointmentBrokerAdapter(ActivityAssistMethods methods, List<AppointmentBrokerEntity> list,String invitation_type) {
        // Rows use list_item_wait_appointment_broker and the context from methods.
        super(methods.getContext(), list, R.layout.list_item_wait_appointment_broker);
        this.methods = methods;
        this.invitation_type=invitation_type;
    }

    @Override
    protected void convert(final ListViewHolder helper, final AppointmentBrokerEntity item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.phone_tv, item.getMobile());
        // The status column shows the is_called value as it arrives, with no mapping.
        helper.setText(R.id.status_tv, item.getIs_called());
        TextView view = (TextView) helper.getView(R.id.call_img);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This callback only reacts to callWaitAppointment; every other callback method
                // keeps AppointmentCallbackImpl's behaviour.
                final AppointmentCallback callback = new AppointmentCallbackImpl() {
                    @Override
                    public void callWaitAppointment(AppointmentCallEntity string) {
                        // The dialog opens half a second after the call request's callback, not at
                        // once.
                        DelayHandle.delay(500, new Runnable() {
                            @Override
                            public void run() {
                                // The three empty strings are passed to the dialog as they are.
                                pop = new ModifyAppointmentStatusPop(WaitAppointmentBrokerAdapter.this.getContext(), false
                                        , item.getName(), item.getMobile(), "", "", "") {
                                    @Override
                                    public void okClick(String status, String name, String phone) {
                                        // A fresh callback per confirmation ties the success
                                        // handler to this dialog's row and item.
                                        AppointmentCallback callback1 = new AppointmentCallbackImpl() {
                                            @Override
                                            public void modifyBrokerAppointmentSuc() {
                                                super.modifyBrokerAppointmentSuc();
                                                // This dereferences the pop field, not the dialog
                                                // that was confirmed, so a newer dialog opened in
                                                // between is the one dismissed.
                                                pop.dismiss();
                                                // Throws if setAddFresh was never called, since
                                                // refresh is only assigned there.
                                                refresh.refresh();
                                            }
                                        };
                                        AppointmentBrokerPresenterImpl presenter = new AppointmentBrokerPresenterImpl(
                                                methods, callback1);
                                        presenter.modifyBrokerAppointment(item.getId(), status, name, phone);
                                        // removeItem runs as soon as the request is sent, without
                                        // waiting for success, and uses the position the holder
                                        // had when convert last ran.
                                        removeItem(helper.getPosition());
                                    }
                                };
                                pop.show();
                            }
                        });

                    }
                };
                // The call request goes out only after the permission is granted; if it is
                // refused, nothing further happens here.
                permisionUtils.checkCallPhonePermission(mContext, new PermisionUtils.OnPermissionGrantedLintener() {
                    @Override
                    public void permissionGranted() {
                        AppointmentBrokerPresenterImpl presenter = new AppointmentBrokerPresenterImpl(methods, callback);
                        presenter.brokerCallWaitAppointment(item.getId(), invitation_type);
                    }
                });

            }
        });
    }

    /**
     * Must be called before any status change can succeed, since the success path calls refresh.
     */
    public void setAddFresh(setRefresh addFresh){
        refresh=addFresh;
    }
    public interface setRefresh{
        void refresh();
    }
}
