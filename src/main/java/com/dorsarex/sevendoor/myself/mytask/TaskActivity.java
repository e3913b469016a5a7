/*
 * A tabbed workbench screen in which a radio group picks one of several fragments shown in one
 * frame container, and the title, a request type string and a floating invite button follow the
 * picked tab. On creation it binds views, registers with two event buses, shows the task tab, then
 * requests the project list. The first house in the response is posted sticky and passed to
 * onHouseSelected, and the task fragment is rebuilt so its arguments carry that house's role.
 * Later house changes come in by event and go through the same onHouseSelected, which stores id,
 * name, role and the super-admin flag, hides the tabs that role may not see, and sets the title
 * and type again. Fragments are hidden rather than removed when tabs switch, so each keeps its
 * state.
 */
package com.dorsarex.sevendoor.myself.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleActivity;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.myself.mytask.fragment.AppointmentBrokerFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.ClientStatisticalFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.HouseDataFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.MyTaskWorkFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.StepFragment;
import com.dorsarex.sevendoor.myself.workteam.BuyerBean;
import com.dorsarex.sevendoor.myself.workteam.CounselorsBean;
import com.dorsarex.sevendoor.myself.workteam.GuestDataFragment;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.myself.workteam.ProjectListActivity;
import com.dorsarex.sevendoor.myself.workteam.ProjectListBean;
import com.dorsarex.sevendoor.myself.workteam.TeamWorkFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.DragFloatActionButton;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is both the radio group's listener and the click listener for the back icon and the
 * house chooser, so all of those go through onCheckedChanged and widgetClick.
 */
