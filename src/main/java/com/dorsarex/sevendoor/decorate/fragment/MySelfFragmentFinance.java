/*
 * Shows the profile screen for a finance-role user and sends taps on its rows to other screens.
 * Login state comes from the "app_id" token in preferences and from the user held by
 * MyApplication. Each time the fragment resumes, setVisibleUser shows either the logged-in panel
 * or the not-logged-in panel. When logged in, it draws the cached user at once and asks the
 * presenter to reload it; the callback then stores, draws and saves the new user. The three click
 * listeners differ only in how they gate login. The customer-service number is fetched once during
 * setup and kept in mServicePhone for the call row.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.SendtotalmoneyEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.activity.MyWalletActivityD;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.finance.info.FMyActiviteActivity;
import com.dorsarex.sevendoor.finance.info.FMyCompanyActivity;
import com.dorsarex.sevendoor.finance.info.Info_updateActivityF;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.IdentityActivity;
import com.dorsarex.sevendoor.myself.activity.MyWCActivity;
import com.dorsarex.sevendoor.myself.activity.SettingActivity;
import com.dorsarex.sevendoor.myself.activity.Setting_feedbackActivity;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.myself.bean.TotalMoneyParam;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class MySelfFragmentFinance extends BaseFragment {

    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_invite)
    TextView mTextInvite;
    /**
     * Together with mLinearHadlogin, exactly one of the two panels is visible: setUserInfo shows
     * this one's partner, and setVisibleUser shows this one when there is no token.
     */
    @BindView(R.id.linear_notlogin)
    View mLinearNotlogin;
    @BindView(R.id.linear_hadlogin)
    View mLinearHadlogin;

    @BindView(R.id.image_top)
    ImageView mImageTop;
    /**
     * Created in initViewsAndEvents; setVisibleUser calls it, so setup must run before the first
     * onResume that finds a token.
     */
    private MySelfPresenterD mPresenterD;
    /**
     * Held so onDestroyView can release the bound views; unbinding a second time throws.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(getActivity(), null);

        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.f_myself_fragment, null);
    }

    @Override
    protected void initViewsAndEvents() {

        // Binds against getView(), so this needs the view returned by onCreateView to be attached
        // to the fragment already.
        unbinder = ButterKnife.bind(this, getView());
        // The callback field is set by its initializer when the fragment is built, so it is
        // non-null here.
        mPresenterD = new MySelfPresenterDImpl(this, callback);

        GlideUtils.loadGif(getContext(), mImageTop, R.drawable.my_bg);

        // Rows on the plain listener open their screens with no login check.
        findViewById(R.id.ll_switch).setOnClickListener(listener);
        findViewById(R.id.linear_setting).setOnClickListener(listener);

        // Rows on listenerCheckNotLogin send the user to login when no user status is stored.
        findViewById(R.id.linear_info).setOnClickListener(listenerCheckNotLogin);

        // Rows on listenerCheckUserStatus go ahead only when UserUtils.checkAndShowDialog returns
        // true.
        findViewById(R.id.my_wallet_ll).setOnClickListener(listenerCheckUserStatus);
        findViewById(R.id.toggle_company_ll).setOnClickListener(listenerCheckUserStatus);

        findViewById(R.id.setting_help).setOnClickListener(listener);
        findViewById(R.id.linear_phone).setOnClickListener(listener);
        findViewById(R.id.linear_suggest).setOnClickListener(listenerCheckNotLogin);

        findViewById(R.id.linear_address).setOnClickListener(listenerCheckUserStatus);
        findViewById(R.id.linear_toutiao).setOnClickListener(listenerCheckUserStatus);

        findViewById(R.id.linear_activite).setOnClickListener(listenerCheckUserStatus);

        // The not-logged-in panel's own redirect to login sits behind checkAndShowDialog, so it
        // runs only when that check passes.
        mLinearNotlogin.setOnClickListener(listenerCheckUserStatus);

        // The number is fetched only here, not on resume, so logging in later does not fetch it
        // until the view is set up again; until then mServicePhone keeps its initial value.
        String token = PreferencesUtils.getString(getActivity(), "app_id");
        if (!TextUtil.isEmpty(token)) {
            getServicePhone();
        }

    }

    View.OnClickListener listenerCheckNotLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A null or empty status opens login instead of the tapped screen, and the switch
            // below is skipped.
            if (TextUtils.isEmpty(UserUtils.getCurrentUserStatus(getContext()))) {
                //跳转到登录
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }

            Intent intent;
            switch (v.getId()) {
                case R.id.linear_info:
                    //跳转个人信息
                    intent = new Intent(getActivity(), Info_updateActivityF.class);
                    startActivity(intent);
                    break;
                case R.id.linear_suggest:
                    //意见反馈
                    intent = new Intent(getActivity(), Setting_feedbackActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    View.OnClickListener listenerCheckUserStatus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the check fails, nothing is opened; any dialog is left to UserUtils.
            if (!UserUtils.checkAndShowDialog(getActivity(), mIvItemPortrait)) {
                return;
            }

            Intent intent;
            switch (v.getId()) {
                case R.id.my_wallet_ll:
                    //我的钱包
                    ReadyGo.readyGo(getContext(), MyWalletActivityD.class);
                    break;
                case R.id.toggle_company_ll:
                    //跳转切换分公司
                    Bundle bundle = new Bundle();
                    // String concatenation turns the current user's finance company id, of
                    // whatever type, into text for the "default_sel_id" extra.
                    bundle.putString("default_sel_id", "" + MyApplication.getInstance().getCurrentUser().getData().getFinance_company_id());
                    ReadyGo.readyGo(getContext(), FMyCompanyActivity.class, bundle);

                    break;
                case R.id.linear_address:
                    //邮寄地址
                    toPostAddress();
                    break;
                case R.id.linear_notlogin:
                    //跳转到登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case R.id.linear_toutiao:
                    //我的微讯
                    intent = new Intent(getActivity(), MyWCActivity.class);
                    startActivity(intent);
                    break;
                case R.id.linear_activite:
                    //我的活动
                    intent = new Intent(getActivity(), FMyActiviteActivity.class);
                    startActivity(intent);
                    break;
            }

        }
    };
    /**
     * Handles taps that need no login.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.linear_setting:
                    //跳转设置
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting_help:
                    intent = new Intent(getActivity(), FloorPanParameterActivity.class);
                    // The help screen is opened in its "usehelp" mode, with a page URL built from
                    // the web server base path.
                    intent.putExtra("type", "usehelp");
                    intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3213/android");
                    startActivity(intent);
                    break;
                // Dials whatever mServicePhone holds: the server's number if getServicePhone
                // succeeded, otherwise the value from the field's initializer.
                case R.id.linear_phone:
                    //客服电话：

                    RingUp.getInstance().call(getActivity(), "tel:" + mServicePhone, mServicePhone, "");

                    break;

                case R.id.ll_switch:
                    //切换身份
                    intent = new Intent(getActivity(), IdentityActivity.class);
                    // The identity screen is told the current role with type "finance".
                    intent.putExtra("type", "finance");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Runs when the presenter's loadUserInfo delivers a user. It stores the user globally before
     * setUserInfo, because setUserInfo reads the user back from MyApplication, and then persists
     * it through UserUtils.
     */
    MySelfCallback callback = new MySelfCallbackImpl() {

        @Override
        public void getUserInfo(BrokerEntity brokerEntity) {
            super.getUserInfo(brokerEntity);

            MyApplication.getInstance().setCurrentUser(brokerEntity);
            setUserInfo();

            UserUtils.saveUser(getActivity(), brokerEntity);
        }
    };


    /**
     * Builds a PassAddressBundle for the address screen. The complete flag is false when there is
     * no user or the detail address is empty, and true otherwise. For example, a user with name
     * and phone but an empty detail address gets complete=false, name and phone filled in, and no
     * address fields. Only a complete bundle carries the post address, the detail address and the
     * province, city and area ids.
     */
    private void toPostAddress() {

        BrokerEntity brokerEntity = MyApplication.getInstance().getCurrentUser();
        PassAddressBundle bundle = new PassAddressBundle();
        // A null or empty detail address counts as "no address".
        if (brokerEntity == null || TextUtils.isEmpty(brokerEntity.getData().getBroker_detail_address())) {
            // 用户无地址
            bundle.setComplete(false);
            if (brokerEntity != null) {
                bundle.setName(brokerEntity.getData().getBroker_name());
                bundle.setPhone(brokerEntity.getData().getPhone());
            }

            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("passAddressBundle", bundle);
            startActivity(intent);
        } else {
            // 用户有地址
            bundle.setComplete(true);
            bundle.setName(brokerEntity.getData().getBroker_name());
            bundle.setPhone(brokerEntity.getData().getPhone());

            bundle.setAddress(brokerEntity.getData().getPost_address());
            bundle.setBroker_detail_address(brokerEntity.getData().getBroker_detail_address());
            bundle.setPro_id(brokerEntity.getData().getPost_pro_id());
            bundle.setCity_id(brokerEntity.getData().getPost_city_id());
            bundle.setArea_id(brokerEntity.getData().getPost_area_id());

            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("passAddressBundle", bundle);
            startActivity(intent);
        }
    }


    /**
     * Checks login again on every resume, so a login or logout done on another screen shows when
     * the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断是否登录
        setVisibleUser();
    }

    private void setVisibleUser() {

        String token = PreferencesUtils.getString(getActivity(), "app_id");
        BrokerEntity brokerEntity = MyApplication.getInstance().getCurrentUser();

        if (!TextUtil.isEmpty(token)) {
            //已经登录

            if (null != brokerEntity) {
                // The cached user is drawn at once so the panel is not blank while the reload is
                // running; the reload draws again through the callback.
                setUserInfo();
            }

            mPresenterD.loadUserInfo();
        } else {
            mLinearNotlogin.setVisibility(View.VISIBLE);
            mLinearHadlogin.setVisibility(View.GONE);
        }
    }


    /**
     * Reads MyApplication's current user without a null check, so callers must make sure one
     * exists: setVisibleUser checks it, and the callback stores it just before calling.
     */
    private void setUserInfo() {

        mLinearNotlogin.setVisibility(View.GONE);
        mLinearHadlogin.setVisibility(View.VISIBLE);

        BrokerEntity.DataEntity entity = MyApplication.getInstance().getCurrentUser().getData();

        // Falls back to the stage name when the broker name is null or empty.
        if (!TextUtils.isEmpty(entity.getBroker_name())) {
            mTextName.setText(entity.getBroker_name());
        } else {
            mTextName.setText(entity.getStage_name());
        }

        // The label is prefixed to the code by concatenation, so a null code shows as the text
        // "null".
        mTextInvite.setText("邀请码：" + entity.getSelf_invite());

        GlideUtils.loadHeadImageView(getContext(), entity.getFavicon(), mIvItemPortrait);

    }

    /**
     * Used by the call row until getServicePhone replaces it with the server's number.
     */
    private String mServicePhone = "400-000-0000";

    /**
     * Sends the city id saved in preferences, wrapped as a TotalMoneyParam string, to the phone
     * endpoint. Status "100000" updates the number and the visible label, status "600001" logs the
     * user out, and any other status shows the server's msg as a toast.
     */
    private void getServicePhone() {
        String city_id = PreferencesUtils.getString(getContext(), "city_id");
        TotalMoneyParam param = new TotalMoneyParam();
        param.setCity_id(city_id);
        getData("v3/1028/android", param.toString(), new
                StringCallback() {
                    // Network errors are ignored, and the current number stays.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The whole response is parsed a second time with Gson to read
                            // data.telephone; the TextView is looked up by id because it is not
                            // one of the bound fields.
                            if (jsonObject.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                SendtotalmoneyEntity sendtotalmoneyEntity = gson.fromJson(
                                        response,
                                        SendtotalmoneyEntity.class);
                                mServicePhone = sendtotalmoneyEntity.getData().getTelephone();
                                TextView servicePhoneTV = (TextView) getView().findViewById(R.id.service_phone_tv);
                                servicePhoneTV.setText(mServicePhone);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            // A malformed body, a missing "status" or "msg" key, or a null
                            // getView() after the view has been destroyed all end up here, and the
                            // stack trace is printed.
                            ex.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the handlers must not touch them after this.
        unbinder.unbind();
    }
}
