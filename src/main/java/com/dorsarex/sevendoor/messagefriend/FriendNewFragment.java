/*
 * Builds a new-friend screen on the base fragment: the base onCreateView creates the view, and
 * ButterKnife then binds the list and side bar. initView inflates the same header and footer
 * layouts as the friend list, sends header button clicks to this fragment and keeps the footer's
 * count text view. The setListener, doBusiness and widgetClick overrides are empty.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;

/**
 * @packname com.dorsarex.sevendoor.messagefriend
 * @filename 新好友界面
 */
public class FriendNewFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.elv_list)
    ListView mElvList;
    @BindView(R.id.sb_bar)
    SideBar mSbBar;

    private TextView tvFriendCount;

    @Override
    protected void setListener() {

    }

    @Override
    public void initView() {
        //header
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.friend_expand_header, null);
        headerView.findViewById(R.id.ll_new).setOnClickListener(this);
        headerView.findViewById(R.id.ll_broker).setOnClickListener(this);
        headerView.findViewById(R.id.ll_contract).setOnClickListener(this);
        //footer
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_friendcount, mElvList, false);
        tvFriendCount = (TextView) footerView.findViewById(R.id.tv_friend_count);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, so binding can run only after super returns it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after the base teardown; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public int bindLayout() {
        // This layout must contain elv_list and sb_bar, or the required bindings fail.
        return R.layout.fragment_new_friend;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }


}