public class TaskActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_choose_house)
    TextView tvChooseHouse;
    @BindView(R.id.rl_choose_house)
    AutoRelativeLayout rlChooseHouse;
    @BindView(R.id.afl_layout)
    AutoFrameLayout aflLayout;
    @BindView(R.id.rb_task)
    RadioButton rbTask;  //我的任务
    @BindView(R.id.rb_team)
    RadioButton rbTeam;  //团队
    @BindView(R.id.rb_client)
    RadioButton rbClient;  //客户
    @BindView(R.id.appointment_broker_rbtn)
    RadioButton appointmentRbtn;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;  //标签容器
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_statistical)
    RadioButton rbStatistical;
    @BindView(R.id.rb_house)
    RadioButton mRbHouse;
    /**
     * Set in initView, which must run before any tab switch because every switch begins a
     * transaction on it.
     */
    private FragmentManager mManager;
    private MyTaskWorkFragment sTask;
    private TeamWorkFragment sTeam;
    private ClientStatisticalFragment sCLient;
    private StepFragment stepFragment;
    private AppointmentBrokerFragment sAppointmentBroker; //邀约经纪人
    private GuestDataFragment mData;
    private HouseDataFragment mHouseDataFragment;
    /**
     * Sent as "type" by requestProject and passed to ProjectListActivity as "project_type". The
     * task, team and client tabs set it to "", "team" and "count"; the other tabs leave the
     * previous value in place.
     */
    private String mType = ""; //项目的类型 默认为空字符
    /**
     * Stays false until the task tab is first picked. That first pick, made by initFirst during
     * setup, is not counted; every later pick of the task tab calls Utils.count.
     */
    private boolean isType = false;
    private DragFloatActionButton mAlertWindowImagebtn;
    private String houseName;  //楼盘名称
    /**
     * Stays -1 until a house is selected. A fragment created before that, such as the data or
     * house tab opened while loading, gets the string "-1" as its id.
     */
    private int checkedHouseID = -1;
    /**
     * Tag for the simple-eventbus subscriber isShowFloatBtn; the event value true means the invite
     * list is empty.
     */
    public final static String EVENT_IS_EMPTY_BUTTON = "is_show_button";
    /**
     * Tag for the simple-eventbus subscriber modifyProject, which takes the newly chosen
     * HouseBean.
     */
    public final static String MODIFY_PROJECT = "modify_project"; //选择楼盘

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks the views up
        // inside it.
        setContentView(bindLayout());
        //透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // Two buses are used: simple-eventbus delivers to the tagged @Subscriber methods and
        // greenrobot to the @Subscribe methods. Both are unregistered in onDestroy.
        EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // setListener runs after initView, so the rbTask.setChecked(true) made during setup fires
        // no listener; only the direct onCheckedChanged call inside initFirst switches the
        // fragment.
        initView();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    /**
     * On the statistical tab the back icon does not finish the activity; it posts a sticky
     * BuyerBean instead, the same as the back key in onKeyDown.
     */
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (rbStatistical.isChecked()) {
                    org.greenrobot.eventbus.EventBus.getDefault()
                            .postSticky(new BuyerBean());
                } else {
                    finish();
                }
                break;
            case R.id.rl_choose_house:  //选择项目
                // The chooser gets the current tab's type and the id of the house now checked.
                Intent i = new Intent(this, ProjectListActivity.class);
                i.putExtra("project_type", mType);
                i.putExtra("checked_id", checkedHouseID);
                startActivity(i);
                break;
        }
    }

    public void initView() {
        mManager = getSupportFragmentManager();
        tvTitle.setText("我的任务");
        // This button is not bound by ButterKnife and is looked up here. Its click builds
        // GetPeopleParams from the current house id and name plus the logged-in user's phone and
        // broker name.
        mAlertWindowImagebtn = (DragFloatActionButton) findViewById(R.id.alert_window_imagebtn);
        mAlertWindowImagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                GetPeopleParams mDetail = new GetPeopleParams();
                mDetail.setHouse_id(String.valueOf(checkedHouseID));
                mDetail.setTitle(houseName);
                mDetail.setContact_mobile(MyApplication.getInstance().getCurrentUser().getData().getPhone());
                mDetail.setContact_name(MyApplication.getInstance().getCurrentUser().getData().getBroker_name());
                bundle.putParcelable("mDetail", mDetail);
                ReadyGo.readyGo(getContext(), GetPeopleActivity.class, bundle);
            }
        });
        // initFirst runs before the request, so the task fragment shows while loading. It is built
        // while broker_role is still null, so its "manager" argument is the string "null", and
        // requestProject replaces it later.
        initFirst();
        requestProject();
    }

    //EventBus 控制邀约浮窗按钮的显示
    @Subscriber(tag = EVENT_IS_EMPTY_BUTTON)
    private void isShowFloatBtn(boolean empty) {
        // true (the list is empty) hides the button and false shows it.
        if (empty) {
            mAlertWindowImagebtn.setVisibility(View.GONE);
        } else {
            mAlertWindowImagebtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取接口的楼盘
     */
    private void requestProject() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 is fetched, and only its first house is used.
        map.put("page", 1);   //页码
        map.put("type", mType);  //铺排类型：空:默认、count：客户统计、team：团队管理
        showProgressDialog();
        // onNext handles the data and onCompleted closes the progress dialog. On error, a
        // network-error view is shown whose click calls requestProject again.
        NetWork.json("v3/4024/android", map).subscribe(new CusSubsciber<String>() {

            @Override
            public void onCompleted() {
                super.onCompleted();  //关闭弹框
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestProject();
                    }
                });
            }

            @Override
            public void onNext(String response) {
                restore();

                ProjectListBean mProjectListBean = FastJsonUtils.json2Bean(response, ProjectListBean.class);
                // A response that does not parse or that holds an empty house list leaves the
                // screen on its initial state.
                if (mProjectListBean != null) {
                    List<HouseBean> list = mProjectListBean.getHouses_list();
                    if (list.size() > 0) {  //页面显示第一个楼盘
                        HouseBean mHouseBean = list.get(0);

                        // Posted sticky, so subscribers that register later, such as fragments not
                        // yet created, still receive the first house.
                        org.greenrobot.eventbus.EventBus.getDefault()
                                .postSticky(mHouseBean);

                        // This must run before the task fragment is rebuilt, because it sets the
                        // broker_role that the new fragment's arguments read.
                        onHouseSelected(mHouseBean);
                        // Removing and nulling sTask makes getCheckedFragment build a fresh one
                        // with the loaded role. initFirst then adds and shows it.
                        if (sTask != null) {
                            mManager.beginTransaction().remove(sTask).commit();
                            sTask = null;
                        }
                        initFirst();
                    }
                }
            }
        });
    }

    /**
     * onCheckedChanged is called directly because setChecked fires the listener only when the
     * checked state changes, and no listener exists during setup.
     */
    private void initFirst() {
        //默认选中我的任务
        onCheckedChanged(rgGroup, R.id.rb_task);
        // If the task tab was not already checked and the listener is attached, this fires
        // onCheckedChanged a second time.
        rbTask.setChecked(true);
    }

    public int bindLayout() {
        return R.layout.activity_task;
    }

    public void setListener() {
        rgGroup.setOnCheckedChangeListener(this);
        rlChooseHouse.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Fragments are created once and then reused. Their arguments keep the house id, name and role
     * from first creation; later house switches do not rewrite them. The task fragment alone is
     * made again once the first house has loaded, so it gets that house's role. Ids not listed
     * return null.
     */
    public Fragment getCheckedFragment(int checkedId) { // 根据标签的id切换Fragment
        Fragment fragment = null;
        switch (checkedId) {
            case R.id.rb_task:
                if (sTask == null) {
                    Bundle bundle = new Bundle();
                    // "" + broker_role gives "null" while no house has loaded yet.
                    bundle.putString("manager", "" + broker_role);
                    sTask = new MyTaskWorkFragment();
                    sTask.setArguments(bundle);
                }
                fragment = sTask;
                break;
            case R.id.rb_team:
                if (sTeam == null) {
                    sTeam = new TeamWorkFragment();
                }
                fragment = sTeam;
                break;
            case R.id.rb_client:
                if (sCLient == null) {
                    sCLient = new ClientStatisticalFragment();
                }
                fragment = sCLient;
                break;
            case R.id.appointment_broker_rbtn:
                if (sAppointmentBroker == null) {
                    Bundle bundle = new Bundle();
                    // The id and name are taken from the house selected when the fragment is first
                    // created, for example "-1" and "null" before loading.
                    bundle.putString("id", "" + checkedHouseID);
                    bundle.putString("name", "" + houseName);
                    bundle.putString("manager", "" + broker_role);
                    bundle.putString("invitation_type", "");
                    sAppointmentBroker = new AppointmentBrokerFragment();
                    sAppointmentBroker.setArguments(bundle);
                }
                fragment = sAppointmentBroker;
                break;
            case R.id.rb_data:
                if (mData == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + checkedHouseID);
                    mData = new GuestDataFragment();
                    mData.setArguments(bundle);
                }
                fragment = mData;
                break;
            case R.id.rb_statistical:
                if (stepFragment == null) {
                    stepFragment = new StepFragment();
                }
                fragment = stepFragment;
                break;
            case R.id.rb_house:
                if (mHouseDataFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + checkedHouseID);
                    mHouseDataFragment = new HouseDataFragment();
                    mHouseDataFragment.setArguments(bundle);
                }
                fragment = mHouseDataFragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This first switch only sets the title, mType and the task-tab count. The fragment swap
        // below is the same for every tab.
        switch (checkedId) {
            case R.id.rb_task://我的任务
                if (isType) {
                    Utils.count(getContext(), "home_mytaskworkbench");
                } else {
                    isType = true;
                }
                mType = "";
                // The title gets a role suffix only for the roles counselor and super; flag picks
                // which suffix.
                if (!TextUtils.isEmpty(broker_role) && ("counselor".equals(broker_role) || "super".equals(broker_role))) {
                    tvTitle.setText(flag ? "我的任务(超级管理员)" : "我的任务(置业顾问)");
                } else {
                    tvTitle.setText("我的任务");
                }
                break;
            case R.id.rb_team://团队
                Utils.count(this, "home_mytaskworkbenchteammanagement");
                mType = "team";
                tvTitle.setText("团队管理");
                break;
            case R.id.rb_client://客户
                Utils.count(this, "home_mytaskworkbenchcustomerstatistics");
                mType = "count";
                tvTitle.setText("客户统计");
                break;
            case R.id.appointment_broker_rbtn://邀约经纪人
                tvTitle.setText("邀约经纪人");
                break;
            case R.id.rb_data://资料
                tvTitle.setText("对客资料");
                break;
            case R.id.rb_statistical://踩盘管理
                tvTitle.setText(flag ? "踩盘管理(超级管理员)" : "踩盘管理(置业顾问)");
                break;
            case R.id.rb_house:  //楼盘动态
                tvTitle.setText("楼盘动态");
                break;
        }
        // Each added fragment is hidden, then the chosen one is added to afl_layout on its first
        // use and shown, all in one commit.
        FragmentTransaction transaction = mManager.beginTransaction();
        List<Fragment> fragments = mManager.getFragments();
        // getFragments may return null or hold null entries, so both are checked.
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null && f.isAdded()) {
                    transaction.hide(f);
                }
            }
        }
        Fragment checkedFragment = getCheckedFragment(checkedId);
        if (!checkedFragment.isAdded()) {
            transaction.add(R.id.afl_layout, checkedFragment);
        }
        transaction.show(checkedFragment);
        transaction.commit();

        // The float button can only be visible on the invite tab, and there only when that
        // fragment reports a non-empty list. Every other tab hides it.
        switch (checkedId) {
            case R.id.appointment_broker_rbtn:  //根据邀约列表是否为空设置浮窗可见性
                isShowFloatBtn(sAppointmentBroker.isEmpty());
                break;
            default:
                mAlertWindowImagebtn.setVisibility(View.GONE);
                break;

        }
    }

    //楼盘点击
    public void onHouseSelected(HouseBean entity) {
        // A null house is ignored and the current selection stays.
        if (entity == null) {
            return;
        }
        checkedHouseID = entity.getHouses_id();  //楼盘ID
        houseName = entity.getHouses_name();
        //红点显示
        int allCustomerCount = entity.getBuyer_count();
        // INVISIBLE, not GONE, keeps the red point's space in the layout when there are no buyers.
        ivRedPoint.setVisibility(allCustomerCount > 0 ? View.VISIBLE : View.INVISIBLE);

        //权限名称 super:超级管理员
        broker_role = entity.getBroker_role();
        // flag is true only for the role "super"; TextUtils.equals also handles a null role.
        flag = TextUtils.equals(broker_role, "super");
        String houses_name = entity.getHouses_name();
        if (!TextUtils.isEmpty(houses_name)) {
            // Names longer than 5 characters are cut to 5 and an ellipsis is added, so a
            // 7-character name shows as its first 5 characters plus "…".
            if (houses_name.length() > 5) {
                houses_name = houses_name.substring(0, 5) + "…";
            }
        }
        tvChooseHouse.setText(houses_name);

        // Before layout getWidth returns 0, so adjustTvTextSize returns at once and the size is
        // left unchanged.
        adjustTvTextSize(tvChooseHouse, tvChooseHouse.getWidth(), houses_name);

        //超级管理员：团队管理、对客资料、楼盘动态
        rbTeam.setVisibility(flag ? View.VISIBLE : View.GONE);
        rbData.setVisibility(flag ? View.VISIBLE : View.GONE);
        mRbHouse.setVisibility(flag ? View.VISIBLE : View.GONE);
        rbClient.setVisibility(flag ? View.GONE : View.VISIBLE);  //如果不是超级管理员
        // If the role no longer shows the checked tab, the task tab is checked. Through the
        // listener, this also swaps the fragment.
        if (!flag && (rbTeam.isChecked() || rbData.isChecked() || mRbHouse.isChecked())) {
            rbTask.setChecked(true);
        }
        // The role may have changed, so the title and mType are set again for whichever tab is
        // checked, without switching fragments.
        if (rbTask.isChecked()) {
            if (!TextUtils.isEmpty(broker_role) && ("counselor".equals(broker_role) || "super".equals(broker_role))) {
                tvTitle.setText(flag ? "我的任务(超级管理员)" : "我的任务(置业顾问)");
            } else {
                tvTitle.setText("我的任务");
            }
            mType = "";  //切换楼盘时候，此处也要重置类型
        } else if (rbTeam.isChecked()) {
            tvTitle.setText("团队管理");
            mType = "team";
        } else if (rbData.isChecked()) {
            tvTitle.setText("对客资料");
        } else if (rbClient.isChecked()) {
            tvTitle.setText("客户统计");
            mType = "count";
        } else if (appointmentRbtn.isChecked()) {
            tvTitle.setText("邀约经纪人");
        } else if (rbStatistical.isChecked()) {
            tvTitle.setText(flag ? "踩盘管理(超级管理员)" : "踩盘管理(置业顾问)");
        }
    }

    /**
     * Both are set only by onHouseSelected and read by getCheckedFragment and the tab titles. They
     * are null and false until a house is selected.
     */
    String broker_role;
    boolean flag;

    //EventBus 切换楼盘  改变title
    @Subscriber(tag = MODIFY_PROJECT)
    private void modifyProject(HouseBean entity) {
        // onHouseSelected sets the text and id again, so the shown name ends up truncated.
        tvChooseHouse.setText(entity.getHouses_name());
        checkedHouseID = entity.getHouses_id();
        onHouseSelected(entity);
    }

    //缩小字号直到文本适应TextView宽度
    private void adjustTvTextSize(TextView tv, int tvWidth, String text) {
        // Padding and a 10px margin are taken off the width first. For example, 200px with 10px
        // padding on each side leaves 170px.
        tvWidth -= tv.getPaddingLeft() + tv.getPaddingRight() + 10; // 额外留出10px余量
        if (tvWidth <= 0) {
            return;
        }
        TextPaint tpPaint = new TextPaint(tv.getPaint());
        float srcSize = tpPaint.getTextSize();
        // The size drops 1px at a time until the text fits. It starts from the view's current
        // size, so a size once reduced does not grow back for a shorter name.
        while (tpPaint.measureText(text) > tvWidth) {
            srcSize--;
            tpPaint.setTextSize(srcSize);
        }
        // srcSize comes from the Paint and is in pixels, so it is set back in px units, not sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, srcSize);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies to the back key only while the statistical tab is checked. super is skipped, so
        // back does not finish the activity; it posts the same sticky BuyerBean as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && rbStatistical.isChecked()) {   //踩盘管理页面拦截返回键
            org.greenrobot.eventbus.EventBus.getDefault()
                    .postSticky(new BuyerBean());
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Any CounselorsBean posted on greenrobot finishes this screen; the event's content is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivitys(CounselorsBean activity) {
        finish();
    }

    /*******
     * 重新选中我的任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivitys(HoustActListEntity activity) {
        //默认选中我的任务
        onCheckedChanged(rgGroup, R.id.rb_task);
        // The fragment was already switched by the direct call; if the task tab was not checked,
        // setChecked makes the listener run the switch again.
        rbTask.setChecked(true);
    }
}
