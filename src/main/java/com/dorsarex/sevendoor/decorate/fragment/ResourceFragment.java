/*
 * Hosts three tabs, headline, circle and invitation, as child fragments stacked in one FrameLayout
 * and switched by hiding and showing them. Whether the invitation tab appears depends on a
 * decorator company id. That id is read from preferences during setup and can arrive later in
 * BrokerCompanyBean events on EventBus. fswitch creates the children once, rebuilds the invitation
 * fragment when a company id arrives after it was built without one, and wires the tab rows. Each
 * tab handler highlights its own label and indicator, greys the other two, then hides every child
 * and shows its own. The EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.myself.mytask.fragment.AppointmentBrokerFragment;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ResourceFragment extends BaseFragment {

    @BindView(R.id.resource_wheadine_ll)
    LinearLayout resourceWheadineLl;
    @BindView(R.id.resource_circle_ll)
    LinearLayout resourceCircleLl;
    @BindView(R.id.resource_invitation_ll)
    LinearLayout resourceInvitationLl;
    @BindView(R.id.resource_wheadine_text)
    TextView resourceWheadineText;
    @BindView(R.id.resource_circle_text)
    TextView resourceCircleText;
    @BindView(R.id.resource_invitation_text)
    TextView resourceInvitationText;
    @BindView(R.id.resource_wheadine_view)
    View resourceWheadineView;
    @BindView(R.id.resource_circle_view)
    View resourceCircleView;
    @BindView(R.id.resource_invitation_view)
    View resourceInvitationView;

    /**
     * Assigned on the first fswitch call; the tab handlers use it, and because fswitch also
     * attaches those handlers, it is always set before any tab can be tapped.
     */
    private FragmentManager mManger;
    private WheadineFragment wheadineFragment;
    private CircleFragment circleFragment;
    /**
     * Its arguments Bundle, especially "id", is the record of whether the invitation fragment was
     * built with a company; fswitch and the tab-visibility rule both read it.
     */
    private AppointmentBrokerFragment sAppointmentBroker;
    Unbinder unbinder;
    @BindView(R.id.resource_framelayout)
    FrameLayout resourceFramelayout;
    private int checkedHouseID = -1;

    private String houseName, comPany_id, comPany_name, comPany_identy, broker_role;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.resource_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered together with the view; the matching unregister is in onDestroyView, so each
        // view's lifetime has one registration.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void initViewsAndEvents() {

        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        Utils.setStatusTextColor(true, getActivity());

        //第一次获取数据
        comPany_id = PreferencesUtils.getString(getContext(), "ComPany_id");// 公司id，---若为空，不显示邀约页面
        comPany_name = PreferencesUtils.getString(getContext(), "ComPany_name"); //公司名称
        comPany_identy = PreferencesUtils.getString(getContext(), "ComPany_identy");// 公司角色身份
        // The saved values are packed into the same bean type that events carry, so the first load
        // goes through the same getCompany path as later updates.
        BrokerCompanyBean brokerCompanyBean = new BrokerCompanyBean();
        brokerCompanyBean.setDecorator_company_id(comPany_id);
        brokerCompanyBean.setDecorator_company_name(comPany_name);
        brokerCompanyBean.setDecorator_identity(comPany_identy);
        getCompany(brokerCompanyBean);
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives BaseFragment the headline tab label as its loading target.
        return findViewById(R.id.resource_wheadine_text);
    }

    /**
     * When the id is null or empty, a fresh bean is passed instead of the given one, so any name
     * or identity that came with it is dropped. For example, id "" with name "A" reaches fswitch
     * as an all-empty bean.
     */
    public void getCompany(BrokerCompanyBean brokerCompanyBean) {

        if (!TextUtils.isEmpty(brokerCompanyBean.getDecorator_company_id())) {
            fswitch(brokerCompanyBean);
        } else {
            BrokerCompanyBean brokerCompanyBeanOne = new BrokerCompanyBean();
            fswitch(brokerCompanyBeanOne);
        }

    }

    /**
     * Creates the tabs only while sAppointmentBroker is null. A later call with a company id
     * rebuilds an invitation fragment that was created without one. Listeners and the
     * invitation tab visibility are applied on every call.
     */
    private void fswitch(BrokerCompanyBean brokerCompanyBean) {


        if (sAppointmentBroker == null) {
            // The headline and circle fragments are created only here, once per sAppointmentBroker
            // lifetime.
            wheadineFragment = new WheadineFragment();
            circleFragment = new CircleFragment();

            if (!TextUtils.isEmpty(brokerCompanyBean.getDecorator_company_id())) {

                Bundle bundle = new Bundle();
                // Concatenating with "" turns a null value into the text "null". For example, a
                // null name is stored as "null", while a null id cannot reach this line because of
                // the check above.
                bundle.putString("id", ""+brokerCompanyBean.getDecorator_company_id());
                bundle.putString("name", ""+brokerCompanyBean.getDecorator_company_name());
                bundle.putString("manager", ""+brokerCompanyBean.getDecorator_identity());
                bundle.putString("invitation_type", "decoration");
                sAppointmentBroker = new AppointmentBrokerFragment();
                sAppointmentBroker.setArguments(bundle);
                resourceInvitationLl.setVisibility(View.VISIBLE);
            }
            // In this branch sAppointmentBroker is still null only when the id was empty, so both
            // conditions pick out the same case: no company.
            if (TextUtils.isEmpty(brokerCompanyBean.getDecorator_company_id()) || sAppointmentBroker == null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", "");
                bundle.putString("manager", "");
                bundle.putString("invitation_type", "decoration");
                sAppointmentBroker = new AppointmentBrokerFragment();
                sAppointmentBroker.setArguments(bundle);
                resourceInvitationLl.setVisibility(View.GONE);
            }

            mManger = getChildFragmentManager();
            FragmentTransaction transaction = mManger.beginTransaction();
            // All three children are added, and none is hidden. The headline fragment is added
            // last, so it draws on top in the FrameLayout until the first tab tap runs hideAll.
            transaction.add(R.id.resource_framelayout, sAppointmentBroker);
            transaction.add(R.id.resource_framelayout, circleFragment);
            transaction.add(R.id.resource_framelayout, wheadineFragment);
            transaction.show(wheadineFragment);
            // A plain commit throws if the fragment state has already been saved.
            transaction.commit();
        } else if (!TextUtils.isEmpty(brokerCompanyBean.getDecorator_company_id())
                && TextUtils.isEmpty(sAppointmentBroker.getArguments().getString("id"))) {
            // Rebuilds only when a company id arrives and the current invitation fragment has an
            // empty "id". For example, start with no company, then an event with "12" rebuilds it
            // with "12"; a later event with "34" changes nothing, because "12" is already stored.
            Bundle bundle = new Bundle();
            bundle.putString("id", ""+brokerCompanyBean.getDecorator_company_id());
            bundle.putString("name", ""+brokerCompanyBean.getDecorator_company_name());
            bundle.putString("manager", ""+brokerCompanyBean.getDecorator_identity());
            bundle.putString("invitation_type", "decoration");
            FragmentTransaction transaction = mManger.beginTransaction();
            transaction.remove(sAppointmentBroker);
            sAppointmentBroker = new AppointmentBrokerFragment();
            sAppointmentBroker.setArguments(bundle);
            transaction.add(R.id.resource_framelayout, sAppointmentBroker);
            // The replacement is added hidden, so it does not cover the tab currently on screen.
            transaction.hide(sAppointmentBroker);
            // This allows the rebuild even after state has been saved, since it can be triggered
            // by an event at any time.
            transaction.commitAllowingStateLoss();
        }
        // The final visibility always follows the stored "id" argument, whichever branch ran
        // above.
        resourceInvitationLl.setVisibility(TextUtils.isEmpty(sAppointmentBroker.getArguments().getString("id"))
                ? View.GONE : View.VISIBLE);

            // Listeners are attached on every call, so a recreated view gets them too.
            resourceWheadineLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whead();
                }
            });

            resourceCircleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circle();
                }
            });

            resourceInvitationLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitation();
                }
            });

    }
    /**
     * Highlights the invitation tab, then hides all children and shows the invitation fragment in
     * one transaction, so only it is visible.
     */
    private void invitation() {
        resourceInvitationText.setTextColor(getResources().getColor(R.color.green_00af36));
        resourceInvitationView.setVisibility(View.VISIBLE);
        resourceCircleText.setTextColor(getResources().getColor(R.color.text10));
        resourceCircleView.setVisibility(View.GONE);
        resourceWheadineText.setTextColor(getResources().getColor(R.color.text10));
        resourceWheadineView.setVisibility(View.GONE);
        FragmentTransaction transaction = mManger.beginTransaction();
        hideAll(transaction);
        transaction.show(sAppointmentBroker);
        transaction.commit();
    }

    /**
     * Same pattern as invitation, for the circle fragment.
     */
    private void circle() {
        resourceCircleText.setTextColor(getResources().getColor(R.color.green_00af36));
        resourceCircleView.setVisibility(View.VISIBLE);
        resourceWheadineText.setTextColor(getResources().getColor(R.color.text10));
        resourceWheadineView.setVisibility(View.GONE);
        resourceInvitationText.setTextColor(getResources().getColor(R.color.text10));
        resourceInvitationView.setVisibility(View.GONE);
        FragmentTransaction transaction = mManger.beginTransaction();
        hideAll(transaction);
        transaction.show(circleFragment);
        transaction.commit();
    }

    /**
     * Same pattern as invitation, for the headline fragment.
     */
    private void whead() {
        resourceWheadineText.setTextColor(getResources().getColor(R.color.green_00af36));
        resourceWheadineView.setVisibility(View.VISIBLE);
        resourceCircleText.setTextColor(getResources().getColor(R.color.text10));
        resourceCircleView.setVisibility(View.GONE);
        resourceInvitationText.setTextColor(getResources().getColor(R.color.text10));
        resourceInvitationView.setVisibility(View.GONE);
        FragmentTransaction transaction = mManger.beginTransaction();
        hideAll(transaction);
        transaction.show(wheadineFragment);
        transaction.commit();
    }

    private void hideAll(FragmentTransaction transaction) {
        // Hides every fragment the child manager reports, so the one the caller then shows is the
        // only visible child.
        List<Fragment> fragments = mManger.getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the status bar text colour again whenever this fragment is shown or hidden.
        Utils.setStatusTextColor(true, getActivity());
    }


    /**
     * Runs on the main thread because it changes view visibility. A non-empty id calls getCompany,
     * which rebuilds the invitation fragment if it was created without a company.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshGson(BrokerCompanyBean brokerCompanyBean) {
        // An empty id only hides the tab row; the invitation fragment and its stored arguments are
        // left as they are.
        if (TextUtils.isEmpty(brokerCompanyBean.getDecorator_company_id())) {
            resourceInvitationLl.setVisibility(View.GONE);
        } else {
            resourceInvitationLl.setVisibility(View.VISIBLE);
            // With a non-empty id, getCompany reaches fswitch, which rebuilds the invitation
            // fragment only if it was built without a company.
            getCompany(brokerCompanyBean);
        }
    }
}
