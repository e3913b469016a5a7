/*
 * Drives the account tab: each time it resumes, it reads the stored app_id to choose between the
 * logged-in and logged-out layouts. When logged in, it asks the presenter for the profile and
 * today's customer counts. Results come back through the callback field, which writes them into
 * the views; a fresh profile is stored in MyApplication and UserUtils and then drawn by
 * setUserInfo, which also requests company counts for the boss identity. Clicks are split over
 * three listeners: one needs a non-empty user status, one must pass UserUtils.checkAndShowDialog,
 * and one has no gate. setVisibleUser relies on the presenter and bound views created in
 * initViewsAndEvents, and the binding is released in onDestroyView.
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
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.activity.CustomerCountActivity;
import com.dorsarex.sevendoor.decorate.activity.Info_updateActivityD;
import com.dorsarex.sevendoor.decorate.activity.MyCompanyActivity;
import com.dorsarex.sevendoor.decorate.activity.MyWalletActivityD;
import com.dorsarex.sevendoor.decorate.activity.TeamManagerActivity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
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
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.UnknownHostException;
import java.util.Date;

import org.json.JSONObject;

/**
 * 「我的」页面：根据登录状态显示用户信息、客户统计、公司统计及各功能入口
 */
public class MySelfFragmentD extends BaseFragment
{

    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;                //头像
    @BindView(R.id.text_name)
    TextView mTextName;                             //用户姓名，没有则显示昵称
    @BindView(R.id.text_invite)
    TextView mTextInvite;                           //邀请码
    /**
     * Title of the customer statistics panel; setUserInfo switches its text between the company
     * and personal labels by identity.
     */
    @BindView(R.id.customer_count_tv)
    TextView mCustomerCountTv;
    @BindView(R.id.linear_notlogin)
    View mLinearNotlogin;                           //未登录时的控件
    @BindView(R.id.linear_hadlogin)
    View mLinearHadlogin;                           //已登录时的控件
    @BindView(R.id.company_root)
    View mCompanyRoot;                              //公司统计，只有老板可见
    @BindView(R.id.customer_root)
    View mCustomerRoot;                             //客户统计
    /**
     * Header image, filled with the my_bg GIF once in initViewsAndEvents.
     */
    @BindView(R.id.image_top)
    ImageView mImageTop;

    Unbinder unbinder;
    /**
     * Built with this fragment and the callback field, so every load it runs reports back into the
     * views through that callback.
     */
    private MySelfPresenterD mPresenterD;
    /**
     * Number dialled by the phone entry; getServicePhone overwrites it with the server's telephone
     * on success, and otherwise this initial value stays.
     */
    private String mServicePhone = "400-000-0000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState)
    {
        // With a null parent the root's layout_* attributes are not applied against container, and
        // the view is not attached here; the fragment attaches it.
        return inflater.inflate(R.layout.d_myself_fragment, null);
    }

    @Override
    protected void initViewsAndEvents()
    {
        // The callback field is already set here, because field initialisers run when the fragment
        // is constructed, before this method.
        mPresenterD = new MySelfPresenterDImpl(this, callback);
        // Binds against getView(), so the view returned by onCreateView must already exist; every
        // @BindView field is null until this line.
        unbinder = ButterKnife.bind(this, getView());
        GlideUtils.loadGif(getContext(),mImageTop,R.drawable.my_bg);
        findViewById(R.id.ll_switch).setOnClickListener(listener);      //切换身份
        mCompanyRoot.setOnClickListener(listenerCheckUserStatus);       //公司统计
        mCustomerRoot.setOnClickListener(listenerCheckUserStatus);      //客户统计

        // Settings, help and phone need no login; info and feedback only need a user status;
        // wallet, company switch, address and the WC entry go through the status dialog check.
        findViewById(R.id.linear_setting).setOnClickListener(listener);
        findViewById(R.id.linear_info).setOnClickListener(listenerCheckNotLogin);
        findViewById(R.id.my_wallet_ll).setOnClickListener(listenerCheckUserStatus);
        findViewById(R.id.toggle_company_ll).setOnClickListener(listenerCheckUserStatus);
        findViewById(R.id.setting_help).setOnClickListener(listener);       //设置与帮助
        findViewById(R.id.linear_phone).setOnClickListener(listener);
        findViewById(R.id.linear_suggest).setOnClickListener(listenerCheckNotLogin);
        findViewById(R.id.linear_address).setOnClickListener(listenerCheckUserStatus);
        findViewById(R.id.linear_toutiao).setOnClickListener(listenerCheckUserStatus);
        mLinearNotlogin.setOnClickListener(listenerCheckUserStatus);


        // Only fetched when an app_id is stored, since the request sends it as the bearer token;
        // without one, the phone entry dials the initial number.
        if (!TextUtil.isEmpty(PreferencesUtils.getString(getActivity(), "app_id")))
        {
            getServicePhone();
        }

    }

