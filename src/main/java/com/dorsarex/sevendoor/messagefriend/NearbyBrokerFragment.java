/*
 * Shows nearby brokers in a pull-to-refresh list and lets the user phone one of them. Each refresh
 * first reports the stored location through the presenter and then requests the broker list. The
 * callback stops the pull animation and replaces the adapter's data. A "nearby_phone" EventBus
 * event opens a call confirmation dialog. EventBus registration spans onCreate to onDestroy.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NearbyBrokerFragment extends RefreshFragment {

    private XListView mXListView;
    private NearbyBrokerListAdapter mAdapter;
    private MessagePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_broker, null);
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new MessagePresenterImpl(this, callback);
        // Starts with no data; rows appear only after the nearbyBrokerList callback.
        mAdapter = new NearbyBrokerListAdapter(getContext(), null);
        mXListView = (XListView) findViewById(R.id.recycler_view);
        mXListView.setPullRefreshEnable(true);
        // Paging is off, so onLoadMore below stays empty and each refresh loads the whole list
        // again.
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
        refresh(false);
    }

    /**
     * Asks the application to refresh its position before sending the stored latitude and
     * longitude. Both reads and the list request are skipped when the fragment has no context.
     */
    public void updatePosition() {
        MyApplication.getInstance().refreshPosition();
        if (getContext() != null) {
            mPresenter.updateLocation(
                    PreferencesUtils.getString(getContext(), "latitude"),
                    PreferencesUtils.getString(getContext(), "longitude"));
            mPresenter.loadNearbyBrokerList();
        }
    }

    @Override
    protected void refresh(boolean isRefresh) {
        updatePosition();
        // Runs even when updatePosition skipped its work because no context was attached.
        mPresenter.loadNearbyBrokerList();
    }

    MessageCallback callback = new MessageCallbackImpl() {
        @Override
        public void nearbyBrokerList(List<NearbyBrokerEntity> lists) {
            // Ends the pull-to-refresh animation before the rows change.
            mXListView.stopRefresh();
            mAdapter.updateData(lists);
        }
    };
    @Subscriber(tag = "nearby_phone")
    private void eventPhone(final String phone) {
        // The phone is prefixed with "" so a null value shows as the text "null" instead of
        // failing.
        final PopPhone popPhone = new PopPhone(getContext(),"" + phone);
        popPhone.show();
        popPhone.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.give_up_tv) {
                    popPhone.dismiss();
                    // The dialog is dismissed before dialling; the number is passed to RingUp as a
                    // "tel:" URI and as plain text.
                    RingUp.getInstance().call(getContext(), "tel:" + phone, phone, "");
                } else if (view.getId() == R.id.give_up_no) {
                    popPhone.dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets eventPhone receive events for the fragment's whole life, until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and location reload on every resume, in addition to the first load in
        // initViewsAndEvents.
        refresh(false);
    }
}
