/*
 * Shows the signed-in broker's profile screen: header details, wallet and pending-commission
 * totals, and rows that open other screens. Profile data comes from MyApplication's current user;
 * if there is none, the presenter loads it, and the callback stores it and calls getdata again to
 * fill the header. Once a user is present, getM posts the city id to fetch the money totals and a
 * service phone number. onResume and onHiddenChanged start this refresh while an app_id is stored,
 * and a "changed_city" EventBus event refreshes only the totals. Most rows first pass a login
 * check (getLogin) or an account-status check (getStatus).
 */
package com.dorsarex.sevendoor.myself;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.SendtotalmoneyEntity;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_VipActivity;
import com.dorsarex.sevendoor.myself.activity.ErweimaActivity;
import com.dorsarex.sevendoor.myself.activity.IdentityActivity;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;
import com.dorsarex.sevendoor.myself.activity.MyResumeActivity;
import com.dorsarex.sevendoor.myself.activity.MyWCActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletActivity;
import com.dorsarex.sevendoor.myself.activity.My_Ally_NewActivity;
import com.dorsarex.sevendoor.myself.activity.My_Integral_NewActivity;
import com.dorsarex.sevendoor.myself.activity.SettingActivity;
import com.dorsarex.sevendoor.myself.activity.Setting_feedbackActivity;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.myself.bean.TotalMoneyParam;
import com.dorsarex.sevendoor.myself.mine.MineCollectionActivity;
import com.dorsarex.sevendoor.myself.mine.MineRecommandActivity;
import com.dorsarex.sevendoor.myself.money.MyNoauditMoneyActivity;
import com.dorsarex.sevendoor.myself.pop.ShareErweimaPop;
import com.dorsarex.sevendoor.onedoor.CallOneDoorActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.UnknownHostException;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MySelfFragment extends BaseFragment {
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.image_two_dimension)
    ImageView mImageTwoDimension;
    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_invite)
    TextView mTextInvite;
    @BindView(R.id.text_leavl)
    TextView mTextLeavl;
    @BindView(R.id.linear_info)
    LinearLayout mLinearInfo;
    @BindView(R.id.image_top)
    ImageView mImageTop;
    @BindView(R.id.linear_total)
    LinearLayout mLinearTotal;
    @BindView(R.id.text_total)
    TextView mTextTotal;
    @BindView(R.id.linear_toutiao)
    LinearLayout mLinearToutiao;
    @BindView(R.id.linear_noaudit_commisson)
    LinearLayout mLinearNoauditCommisson;
    @BindView(R.id.text_noaudit_commisson)
    TextView mTextNoauditCommisson;
    @BindView(R.id.text_myjifen)
    TextView mTextMyjifen;
    @BindView(R.id.text_mypublish)
    TextView mTextMypublish;
    @BindView(R.id.text_myally)
    TextView mTextMyally;
    @BindView(R.id.text_myclient)
    TextView mTextMyclient;
    @BindView(R.id.linear_resume)
    LinearLayout mLinearResume;
    @BindView(R.id.linear_collect)
    LinearLayout mLinearCollect;
    @BindView(R.id.linear_address)
    LinearLayout mLinearAddress;
    @BindView(R.id.linear_share_qishanmen)
    LinearLayout mLinearShareQishanmen;
    @BindView(R.id.linear_suggest)
    LinearLayout mLinearSuggest;
    @BindView(R.id.setting_help)
    LinearLayout mSettingHelp;
    @BindView(R.id.linear_vip)
    LinearLayout mLinearVip;
    @BindView(R.id.linear_onedoor)
    LinearLayout mLinearOnedoor;
    @BindView(R.id.linear_setting)
    LinearLayout mLinearSetting;
    @BindView(R.id.linear_notlogin)
    LinearLayout mLinearNotlogin;
    @BindView(R.id.linear_hadlogin)
    LinearLayout mLinearHadlogin;
    @BindView(R.id.linear_phone)
    LinearLayout mLinearPhone;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding clears
     * the bound view fields, so the null check in getdata catches callbacks that arrive after the
     * view is gone.
     */
    Unbinder unbinder;
    private PopWindowLogin pop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so changedCity can fire while the
        // fragment has no view.
        EventBus.getDefault().register(this);

        // The callback field is an instance initializer, so it already exists when onCreate runs
        // and can be handed to the presenter here.
        mPresenterD = new MySelfPresenterDImpl(this,callback);
    }

    /**
     * Presenter that loads the user profile and reports it through callback.getUserInfo.
     */
    private MySelfPresenterD mPresenterD;
    /**
     * Cached copy of the current user, set by getdata and read by the ally, address and VIP
     * handlers. It stays null until getdata has run with a loaded user, and those handlers check
     * for that.
     */
    BrokerEntity brokerEntity;
    String broker_status;
    /**
     * Number dialled by the phone row. It starts with this default and is replaced by the
     * telephone field of each successful getM response.
     */
    private String mServicePhone = "400-000-0000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params come only from the root of the layout file
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_myself, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs the base class's setup hook: loads the animated header image, then attaches the
        // click listeners.
        initView();
        setListener();
    }

    protected void setListener() {
        mLinearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile row and the portrait open the same edit screen; without a stored
                // login status the user is sent to the login screen instead.
                if (getLogin()) {
                    Utils.count(getActivity(), "my_info");
                    Intent info = new Intent(getActivity(), Info_updateActivity.class);
                    startActivity(info);
                }
            }
        });

        mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLogin()) {
                    Utils.count(getActivity(), "my_info");
                    Intent info = new Intent(getActivity(), Info_updateActivity.class);
                    startActivity(info);
                }
            }
        });
        mLinearSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the profile rows, feedback is counted before the login check, so taps by
                // users who are not logged in are counted too.
                Utils.count(getContext(), "my_feedback");
                if (getLogin()) {
                    Intent suggestIntent = new Intent(getActivity(), Setting_feedbackActivity.class);
                    startActivity(suggestIntent);
                }
            }
        });
        mLinearSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(setting);
            }
        });
        mLinearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.count(getContext(), "my_consumerhotline");
                // Dials mServicePhone, so before any totals response arrives this calls the
                // default number set in the field.
                RingUp.getInstance().call(getActivity(), "tel:" + mServicePhone, mServicePhone, "");

            }
        });
        mSettingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //使用帮助
                Intent chitintent = new Intent(getActivity(), FloorPanParameterActivity.class);
                // The "type" extra makes the shared web-page activity show the usage-help page
                // loaded from info_url.
                chitintent.putExtra("type", "usehelp");
                chitintent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3213/android");
                startActivity(chitintent);
            }
        });
        mLinearShareQishanmen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getLogin()) {
                    // Requests share data through the overridden getData with an empty payload;
                    // the app_id bearer token identifies the user.
                    getData("v3/3008/android", "", new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastMessage.showToast(getActivity(), "网络异常");
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject data1 = new JSONObject(s);
                                // "100000" is the server's success code; any other status shows
                                // the server's "msg" text in a dialog instead.
                                if (data1.getString("status").equals("100000")) {
                                    Two_Dimension entity = new Gson().fromJson(s, Two_Dimension.class);

                                    // Share popup built from the returned share URL, title,
                                    // description and logo, then anchored to the share row itself.
                                    ShareErweimaPop pop = new ShareErweimaPop(getActivity(),
                                            entity.getData().getShare_app_url(),
                                            entity.getData().getTitle(),
                                            entity.getData().getDescribe(),
                                            entity.getData().getLogo(),
                                            "seven");
                                    pop.show(mLinearShareQishanmen);

                                } else {
                                    ToastMessage.showCustomDialog(getActivity(), data1.getString("msg"));
                                }
                            } catch (Exception e) {
                                // A malformed or unexpected response is only printed, so the user
                                // sees nothing happen.
                                e.printStackTrace();
                            }
                        }
                    });

                }

            }
        });

        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), IdentityActivity.class);
                // Opens the identity screen with type "agent".
                intent.putExtra("type","agent");
               startActivity(intent);
            }
        });

    }

    /**
     * Receives the profile loaded by the presenter: it makes the profile the application-wide
     * current user, refreshes the screen through getdata (which now finds the user and goes on to
     * getM), and saves the user through UserUtils.
     */
    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void getUserInfo(BrokerEntity entity) {
            super.getUserInfo(entity);
            MyApplication.getInstance().setCurrentUser(entity);
            getdata();
            UserUtils.saveUser(getActivity(), entity);
        }
    };

    public void initView() {
        // Plays the drawable as a GIF in the header background through Glide's asGif.
        Glide.with(getContext()).load(R.drawable.my_bg).asGif().into(mImageTop);
    }

    private void initGuide() {
        // The guide is shown only when a broker uid is stored, and that uid is used as the guide
        // label, which ties the guide to that broker.
        String brokerUid = PreferencesUtils.getString(getContext(), "broker_uid");
        if (!TextUtils.isEmpty(brokerUid)) {
            // Two guide pages, each drawn over a dark grey background; in the ARGB value
            // 0xb3333333 the alpha byte is 0xb3, about 70% opaque.
            NewbieGuide.with(getActivity())
                    .setLabel(brokerUid)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_myseven_two)
                            .setBackgroundColor(0xb3333333))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_myseven_one)
                            .setBackgroundColor(0xb3333333)).show();
        }
    }


    /**
     * ButterKnife sends clicks on all these ids to this one method; each case is reached only
     * after getStatus allows it.
     */
    @OnClick({R.id.image_two_dimension,
                    R.id.text_myjifen,
                    R.id.text_mypublish,
                    R.id.text_myclient,
                    R.id.text_myally,
                    R.id.linear_noaudit_commisson,
                    R.id.linear_address,
                    R.id.linear_collect,
                    R.id.linear_toutiao,
                    R.id.linear_vip,
                    R.id.linear_onedoor,
                    R.id.linear_total,
                    R.id.linear_resume})
    void intentInterface(View view) {
        // The result of UserUtils.checkAndShowDialog, with the address row passed as the view,
        // decides whether any navigation happens.
        if (getStatus()) {

            switch (view.getId()) {
                case R.id.image_two_dimension:
                    Utils.count(getContext(), "my_invitationcode");
                    Intent intent = new Intent(getActivity(), ErweimaActivity.class);
                    startActivity(intent);
                    break;
                case R.id.text_myjifen:
                    Utils.count(getContext(), "my_mysevenbaymall");
                    Intent intent1 = new Intent(getActivity(), My_Integral_NewActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.text_mypublish:
                    Intent intent2 = new Intent(getActivity(), MyPublishActivity.class);
                    // My-publish is opened with the stored broker uid as its "id" extra.
                    intent2.putExtra("id", PreferencesUtils.getString(getContext(), "broker_uid"));
                    startActivity(intent2);
                    break;
                case R.id.text_myally:
                    Utils.count(getContext(), "my_myally");
                    // Allies need the invite code and the full entity, so nothing happens until
                    // the profile has loaded.
                    if (brokerEntity!=null){
                        Intent intent3 = new Intent(getActivity(), My_Ally_NewActivity.class);
                        intent3.putExtra("self_invite", brokerEntity.getData().getSelf_invite());
                        intent3.putExtra("brokerEntity", brokerEntity);
                        startActivity(intent3);
                    }
                    break;
                case R.id.text_myclient:
                    Utils.count(getContext(), "my_recommendedcustomer");
                    Intent intent4 = new Intent(getActivity(), MineRecommandActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.linear_total:
                    Utils.count(getContext(), "my_wallet");
                    Intent intent6 = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent6);

                    break;
                case R.id.linear_noaudit_commisson:
                    Utils.count(getContext(), "my_pendingcommission");
                    Intent intent7 = new Intent(getActivity(), MyNoauditMoneyActivity.class);
                    startActivity(intent7);
                    break;
                case R.id.linear_address:
                    Utils.count(getContext(), "my_address");
                    // The address screen is opened in one of three ways. With no profile it gets
                    // no extras. With a profile but an empty detail address it gets an incomplete
                    // bundle holding only name and phone. Otherwise it gets a complete bundle with
                    // the postal address and its province, city and area ids.
                    if (brokerEntity == null) {
                        Intent intent812 = new Intent(getActivity(), AddressActivity.class);
                        startActivity(intent812);
                        // Return rather than break, because the rest of this case dereferences
                        // brokerEntity.
                        return;
                    }
                    PassAddressBundle bundle = new PassAddressBundle();
                    if (brokerEntity == null || TextUtils.isEmpty(brokerEntity.getData().getBroker_detail_address())) {
                        bundle.setComplete(false);
                        bundle.setName(brokerEntity.getData().getBroker_name());
                        bundle.setPhone(brokerEntity.getData().getPhone());

                        Intent intent81 = new Intent(getActivity(), AddressActivity.class);
                        intent81.putExtra("passAddressBundle", bundle);
                        startActivity(intent81);
                        return;
                    }

                    // Complete case: the stored detail address is present, so the screen can start
                    // from the existing postal data.
                    bundle.setComplete(true);
                    bundle.setName(brokerEntity.getData().getBroker_name());
                    bundle.setPhone(brokerEntity.getData().getPhone());
                    bundle.setAddress(brokerEntity.getData().getPost_address());
                    bundle.setBroker_detail_address(brokerEntity.getData().getBroker_detail_address());
                    bundle.setPro_id(brokerEntity.getData().getPost_pro_id());
                    bundle.setCity_id(brokerEntity.getData().getPost_city_id());
                    bundle.setArea_id(brokerEntity.getData().getPost_area_id());

                    Intent intent8 = new Intent(getActivity(), AddressActivity.class);
                    intent8.putExtra("passAddressBundle",bundle);
                    startActivity(intent8);
                    break;
                case R.id.linear_resume:

                    startActivity(new Intent(getActivity(), MyResumeActivity.class));
                    break;
                case R.id.linear_collect:
                    Intent intent9 = new Intent(getActivity(), MineCollectionActivity.class);
                    startActivity(intent9);
                    break;
                case R.id.linear_toutiao:
                    startActivity(new Intent(getActivity(), MyWCActivity.class));
                    break;
                case R.id.linear_vip:
                    // VIP status "audited" or "pending" shows a toast and stops; any other value
                    // opens the certification form. Without a loaded profile the tap does nothing.
                    if (brokerEntity!=null){
                        if (brokerEntity.getData().getIs_broker_v_status().equals("audited")){
                            ToastMessage.showToast("您已经通过认证成为大V啦");
                            return;
                        }else if (brokerEntity.getData().getIs_broker_v_status().equals("pending")){
                            ToastMessage.showToast("您提交的审核正在审核中");
                            return;
                        }
                        Intent intent10 = new Intent(getActivity(), Certifi_VipActivity.class);
                        startActivity(intent10);
                    }
                    break;
                case R.id.linear_onedoor:
                    Intent intent11 = new Intent(getActivity(), CallOneDoorActivity.class);
                    // The one-door call screen is opened with type "client" and source "one".
                    intent11.putExtra("type", "client");
                    intent11.putExtra("source", "one");
                    startActivity(intent11);
                    break;
            }
        }
    }

    /**
     * Fills the header from the application's current user. If there is no user yet it asks the
     * presenter to load one, and the callback then calls this method again.
     */
    private void getdata() {
        //ToDo判断是否用户信息请求失败

         brokerEntity = MyApplication.getInstance().getCurrentUser();
        // Guards against a presenter callback that arrives after onDestroyView, when ButterKnife
        // has cleared the view fields.
        if (mTextName == null) {
            return;
        }

        if (brokerEntity != null) {
            mTextName.setText(brokerEntity.getData().getStage_name());
            mTextInvite.setText("邀请码：" + brokerEntity.getData().getSelf_invite());
            // For example, level 3 is shown as "LV.3", and the invite line shows the user's own
            // invite code after its label.
            mTextLeavl.setText("LV." + brokerEntity.getData().getLevel());
            // The portrait is replaced only when a favicon URL is present; otherwise the layout's
            // default image stays.
            if (!TextUtil.isEmpty(brokerEntity.getData().getFavicon())) {
                Glide.with(mContext).load(brokerEntity.getData().getFavicon()).into(mIvItemPortrait);
            }
            // Totals are fetched only once a profile is known, so they are not requested for a
            // session with no loaded user.
            getM();
        } else {
            http();
        }
    }

    private void http() {
       // Always asks the presenter for a fresh profile, even when a current user is already
       // cached; the callback then redraws through getdata.
       mPresenterD.loadUserInfo();

    }


    /**
     * Refreshes only the totals on a city change, because they are requested per city_id; the
     * profile header is not reloaded.
     */
    @Subscriber(tag = "changed_city")
    private void changedCity(String message) {
        //ToDO切换城市
        getM();
    }

    private void getM() {
        // Reads the city currently stored in preferences, so a city change takes effect on the
        // next call.
        String city_id = PreferencesUtils.getString(getContext(), "city_id");

        TotalMoneyParam param = new TotalMoneyParam();
        param.setCity_id(city_id);


        // The parameter object is sent as its toString form in the "data" field, with the stored
        // app_id as the bearer token.
        OkHttpUtils.post().addParams("data", param.toString())
                .url(Urls.WEB_SERVER_PATH + "v3/1028/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only an UnknownHostException shows the network-error toast; other failures are
                // silent.
                if (e instanceof UnknownHostException) {
                    ToastMessage.showToast(getActivity(), "网络异常");
                }
            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject data1 = new JSONObject(s);
                    if (data1.getString("status").equals("100000")) {

                        SendtotalmoneyEntity entity = new Gson().fromJson(s, SendtotalmoneyEntity.class);

                        // Both amounts are shown with a "¥" prefix in front of the server's
                        // values.
                        mTextTotal.setText("¥" + entity.getData().getTotal().toString());
                        mTextNoauditCommisson.setText("¥" + entity.getData().getNoaudit_commisson().toString());

                        // Keeps the server's hotline number for the phone row and also shows it in
                        // the service_phone_tv label.
                        mServicePhone = entity.getData().getTelephone();
                        ((TextView) getView().findViewById(R.id.service_phone_tv)).setText(mServicePhone);
                    } else {
                        // Non-success statuses show the server's message as a short toast, unlike
                        // the share flow, which uses a dialog.
                        Toast.makeText(getActivity(), data1.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the tab becomes visible again the profile is reloaded, which through the callback
        // also refreshes the totals.
        if (!hidden) {
            http();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty app_id counts as logged in: the logged-in layout is shown, the profile is
        // reloaded and the guide may appear. Otherwise only the not-logged-in layout is shown and
        // no request is made.
        if (!TextUtil.isEmpty(PreferencesUtils.getString(getActivity(), "app_id"))) {
            mLinearNotlogin.setVisibility(View.GONE);
            mLinearHadlogin.setVisibility(View.VISIBLE);
            http();
            initGuide();
        } else {
            mLinearNotlogin.setVisibility(View.VISIBLE);
            mLinearHadlogin.setVisibility(View.GONE);
        }
    }

    public boolean getStatus() {

        // Passes the address row along as the view for the check. Whatever the call returns gates
        // every @OnClick navigation.
        return UserUtils.checkAndShowDialog(getActivity(),mLinearAddress);
    }

    public boolean getLogin() {
        // Login is judged by the stored "status" preference rather than app_id. When it is empty,
        // this opens LoginActivity as a side effect and returns false, so callers simply skip
        // their action.
        if (!TextUtil.isEmpty(PreferencesUtils.getString(getActivity(), "status"))) {
            return true;
        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the fragment itself and its
        // EventBus registration live on until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so that the bus stops delivering "changed_city"
        // events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    private static ProgressDialog pd;



    /**
     * Posts to the base URL plus methodName, with data in the "data" field and the app_id bearer
     * token (empty if none is stored), and hands the response to the given callback.
     */
    @Override
    protected void getData(String methodName, String data, StringCallback callback) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + methodName)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id", ""))
                .addParams("data", data).build().execute(callback);
    }
}