    /**
     * Opens its target only when UserUtils reports a non-empty user status; otherwise any click
     * here opens LoginActivity instead.
     */
    View.OnClickListener listenerCheckNotLogin = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (!TextUtils.isEmpty(UserUtils.getCurrentUserStatus(getContext())))
            {
                Intent intent ;
                switch (v.getId())
                {
                    case R.id.linear_info:
                        intent=new Intent(getActivity(), Info_updateActivityD.class);
                        startActivity(intent);
                        break;

                    case R.id.linear_suggest:
                        intent = new Intent(getActivity(), Setting_feedbackActivity.class);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }

            }
            else
            {
                //跳转到登录界面
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    };


    /**
     * 检查用户状态后再处理点击
     */
    View.OnClickListener listenerCheckUserStatus = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // A false result from the status check ends the click with no navigation; the check
            // itself decides what dialog, if any, the user sees.
            if(UserUtils.checkAndShowDialog(getActivity(), mIvItemPortrait) == false)
                return;

            switch (v.getId())
            {
                case R.id.my_wallet_ll:
                    ReadyGo.readyGo(getContext(), MyWalletActivityD.class);
                    break;

                case R.id.linear_address:
                    //初始邮寄地址：
                    toPostAddress();
                    break;

                case R.id.company_root:
                    ReadyGo.readyGo(getContext(), TeamManagerActivity.class);
                    break;

                case R.id.customer_root:
                    ReadyGo.readyGo(getContext(), CustomerCountActivity.class);
                    break;

                case R.id.linear_toutiao:
                    Intent intent1 = new Intent(getActivity(), MyWCActivity.class);
                    startActivity(intent1);
                    break;

                case R.id.toggle_company_ll:
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the company id into a string for the
                    // default_sel_id extra, e.g. 12 becomes "12".
                    bundle.putString("default_sel_id", "" + MyApplication.getInstance().getCurrentUser().getData().getDecorator_company_id());
                    ReadyGo.readyGo(getContext(), MyCompanyActivity.class, bundle);
                    break;

                // Even the logged-out panel goes through the status check before LoginActivity
                // opens.
                case R.id.linear_notlogin:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * Entries with no login gate; ids not listed fall through the switch and do nothing.
     */
    View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent=null;
            switch (v.getId())
            {
                case R.id.ll_switch:
                    intent = new Intent(getActivity(), IdentityActivity.class);
                    startActivity(intent);
                    break;

                case R.id.linear_setting:
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;

                case R.id.setting_help:
                    intent = new Intent(getActivity(), FloorPanParameterActivity.class);
                    intent.putExtra("type", "usehelp");
                    // Help is shown in FloorPanParameterActivity as a web page built from
                    // WEB_SERVER_PATH plus a fixed path, with type "usehelp".
                    intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3213/android");
                    startActivity(intent);
                    break;

                case R.id.linear_phone:
                    // The URI is "tel:" plus the current number, e.g. "tel:400-000-0000" before
                    // the server number arrives.
                    RingUp.getInstance().call(getActivity(), "tel:" + mServicePhone, mServicePhone, "");
                    break;
            }
        }
    };

    //初始邮寄地址
    private void toPostAddress()
    {
        // A non-empty detail address marks the bundle complete and copies every saved postal
        // field; otherwise it is marked incomplete and carries only name and phone, if a user
        // exists. Both paths open AddressActivity with the bundle under passAddressBundle.
        BrokerEntity currentUser = MyApplication.getInstance().getCurrentUser();
        PassAddressBundle bundle = new PassAddressBundle();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getData().getBroker_detail_address()))
        {
            bundle.setComplete(true);
            bundle.setName(currentUser.getData().getBroker_name());
            bundle.setPhone(currentUser.getData().getPhone());
            bundle.setAddress(currentUser.getData().getPost_address());
            bundle.setBroker_detail_address(currentUser.getData().getBroker_detail_address());
            bundle.setPro_id(currentUser.getData().getPost_pro_id());
            bundle.setCity_id(currentUser.getData().getPost_city_id());
            bundle.setArea_id(currentUser.getData().getPost_area_id());

            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("passAddressBundle", bundle);
            startActivity(intent);
        } else
        {
            bundle.setComplete(false);
            if (currentUser != null)
            {
                bundle.setName(currentUser.getData().getBroker_name());
                bundle.setPhone(currentUser.getData().getPhone());
            }

            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("passAddressBundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rebuilt on every resume, so changes made in activities opened from this tab show when
        // the user returns.
        setVisibleUser();
    }

    /**
     * 根据用户是否登录，设置该页面的显示状态（已登录、未登录）
     */
    private void setVisibleUser()
    {
        // Login state comes from the stored app_id, not from the in-memory user; with an app_id
        // but no user, only the presenter's getUserInfo callback fills the profile.
        String appId = PreferencesUtils.getString(getActivity(), "app_id");
        BrokerEntity currentUser = MyApplication.getInstance().getCurrentUser();

        if (!TextUtil.isEmpty(appId))
        {
            //已经登录，根据用户身份显示内容
            if (currentUser != null)
            {
                setUserInfo();
            }
            // Both requests are sent on every resume while logged in; the customer count is asked
            // for today's date as formatted by DateUtil.date2Str.
            mPresenterD.loadUserInfo();
            mPresenterD.loadCustomerCount(DateUtil.date2Str(new Date()));
        } else
        {
            //没有登录
            mLinearNotlogin.setVisibility(View.VISIBLE);
            mLinearHadlogin.setVisibility(View.GONE);
            mCompanyRoot.setVisibility(View.GONE);
            mCustomerRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 填充用户基本信息
     */
    private void setUserInfo()
    {
        // Callers must make sure getCurrentUser() is non-null: setVisibleUser checks it, and the
        // callback stores the user just before calling.
        mLinearNotlogin.setVisibility(View.GONE);
        mLinearHadlogin.setVisibility(View.VISIBLE);

        BrokerEntity.DataEntity data = MyApplication.getInstance().getCurrentUser().getData();

        //已登录，但是根据不同用户身份决定显示的内容
        String decorator_status = PreferencesUtils.getString(getContext(),"decorator_status");
        // Both conditions are needed: a stored decorator_status of "audited" with an empty company
        // name still hides the customer panel.
        if("audited".equals(decorator_status) && !TextUtils.isEmpty(data.getDecorator_company_name()))
        {
            //已审核且有公司名称时，才显示客户统计
            mCustomerRoot.setVisibility(View.VISIBLE);
        }
        else
        {
            mCustomerRoot.setVisibility(View.GONE);
        }
        //优先显示姓名，其次昵称
        if (!TextUtils.isEmpty(data.getBroker_name()))
            mTextName.setText(data.getBroker_name());
        else
            mTextName.setText(data.getStage_name());

        //邀请码
        mTextInvite.setText("邀请码：" + data.getSelf_invite());
        ((TextView)findViewById(R.id.company_name_tv)).setText(data.getDecorator_company_name());

        //设置头像
        GlideUtils.loadHeadImageView(getContext(),data.getFavicon(), mIvItemPortrait);

        //根据不同用户身份，决定公司统计的显示内容
        if (AppConstant.IDENTITY_BOSS.equals(data.getDecorator_identity()))
        {
            // A boss sees the company label and panel and triggers loadCompanyCount; since
            // setUserInfo can run on resume and again from getUserInfo, a boss can trigger two
            // company requests per resume.
            mCustomerCountTv.setText("客户统计（公司）");
            mCompanyRoot.setVisibility(View.VISIBLE);
            mPresenterD.loadCompanyCount();
        }
        else
        {
            // Other identities see the personal label, and the company panel stays hidden with no
            // company request.
            mCustomerCountTv.setText("客户统计（本人）");
            mCompanyRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Each override calls super first and then writes the result into the views. Counts get unit
     * suffixes, e.g. a clients_total of 5 shows as "5组".
     */
    MySelfCallback callback = new MySelfCallbackImpl()
    {
        @Override
        public void getCustomerCount(CustomerCountEntity bean)
        {
            super.getCustomerCount(bean);
            ((TextView)findViewById(R.id.recommend_count_tv)).setText(bean.getClients_total()+"组");
            ((TextView)findViewById(R.id.visited_count_tv)).setText(bean.getClients_visit_num()+"组");
            ((TextView)findViewById(R.id.deal_count_tv)).setText(bean.getClients_deal_num()+"组");
            ((TextView)findViewById(R.id.recommend_counselor_count_tv)).setText(bean.getClients_rec_counts()+"位");
        }

        @Override
        public void getCompanyCount(CompanyCountEntity bean)
        {
            // Headcounts for the company panel, filled only after the boss branch of setUserInfo
            // has requested them.
            super.getCompanyCount(bean);
            ((TextView)findViewById(R.id.counselor_count_tv)).setText(bean.getAll_count()+"人");
            ((TextView)findViewById(R.id.online_count_tv)).setText(bean.getOnline_count()+"人");
            ((TextView)findViewById(R.id.offline_count_tv)).setText(bean.getOffline_count()+"人");
        }

        @Override
        public void getUserInfo(BrokerEntity broker)
        {
            super.getUserInfo(broker);
            //保存用户，并刷新显示
            MyApplication.getInstance().setCurrentUser(broker);
            // setCurrentUser must come first because setUserInfo reads the user back from
            // MyApplication; in the other order it would draw the previous user.
            setUserInfo();
            // Persisted after drawing, so a later launch can show this profile before a new
            // request returns.
            UserUtils.saveUser(getActivity(),broker);
        }
    };


    /**
     * 与后台进行交互、获取客服电话
     */
    private void getServicePhone()
    {
        // The stored city_id goes into TotalMoneyParam, whose toString() is posted as the data
        // field.
        String city_id = PreferencesUtils.getString(getContext(), "city_id");
        TotalMoneyParam param = new TotalMoneyParam();
        param.setCity_id(city_id);
        OkHttpUtils.post()
                .addParams("data", param.toString())
                .url(Urls.WEB_SERVER_PATH + "v3/1028/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        // Only an unknown-host failure produces a toast; other request errors
                        // leave the number unchanged with no message.
                        if (e instanceof UnknownHostException)
                        {
                            ToastMessage.showToast(getActivity(), "网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "100000" sets and shows the telephone, "600001" logs out, and
                            // any other status toasts the server's msg.
                            if (jsonObject.getString("status").equals("100000"))
                            {
                                SendtotalmoneyEntity sendtotalmoneyEntity = new Gson().fromJson(response, SendtotalmoneyEntity.class);
                                mServicePhone = sendtotalmoneyEntity.getData().getTelephone();
                                ((TextView)getView().findViewById(R.id.service_phone_tv)).setText(mServicePhone);
                            } else if (jsonObject.getString("status").equals("600001"))
                            {
                                MyApplication.loginOut();
                            } else
                            {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e)
                        {
                            // Parse failures of the response or its fields are printed and
                            // dropped, so mServicePhone keeps its earlier value.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding again would throw, because the binding clears its target on the first call.
        unbinder.unbind();
    }
}
