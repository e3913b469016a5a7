/*
 * Shows team invitation statistics and a list of counselors for one house, using the id, name and
 * invitation type passed in the launching Intent. onCreate runs its setup in a fixed order:
 * initView builds mTeamParams and the list adapter, initData attaches the click listeners, and
 * optionalBuilding creates the presenter and fires three requests. Results come back through
 * callback, which stores the batch list, fills the statistics TextViews and refills the counselor
 * lists. The two dropdown popups write a batch or counselor filter into mTeamParams and re-request
 * the statistics. The same filters are forwarded as extras when either invitation summary opens
 * InvitationDetails.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.adapter.MyTeamListAdapter;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamParams;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.PopAgentUtils;
import com.dorsarex.sevendoor.home.advert.utils.PopPeopleUtils;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends TitleActivity implements View.OnClickListener {


    @BindView(R.id.get_people_all_text)
    TextView getPeopleAllText;
    @BindView(R.id.get_people_all)
    RelativeLayout getPeopleAll;
    @BindView(R.id.get_people_people_text)
    TextView getPeoplePeopleText;
    @BindView(R.id.get_people_people)
    RelativeLayout getPeoplePeople;
    @BindView(R.id.get_people_today_yes)
    TextView getPeopleTodayYes;
    @BindView(R.id.get_people_today_go)
    TextView getPeopleTodayGo;
    @BindView(R.id.get_people_today_no)
    TextView getPeopleTodayNo;
    @BindView(R.id.get_people_intention)
    TextView getPeopleIntention;
    @BindView(R.id.get_people_invitation)
    TextView getPeopleInvitation;
    @BindView(R.id.get_people_today_list)
    RecyclerView getPeopleTodayList;
    @BindView(R.id.get_people_all_image)
    ImageView getPeopleAllImage;
    @BindView(R.id.get_people_people_image)
    ImageView getPeoplePeopleImage;
    @BindView(R.id.today_invitation)
    LinearLayout todayInvitation;
    @BindView(R.id.total_invitation)
    LinearLayout totalInvitation;
    /**
     * Louid is the "id" extra and Louname the "name" extra; the name also becomes the screen
     * title.
     */
    private String Louid, Louname;

    /**
     * The list handed to MyTeamListAdapter, so it is only ever cleared and refilled in place,
     * never reassigned.
     */
    private List<MyMessageListBean> mPeoplelist = new ArrayList<>();
    /**
     * The same counselors as mPeoplelist, preceded by one extra "全部顾问" entry, used as the choices
     * in the counselor popup.
     */
    private List<MyMessageListBean> mPeoplelistTop = new ArrayList<>();

    private MyTeamListAdapter myTeamListAdapter;
    private EditorPresenterImpl editorPresenter;

    /**
     * Request parameters for myTeamMessage; it keeps the house id, the invitation type and the
     * last chosen batch and counselor, so choosing one filter keeps the other.
     */
    private MyTeamParams mTeamParams;
    private List<EditorUndorBean> brokerEntitie;
    /**
     * Batch choices for the first popup; null until getBudingIdCallback has run.
     */
    private List<MyTeamGetBean> myTeamGetBeans;
    /**
     * mType is the "invitation_type" extra, sent with every request; batch_id starts empty and
     * holds the id of the last batch picked.
     */
    private String mType, batch_id = "";
    /**
     * Id of the last counselor picked, 0 until a selection is made.
     */
    private int counselor_uid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Louid = getIntent().getStringExtra("id");
        Louname = getIntent().getStringExtra("name");
        mType = getIntent().getStringExtra("invitation_type");
        // The layout is added with Louname as its title text.
        addView(R.layout.activity_my_team, Louname);
        // initView must run before optionalBuilding, because optionalBuilding passes mTeamParams,
        // which initView creates.
        initView();
        initData();

        optionalBuilding();
    }

    //可选楼盘
    private void optionalBuilding() {
        // The presenter receives callback, which is where the results of the three calls below are
        // handled.
        editorPresenter = new EditorPresenterImpl(this, callback);
        // Louid + "" passes the id as a String; the same conversion is used for every request.
        editorPresenter.getBudingId(Louid + "", mType);
        editorPresenter.getMessageList(Louid + "", mType);
        // The first statistics request has no batch or counselor filter set yet.
        editorPresenter.myTeamMessage(mTeamParams);

    }

    private void initData() {
        getPeopleAll.setOnClickListener(this);
        getPeoplePeople.setOnClickListener(this);
        todayInvitation.setOnClickListener(this);
        totalInvitation.setOnClickListener(this);
    }

    private void initView() {
        mTeamParams = new MyTeamParams();
        mTeamParams.setHouse_id(Louid);
        mTeamParams.setInvitation_type(mType);
        getPeopleTodayList.setLayoutManager(new LinearLayoutManager(this));
        // The row click handler calls editorPresenter, which exists by the time a row can be
        // tapped because optionalBuilding runs right after initView.
        myTeamListAdapter = new MyTeamListAdapter(this, mPeoplelist, new MyTeamListAdapter.onTextClik() {
            @Override
            public void onItemText(MyMessageListBean mTeamText) {
                // Flips the invitation status: a row with status 1 sends "2", and any other status
                // sends "1", so a row with status 2 sends "1".
                if (mTeamText.getInvitation_status() == 1) {
                    editorPresenter.agentStatus(mTeamText.getId() + "", "2", mType);
                } else {
                    editorPresenter.agentStatus(mTeamText.getId() + "", "1", mType);
                }
            }
        });
        getPeopleTodayList.setAdapter(myTeamListAdapter);
    }

    /**
     * Presenter results arrive here; each override first calls the EditorCallbackImpl version,
     * then updates this screen.
     */
    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void getBudingIdCallback(List<MyTeamGetBean> myTeamGetBeanList) {
            super.getBudingIdCallback(myTeamGetBeanList);
            // Saved for the batch popup opened from get_people_all.
            myTeamGetBeans = myTeamGetBeanList;
        }

        //我的团队获取信息
        @Override
        public void myTeamMessageCallback(MyteamMessageBean bean) {
            super.myTeamMessageCallback(bean);
            // Prefixing "" turns each value into a String, so setText never receives a bare int,
            // which it would read as a resource id.
            getPeopleTodayYes.setText("" + bean.getToday_intention());
            getPeopleTodayGo.setText("" + bean.getToday_invitation());
            getPeopleTodayNo.setText("" + bean.getRemain_invitation());
            getPeopleIntention.setText("" + bean.getTotal_intention());
            getPeopleInvitation.setText("" + bean.getTotal_invitation());
        }

        @Override
        public void getMessageCallback(List<MyMessageListBean> myMessageListBeanList) {
            super.getMessageCallback(myMessageListBeanList);
            // Both lists are emptied first so that a repeated response replaces the rows instead
            // of appending to them.
            if (mPeoplelist.size() > 0) mPeoplelist.clear();
            if (mPeoplelistTop.size() > 0) mPeoplelistTop.clear();
            mPeoplelist.addAll(myMessageListBeanList);
            // Builds the leading "全部顾问" entry; with 3 counselors returned, mPeoplelistTop ends up
            // with 4 entries and mPeoplelist with 3.
            MyMessageListBean myMessageListBean = new MyMessageListBean();
            myMessageListBean.setBroker_name("全部顾问");
            mPeoplelistTop.add(myMessageListBean);
            mPeoplelistTop.addAll(myMessageListBeanList);
            // Only the adapter's list changed in place, so a full refresh is signalled.
            myTeamListAdapter.notifyDataSetChanged();
        }

        @Override
        public void publishSuccess() {
            super.publishSuccess();
            // After the presenter reports success, for example after a status toggle, the
            // counselor list is fetched again so the rows show the new status.
            editorPresenter.getMessageList(Louid + "", mType);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_people_all:
                // The arrow icon switches to its open form while the popup shows; ondismisclick
                // switches it back.
                getPeopleAllImage.setBackgroundResource(R.mipmap.home_dingwei_icon_copys);
                PopPeopleUtils.builDing(MyTeamActivity.this, myTeamGetBeans, getPeopleAll, new PopPeopleUtils.OnClickListener() {
                    @Override
                    public void clicklistener(MyTeamGetBean myTeamGetBean) {
                        // The choice is stored both in batch_id, for the detail screens, and in
                        // mTeamParams, for the statistics request that follows.
                        batch_id = myTeamGetBean.getId();
                        getPeopleAllText.setText(myTeamGetBean.getTitle());
                        mTeamParams.setBatch_id(myTeamGetBean.getId() + "");
                        editorPresenter.myTeamMessage(mTeamParams);
                    }

                    @Override
                    public void ondismisclick() {
                        getPeopleAllImage.setBackgroundResource(R.mipmap.home_dingwei_icon_copy);
                    }
                });
                break;
            case R.id.get_people_people:
                getPeoplePeopleImage.setBackgroundResource(R.mipmap.home_dingwei_icon_copys);
                PopAgentUtils.builDing(MyTeamActivity.this, mPeoplelistTop, getPeoplePeople, new PopAgentUtils.OnClickListener() {
                    @Override
                    public void clicklistener(MyMessageListBean myMessageListBean) {
                        // An entry from mPeoplelistTop can be the leading "全部顾问" item, whose id is
                        // whatever a fresh MyMessageListBean holds.
                        counselor_uid = myMessageListBean.getId();
                        getPeoplePeopleText.setText(myMessageListBean.getBroker_name());
                        mTeamParams.setCounselor_uid(myMessageListBean.getId() + "");
                        editorPresenter.myTeamMessage(mTeamParams);
                    }

                    @Override
                    public void ondismisclick() {
                        getPeoplePeopleImage.setBackgroundResource(R.mipmap.home_dingwei_icon_copy);
                    }
                });
                break;
            case R.id.today_invitation:
                //今日邀约
                Intent intentToday = new Intent(MyTeamActivity.this, InvitationDetails.class);
                intentToday.putExtra("name", "今日邀约");
                intentToday.putExtra("id", Louid);
                intentToday.putExtra("invitation_type", mType);
                // Both filters are sent as Strings; with no selection made they are "" and "0".
                intentToday.putExtra("batch_id", batch_id + "");
                intentToday.putExtra("counselor_uid", counselor_uid + "");
                getContext().startActivity(intentToday);
                break;
            case R.id.total_invitation:
                //总邀约
                Intent intentTotal = new Intent(MyTeamActivity.this, InvitationDetails.class);
                // Same extras as the today case; only the title string differs.
                intentTotal.putExtra("name", "总邀约");
                intentTotal.putExtra("id", Louid);
                intentTotal.putExtra("invitation_type", mType);
                intentTotal.putExtra("batch_id", batch_id + "");
                intentTotal.putExtra("counselor_uid", counselor_uid + "");
                getContext().startActivity(intentTotal);
                break;
            default:
                break;
        }
    }
}
