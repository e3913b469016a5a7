/*
 * Task workbench screen. A sticky HouseBean event sets the current house. For super-role houses it
 * shows the counselor filter and the statistics button and loads counselors, and for every house
 * it loads the task-status menus. httpStatusData posts the house and counselor to the server and
 * rebuilds the ViewPager with one MyTaskWorkChildFragment per status, keeping the previously
 * selected tab where it still exists. Counselor choices, ChangeStatusNotify and OnStatusEvent
 * events all reload the menus. The event handlers, click listeners and request callbacks share
 * bean, mCheckedHouse, mCounselor_id and mParams, and bean and mCheckedHouse must be set by
 * onHouseSelected before a reload, the search click or getFragments runs.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.mytask.activity.TaskStatusChangeActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.TaskWorkSearchActivity;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkMenuEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.OnStatusEvent;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.myself.mytask.pop.PopTaskCounselorList;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 任务工作台
 */
public class MyTaskWorkFragment extends BaseFragment implements PopTaskCounselorList.OnCheckPosition {


    Unbinder unbinder;
    @BindView(R.id.ll_sreach)
    RelativeLayout mLlSreach;
    @BindView(R.id.tv_consultant)
    TextView mTvConsultant;
    @BindView(R.id.relave_consult)
    RelativeLayout mRelaveConsultant;
    @BindView(R.id.ralave_counselor)
    RelativeLayout mRalaveCounselor;
    @BindView(R.id.sliding_tabs)
    XTabLayout mSlidingTabs;
    @BindView(R.id.text_edit_menu)
    TextView mTextEditMenu;
    @BindView(R.id.vp_down)
    ViewPager mVpDown;
    @BindView(R.id.statistical)
    Button statistical;
    /**
     * The house from the latest onHouseSelected; httpStatusData sends its id.
     */
    private HouseBean mCheckedHouse;

