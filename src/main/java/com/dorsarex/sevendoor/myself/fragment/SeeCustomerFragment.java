/*
 * Shows a paged, filterable list of customer-visit records whose visit type comes from the
 * fragment arguments. Every load goes through refresh, which resets mParam to page 1, or through
 * the list's load-more, which advances mParam.page; both hand mParam to the presenter, whose
 * callback fills or extends mAdapter and stops the list indicators. Filter choices confirmed in
 * mPop are written into mParam and mirrored as removable chips in mTagLayout; removing a chip
 * clears the matching field and reloads. Bus events, first visibility and a successful delete each
 * reload the list, and a proximity sensor, listened to between resume and pause, switches voice
 * playback mode while a clip plays.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.SeeCustomerDetailActivity;
import com.dorsarex.sevendoor.myself.activity.See_CustomerActivity;
import com.dorsarex.sevendoor.myself.adapter.SeeCustomerListAdapter;
import com.dorsarex.sevendoor.myself.adapter.SeeCustomerSelectAdapter;
import com.dorsarex.sevendoor.myself.bean.ConditionEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerListParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.pop.SelectSCConditionPop;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SeeCustomerFragment extends BaseFragment implements SensorEventListener {
    /**
     * Argument key for the visit type copied into mParam in initViewsAndEvents.
     */
    public static final String EXTRA_TYPE = "type";

    private XListView mXListView;

    private SeeCustomerListAdapter mAdapter;

    private SeeCustomerPresenter mPresenter;

    private TextView mSelectHintTv;
    private TagFlowLayout mTagLayout;

    private SelectSCConditionPop mPop;

    private SeeCustomerSelectAdapter mSelectAdapter;
    /**
     * Chips shown in mTagLayout; mSelectAdapter is constructed on this list, okClick refills it
     * and chip clicks remove from it.
     */
    private List<ConditionEntity> mSelectData = new ArrayList<>();
    /**
     * Request state shared by every load: the filters plus the page, reset to 1 by refresh and
     * advanced by load-more.
     */
    private SeeCustomerListParam mParam = new SeeCustomerListParam();

    private SensorManager mSensorManager;
    /**
     * Last proximity reading, compared with mProximiny's maximum range.
     */
    private float mCurrentProximiny;
    private Sensor mProximiny;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_see_customer, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from create until onDestroy, so the tagged subscribers below can reload the
        // list even while the fragment is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    /**
     * Edits, new records, new visits, reminder changes and completions posted on these tags all
     * reload page 1 without the loading view; the payload is ignored.
     */
    @Subscriber(tag = "event_modify_see_customer")
    private void modify(String id) {
        refresh(false);
    }

    @Subscriber(tag = "event_add_record")
    private void addRecord(String id) {
        refresh(false);
    }

    @Subscriber(tag = "event_add_see_customer")
    private void addSeeCustomer(String id) {
        refresh(false);
    }

    @Subscriber(tag = "event_modify_record_remind")
    private void modifyRecordRemind(String id) {
        refresh(false);
    }

    @Subscriber(tag = "event_complete_see_customer")
    private void complete(SeeCustomerParam param) {
        refresh(false);
    }

    @Override
    protected void initViewsAndEvents() {

        // The sensor is fetched here but only listened to between onResume and onPause.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        Bundle arguments = getArguments();
        // The fragment must be created with arguments; the type string becomes mParam's visit
        // filter and also decides in showEmpty which empty view is shown.
        String type = arguments.getString(EXTRA_TYPE);
        mParam.setVisit(type);

        mPresenter = new SeeCustomerPresenterImpl(this, callback);
        mSelectHintTv = (TextView) findViewById(R.id.select_hint_tv);
        mTagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new SeeCustomerListAdapter(getActivity(), null);

        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so mParam holds the last page asked for
                // until refresh puts it back to 1.
                mParam.page++;
                mPresenter.loadSeeCustomerList(true, mParam);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The adapter index is taken as position - 1, so tapping position 1 opens the
                // record at index 0.
                bundle.putString("id", mAdapter.getItem(position - 1).getId());
                ReadyGo.readyGo(getActivity(), SeeCustomerDetailActivity.class, bundle);
            }
        });

        mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the confirm action does anything; the delete result comes back through
                // callback.delSuc, which reloads the list.
                new SheildingPop(getActivity(), view, "确定删除？", "取消", "确定") {
                    @Override
                    public void onShieldingTa() {
                    }

                    @Override
                    public void onDeleteCurrent() {
                        mPresenter.deleteSeeCustomer(mAdapter.getItem(position - 1).getId());
                    }
                }.showPopupWindow();
                return true;
            }
        });

        mSelectAdapter = new SeeCustomerSelectAdapter(getContext(), mSelectData);
        mTagLayout.setAdapter(mSelectAdapter);
        mSelectAdapter.setClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removing a chip drops it from the shared list, shows the hint once no chips
                // remain, then clears the matching filter in mParam by condition key.
                ConditionEntity condition = mSelectData.remove(position);
                mSelectAdapter.notifyDataChanged();
                if (mSelectAdapter.getCount() == 0) {
                    mSelectHintTv.setVisibility(View.VISIBLE);
                }
                switch (condition.getKey()) {
                    case 1:
                        mParam.setStatus("");
                        break;
                    case 2:
                        mParam.setGoal("");
                        break;
                    case 3:
                        mParam.setLevel("");
                        break;
                    case 4:
                        // Purpose holds several values, so only the entry mPop maps this condition
                        // to is removed; a list left empty is set to null.
                        mParam.getPurpose().remove(mPop.getIntendIncrement(condition));
                        if (mParam.getPurpose().size() == 0) {
                            mParam.setPurpose(null);
                        }
                        break;
                    case 0:
                        mParam.setBuying_power(null);
                        break;
                }
                // Keeps mPop's selection in step with the chips; mPop is created further down but
                // is only read here at click time.
                mPop.cancelSelect(condition);
                refresh(false);
            }
        });

        mPop = new SelectSCConditionPop(getContext()) {
            @Override
            public void okClick(List<String> buyingPower, String status, String goal, String level, List<String> purpose, List<ConditionEntity> conditions) {

                // The hint is shown only when no condition is selected.
                if (!CommonUtil.isEmpty(conditions)) {
                    mSelectHintTv.setVisibility(View.GONE);
                } else {
                    mSelectHintTv.setVisibility(View.VISIBLE);
                }

                // Each confirm overwrites all five filters with mPop's values rather than merging
                // them with earlier ones.
                mParam.setBuying_power(buyingPower);
                mParam.setStatus(status);
                mParam.setGoal(goal);
                mParam.setLevel(level);
                mParam.setPurpose(purpose);

                // Refilled in place so the list object handed to mSelectAdapter stays the same.
                mSelectData.clear();
                mSelectData.addAll(conditions);
                mSelectAdapter.notifyDataChanged();

                refresh(false);
            }
        };

        findViewById(R.id.select_tv).setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on mSensorManager and mProximiny having been set in initViewsAndEvents.
        mSensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any clip still playing and ends sensor updates until the next
        // resume.
        if (VoicePlayClickListener.isPlaying) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        mSensorManager.unregisterListener(this);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.select_tv) {
                mPop.show();
            }
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load happens when the fragment first becomes visible, not when its view is
        // created.
        refresh(false);
    }

    /**
     * Starts over from page 1 and re-enables load-more, which a short or empty page may have
     * turned off; showLoading is true only for pull-to-refresh and after a delete.
     */
    public void refresh(boolean showLoading) {
        mParam.page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadSeeCustomerList(showLoading, mParam);
    }

    @Override
    public void showEmpty() {
        // With no chips and an empty visit type the activity's own empty view is used; any chip or
        // other visit type, null included, gets the local no-matching-results message.
        if (mSelectAdapter.getCount() == 0 && "".equals(mParam.getVisit())) {
            ((See_CustomerActivity) getActivity()).showEmpty();
        } else {
            super.showEmpty(R.layout.message, "没有对应筛选内容~", null);
        }
    }

    @Override
    public void showError() {
        ((See_CustomerActivity) getActivity()).showError();
    }

    /**
     * Presenter results arrive here: a first page replaces the adapter contents, later pages are
     * appended.
     */
    SeeCustomerCallback callback = new SeeCustomerCallbackImpl() {
        @Override
        public void refreshRefundList(List<SeeCustomerEntity> seeCustomers) {
            ((See_CustomerActivity) getActivity()).restore();
            mAdapter.updateData(seeCustomers);
            // A first page shorter than 5 rows is taken as the last one: with 3 rows load-more is
            // turned off, with 5 it stays on.
            if (seeCustomers.size() < 5) {
                mXListView.setPullLoadEnable(false);
            } else {
                mXListView.setPullLoadEnable(true);
            }
        }

        @Override
        public void addMoreRefundList(List<SeeCustomerEntity> seeCustomers) {
            // An empty or missing later page ends paging until the next refresh; otherwise rows
            // are appended to the adapter's own list and redrawn.
            if (CommonUtil.isEmpty(seeCustomers)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                mAdapter.getDatas().addAll(seeCustomers);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Both pull indicators are stopped, since nothing here records whether a refresh or a
            // load-more started the request.
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void delSuc(String id) {
            super.delSuc(id);
            // After a delete the list reloads from page 1 with the loading view.
            refresh(true);
        }
    };

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the distance reading; while a clip plays, a reading at the sensor's maximum
        // range selects playVoice mode 0 and any closer reading selects mode 2.
        mCurrentProximiny = event.values[0];
        if (VoicePlayClickListener.isPlaying) {
            if (mCurrentProximiny == mProximiny.getMaximumRange()) {
                mAdapter.playVoice(null, 0);
            } else {
                mAdapter.playVoice(null, 2);
            }
        }
    }
}