    /**
     * Shared parameter map that httpStatusData and httpCounselor each clear before filling, so
     * each request starts from only its own keys.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Status entries from the latest successful menu response, indexed by page position for tab
     * labels and tag_type and sent whole to the status-change screen.
     */
    List<MyTaskWorkMenuEntity.DataBean> mMyTaskWorkMenuList = new ArrayList<>();
    /**
     * Backing list handed to PopTaskCounselorList in initView; httpCounselor refills this same
     * instance in place rather than replacing it.
     */
    private List<TaskCounselorEntity> mCounselor_list = new ArrayList<>();
    /**
     * An empty id means no single counselor is chosen; super-role users send this value as
     * counselor_id.
     */
    private String mCounselor_id = "";
    private TaskCounselorEntity mTaskCounselorEntity;
    private String mCounselor_name = "全部顾问";
    private int mHouse_id;
    /**
     * Status of the selected page, passed to the search screen; set to "0" on each reload and
     * updated when the user changes page.
     */
    String tag_type;
    PopTaskCounselorList mPopTaskCounselorList;
    int status = 0;
    private HouseBean mBean;
    private HouseBean bean;
    /**
     * Kept so that each reload can remove the old listener before adding a new one; otherwise
     * listeners would accumulate.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * The listeners read shared fields when clicked, so they use whatever house, counselor and
     * tag_type are current at that moment.
     */
    @Override
    protected void setListener() {
        mTextEditMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), TaskStatusChangeActivity.class);
                // The whole menu list is serialized, so the status-change screen gets the same
                // entries that are shown as tabs.
                intent.putExtra("task_flag", FastJsonUtils.objectToJson(mMyTaskWorkMenuList));
                startActivity(intent);

            }
        });
        mLlSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(getActivity(),"home_mytaskworkbenchsearch");
                Intent intent = new Intent(getActivity(), TaskWorkSearchActivity.class);
                intent.putExtra("tag_type", tag_type);

                // Super-role users search with the counselor picked in the popup, or an empty id
                // for all of them; other users are limited to their own broker_uid from
                // preferences. bean must already be set by onHouseSelected.
                if (bean.getBroker_role().equals("super")) {

                    intent.putExtra("counselor_id", mCounselor_id);
                }
                else{
                    intent.putExtra("counselor_id", PreferencesUtils.getString(getActivity(), "broker_uid"));
                }
                startActivity(intent);


            }
        });

        mRelaveConsultant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the counselor popup anchored to the consultant label.
                mPopTaskCounselorList.showSelfDowm(mTvConsultant);
            }
        });

        statistical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadyGo.readyGo(getActivity(), StatisticalActivity.class);
            }
        });


    }

    /**
     * Registering here lets an already-posted sticky HouseBean arrive at once; onDestroyView
     * unregisters. The "manager" argument sets the first statistics-button state, and
     * onHouseSelected later overrides it from the house's broker role; getArguments must not be
     * null.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mTvConsultant.setText(mCounselor_name);
        mPopTaskCounselorList = new PopTaskCounselorList(getActivity(), mCounselor_list, mTvConsultant);

            if (TextUtils.equals(getArguments().getString("manager"), "super")) {
                statistical.setVisibility(View.VISIBLE);
            } else {
                statistical.setVisibility(View.GONE);
            }

    }


    /**
     * Sticky, so the last posted house reaches this fragment even if it was posted before
     * registration. The counselor filter and statistics button are shown only for the "super"
     * role, while the menus are reloaded for every role.
     */
    @Subscribe(sticky = true,threadMode =  ThreadMode.MAIN)
    public void onHouseSelected(HouseBean bean) {
        mHouse_id = bean.getHouses_id();
        this.bean = bean;
            if (bean != null) {
                int houses_id = bean.getHouses_id();
                if (bean.getBroker_role().equals("super")) {

                        mRalaveCounselor.setVisibility(View.VISIBLE);
                    // The counselor list loads alongside the status menus, and both requests fill
                    // the shared mParams.
                    httpCounselor(houses_id);
                    statistical.setVisibility(View.VISIBLE);
                } else {
                    mRalaveCounselor.setVisibility(View.GONE);
                    statistical.setVisibility(View.GONE);
                }
                // Must be set before httpStatusData, which reads its house id.
                mCheckedHouse = bean;
                httpStatusData();
            }

        }


    /**
     * Records the chosen counselor as the filter and reloads the menus. Picking the
     * all-consultants entry built in httpCounselor gives id "", which restores the unfiltered
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(TaskCounselorEntity entity) {
        Utils.count(getActivity(),"home_mytaskworkbenchchooseconsultant");
        mCounselor_id = entity.getCounselor_id();
        httpStatusData();
    }
    /**
     * Any status-change notification reloads the menus with the current house and counselor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(ChangeStatusNotify notify) {
        httpStatusData();
    }
    /**
     * 获取列表数据
     */
    public void httpStatusData() {
        // Example: house 12 with no counselor picked gives a JSON object with house_id 12 and
        // counselor_id "", sent as the single form field "data".
        mParams.clear();
        mParams.put("house_id", mCheckedHouse.getHouses_id());
        // The same role split as the search click, so the tabs and the search use the same
        // counselor.
        if (bean.getBroker_role().equals("super")) {

            mParams.put("counselor_id", mCounselor_id);

        }else{
            mParams.put("counselor_id", PreferencesUtils.getString(getActivity(), "broker_uid"));
        }
        JSONObject json_r = new JSONObject(mParams);
        String data = json_r.toString();
        // The stored app_id is sent as a bearer token in the Authorization header.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/4025/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", data)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {


                try {

                    final JSONObject jo = new JSONObject(s);
                    // Only "100000" rebuilds the tabs and "600001" logs the user out. Any other
                    // status, or an exception while parsing, leaves the existing tabs as they are.
                    if (jo.getString("status").equals("100000")) {
                        // The views are looked up again from the fragment's root view before use.
                        mSlidingTabs = (XTabLayout) getView().findViewById(R.id.sliding_tabs);
                        mVpDown = (ViewPager) getView().findViewById(R.id.vp_down);


                        MyTaskWorkMenuEntity myTaskWorkMenuEntity = new Gson().fromJson(s, MyTaskWorkMenuEntity.class);
                        List<MyTaskWorkMenuEntity.DataBean> list = myTaskWorkMenuEntity.getData();

                        // 记录viewpager 选中的pager position
                        final int savePosition = mSlidingTabs.getSelectedTabPosition();
                        // The list is refilled in place because the page listener, the edit-menu
                        // click and getFragments all read this field.
                        mMyTaskWorkMenuList.clear();
                        mMyTaskWorkMenuList.addAll(list);

                        // A new adapter on every reload recreates the child fragments with the
                        // current house, role and counselor arguments.
                        final BaseFragmentAdapter adapter = getFragments(mMyTaskWorkMenuList);
                        mVpDown.setAdapter(adapter);
                        // scrollable tab mode
                        mSlidingTabs.setTabMode(0);
                        mSlidingTabs.setupWithViewPager(mVpDown);

                        // The tab strip is taken as the tab layout's first child. It gets dividers
                        // between tabs with 70 px padding.
                        LinearLayout linearLayout = (LinearLayout) mSlidingTabs.getChildAt(0);
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_divider_vertical));
                        linearLayout.setDividerPadding(70);

                        // The page listener is attached only further down, so re-selecting the
                        // saved tab does not change tag_type. It stays "0" until the next page
                        // selection.
                        tag_type = "0";
                        // If the new menu has fewer tabs than the saved position (for example
                        // position 4 with 3 statuses), getTabAt returns null and no tab is
                        // re-selected.
                        XTabLayout.Tab savedTab = mSlidingTabs.getTabAt(savePosition);
                        if (savedTab != null) {
                            savedTab.select();
                        }

                        adapter.notifyDataSetChanged();
                        mVpDown.removeOnPageChangeListener(mPageChangeListener);
                        mPageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                                // Maps the page to its menu entry; for example, page 2 sets the
                                // third entry's status.
                                tag_type = mMyTaskWorkMenuList.get(position).getStatus();

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        mVpDown.addOnPageChangeListener(mPageChangeListener);

                    } else if (jo.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }

                } catch (Exception e) {

                }


            }
        });

    }


    /**
     * Loads the counselors of a house into mCounselor_list behind a synthetic "all consultants"
     * entry with an empty id, so the popup's first option clears the filter. The subscription is
     * stored in the inherited mSubscriptions.
     */
    public void httpCounselor(int house_id) {
        mParams.clear();
        mParams.put("house_id", house_id);

        Subscription s = NetWork.list(
                "v3/4030/android",
                mParams,
                TaskCounselorEntity.class)
                .subscribe(new CusSubsciber<List<TaskCounselorEntity>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<TaskCounselorEntity> taskCounselorEntities) {

                        mTaskCounselorEntity = new TaskCounselorEntity();
                        mTaskCounselorEntity.setCounselor_id("");
                        mTaskCounselorEntity.setCounselor_name("全部顾问");
                        // Clearing first keeps repeated house selections from adding duplicate
                        // entries.
                        mCounselor_list.clear();
                        mCounselor_list.add(mTaskCounselorEntity);
                        mCounselor_list.addAll(taskCounselorEntities);
                    }
                });

        mSubscriptions.add(s);
    }

    /**
     * Builds one child fragment per status, passing its position, status, the counselor id, the
     * house id and the broker role. Tab labels are the entry's count, a newline, then its status
     * name, read from mMyTaskWorkMenuList, which is the list passed in by httpStatusData.
     */
    private BaseFragmentAdapter getFragments(List<MyTaskWorkMenuEntity.DataBean> list) {
        List<Fragment> data = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MyTaskWorkChildFragment myTaskWorkChildFragment = new MyTaskWorkChildFragment();
            Bundle args = new Bundle();
            args.putInt("pager_position", i);
            args.putString("tag_type", list.get(i).getStatus());
            // The counselor id is fixed when the fragment is created, so later counselor changes
            // reach the children only through the reload that rebuilds them.
            args.putString("tag_counselor", mCounselor_id);
            args.putInt("houses_id",bean.getHouses_id());
            args.putString("broker_role", bean.getBroker_role());

            myTaskWorkChildFragment.setArguments(args);
            data.add(myTaskWorkChildFragment);

            names.add(mMyTaskWorkMenuList.get(i).getNumber() + "\n" + mMyTaskWorkMenuList.get(i).getStatus_name());
        }

        return new BaseFragmentAdapter(getChildFragmentManager(), data, names);

    }

    /**
     * OnStatusEvent reloads the menus, just like ChangeStatusNotify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBean(OnStatusEvent statusBean) {
        httpStatusData();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Unregistering here matches the registration in initView, so events stop after the views
        // are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fargment_task_work;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Left empty; counselor changes reach this fragment through
     * onRefreshData(TaskCounselorEntity).
     */
    @Override
    public void onItem(int position) {

    }
}
