/*
 * Shows a pull-to-refresh, paged list of talent entries that the user narrows with four filter
 * tabs: area, position, education, and a combined panel for salary, work experience and arrival
 * time. When started with type "search", a search string replaces the tabs. The popups report
 * choices to handler by message code, and handler turns them into the rencai lists, salary bounds
 * and area ids before calling onRefresh. http copies all this shared filter state into
 * houseListParam and asks FragpresenterImpl for a page. callback merges the page, moves the
 * fenyeId cursor and sets the empty-state views, while event-bus subscribers patch listed items in
 * place or reload on a city change.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.commonality.base.FindTalentsParams;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTalentListAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.AreaPopup;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：找人
 */
public class FragTalentsFragment extends BaseFragment implements
        XListView.IXListViewListener, View.OnClickListener {
    /**
     * Set from the "type" argument in onCreateView; "search" hides the filter bar in initView and
     * turns on the match-count and no-match texts in callback.
     */
    String startType="";

    // 刷新listview
    private XListView xListView;
    private PopWindowLogin pop;
    /**
     * One parameter object reused for every request: http overwrites its filter, search and id
     * fields each time, while the area ids from handler case 16 and the city ids from initView or
     * onFlagDone persist until replaced.
     */
    FindTalentsParams houseListParam =new FindTalentsParams();
    private TextView shaixuanOne;
    private TextView shaixuanTwo;
    private TextView shaixuanThree;
    private TextView shaixuanFour;
    private ImageView imgOne, imgTwo, imgThree, imgFour;

    private View nolishidata;
    private TextView nolishiText;
    private TextView listsize;

    private LinearLayout notdata;
    private View noNet;

    private ProgressDialog pd;

    private ACache mCache;
    private AreaPopup mAreaPopupWindow;
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;
    private  FindTalentListAdapter adapter;
    Unbinder unbinder;
    EditText editText;
    LinearLayout searchLishiLayout;
    @BindView(R.id.find_message_info)
    TextView mFindMessageInfo;

    @BindView(R.id.text_no_info)
    TextView mTextNoInfo;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    private Conceal2Show myCallBack;

    public FragTalentsFragment(Conceal2Show myCallBack,LinearLayout searchLishiLayout) {
        this.myCallBack = myCallBack;
        this.editText=editText;
        this.searchLishiLayout=searchLishiLayout;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay;
     * fragments built this way leave myCallBack and searchLishiLayout null.
     */
    public FragTalentsFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.findnew_talentfgmt_layout, null,
                false);
        // Precondition: the fragment must be given arguments holding a "type" string, because
        // getArguments() is dereferenced here and startType.equals is called later in initView and
        // callback.
        startType=getArguments().getString("type");
        mCache = ACache.get(getActivity());
        initView(view);
        // Views injected by ButterKnife (progressbarLoading and the three message TextViews) are
        // only non-null after this bind, so initView, which runs first, may only use findViewById
        // lookups.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initViewsAndEvents() {

    }



    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first page is fetched only when BaseFragment reports the first user visibility, not
        // in onCreateView.
        onRefresh();
    }

    /********************************************************************************************************************
     * 筛选
     ******************/
    String[] wuye = {"营销总监", "销售总监", "项目经理", "销售经理", "销售主管", "置业顾问",
            "客户经理", "销售代表", "渠道经理", "渠道专员", "策划总监", "策划经理",
            "销售秘书", "其他"};
    /**
     * Salary labels; handler case 12 compares the chosen labels with these exact strings to set
     * xinziXiao and xinziDa, so renaming an entry here silently stops its salary bound from being
     * sent.
     */
    String[] kehu = {"全部", "3k以下", "3k-5k", "5k-10k", "10k-20k",
            "20k-50k", "50k以上", "面议"};
    /**
     * Experience labels; handler case 12 maps each one by exact text to a fixed code such as
     * "one-three", and "全部" clears the whole experience filter.
     */
    String[] gengduoOnelist = {"全部", "应届生", "1年以内", "1-3年", "3-5年", "5-10年",
            "10年以上"};

    /**
     * Education labels; the chosen labels themselves, deduplicated, are what http sends as the
     * educational filter.
     */
    String[] gengduoTwolist = {"全部", "中专及以下", "高中", "大专", "本科",
            "硕士", "博士"};

    /**
     * Arrival-time labels; handler turns the chosen ones into values through
     * CommonUtil.getValueByKey with R.array.go_company_time and PublishPresenter.GANG_TIME.
     */
    String[] gengduoThreelist = {"随时到岗", "考虑机会", "月内到岗"};



    /**
     * Current filter values, rebuilt by handler and copied into houseListParam by http on each
     * request; an empty list means that filter is not applied.
     */
    List<String> rencaiZhiwei = new ArrayList<>();
    List<String> rencaiXueli = new ArrayList<>();
    List<String> rencaiDaogang = new ArrayList<>();
    List<String> rencaiJingyan = new ArrayList<>();
    /**
     * Salary bounds kept as strings; "" means no bound, and both are reset to "" by "全部", by an
     * empty salary choice or by cancelling the more-panel.
     */
    String xinziDa = "";
    String xinziXiao = "";
    /**
     * Indexes of the currently chosen items, replaced from each popup message's "listint" keys and
     * passed back into PopupUtils on the next open of the same tab.
     */
    ArrayList<Integer> listintpo2 = new ArrayList<>();
    ArrayList<Integer> listintpo3 = new ArrayList<>();
    ArrayList<Integer> listint1 = new ArrayList<>();
    ArrayList<Integer> listint2 = new ArrayList<>();
    ArrayList<Integer> listint3 = new ArrayList<>();
    /**
     * 筛选初始化
     */
    private void initView(View view) {
        // 筛选
        shaixuanOne = (TextView) view.findViewById(R.id.find_shaixuan_text_one);
        shaixuanTwo = (TextView) view.findViewById(R.id.find_shaixuan_text_two);
        shaixuanThree = (TextView) view.findViewById(R.id.find_shaixuan_text_three);
        shaixuanFour = (TextView) view.findViewById(R.id.find_shaixuan_text_four);
        shaixuanOne.setText("区域");
        shaixuanTwo.setText("职位");
        shaixuanThree.setText("学历");
        shaixuanFour.setText("更多");
        //点击
        RelativeLayout one = (RelativeLayout) view.findViewById(R.id.find_shaixuan_one);
        RelativeLayout two = (RelativeLayout) view.findViewById(R.id.find_shaixuan_two);
        RelativeLayout three = (RelativeLayout) view.findViewById(R.id.find_shaixuan_three);
        RelativeLayout four = (RelativeLayout) view.findViewById(R.id.find_shaixuan_four);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        imgOne = (ImageView) view.findViewById(R.id.find_shaixuan_img_one);
        imgTwo = (ImageView) view.findViewById(R.id.find_shaixuan_img_two);
        imgThree = (ImageView) view.findViewById(R.id.find_shaixuan_img_three);
        imgFour = (ImageView) view.findViewById(R.id.find_shaixuan_img_four);
        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = (TextView) view.findViewById(R.id.nolishiText);
        xListView = (XListView) view.findViewById(R.id.fd_rencai_listview);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more is switched off again by callback when a page comes back empty, and switched
        // back on when a page has rows.
        xListView.setPullLoadEnable(true);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the detail page only when UserUtils.checkAndShowDialog returns true;
                // otherwise that call is left to handle the refusal.
                if(getStatus(xListView,position)){
                    Intent intent=new Intent(getContext(), FindNewTalentInfoDataActivity.class);
                    // The row position is one ahead of mDataEntities, so tapping position 1 opens
                    // the entity at index 0; the id is passed as a String extra.
                    intent.putExtra("id",mDataEntities.get(position-1).getId()+"");
                    startActivity(intent);
                }
            }
        });
        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);
        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        listsize = (TextView) view.findViewById(R.id.listsize);

        LinearLayout shaixuan=(LinearLayout)view.findViewById(R.id.shaixuan);

        // Search mode shows the match-count line and hides the whole filter bar, so the four tab
        // labels stay at their defaults there.
        if (startType.equals("search")){
            listsize.setVisibility(View.VISIBLE);
            shaixuan.setVisibility(View.GONE);
        }

        // The adapter is built over mDataEntities itself, so callback and clearAdapterData change
        // its rows by editing that list and then calling notifyDataSetChanged.
        adapter=new  FindTalentListAdapter(getActivity(),mDataEntities);
        xListView.setAdapter(adapter);
        // Precondition: the stored "city_id" preference must parse as an integer, or
        // Integer.valueOf throws NumberFormatException here and again in onFlagDone.
        houseListParam.setCity(Integer.valueOf(PreferencesUtils.getString(getActivity(), "city_id")));
        houseListParam.setCity_id(PreferencesUtils.getString(getActivity(), "city_id"));
    }

    /**
     * Runs on the main thread for greenrobot GetCityEntity events: it re-reads the stored city id,
     * empties the visible list and loads the first page for that city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity event) {
        houseListParam.setCity(Integer.valueOf(PreferencesUtils.getString(getActivity(), "city_id")));
        houseListParam.setCity_id(PreferencesUtils.getString(getActivity(), "city_id"));
        clearAdapterData();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline banner is only shown here and in the noNet click; it is hidden again only
        // when callback receives a page.
        showNetworkError();
    }
    @Override
    public void showNetworkError() {
        if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
            noNet.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_shaixuan_one://区域

                selectRelayout(view);
                showArea(view);
                break;
            case R.id.find_shaixuan_two://职位
                selectRelayout(view);
                // Message code 10 ties this popup to handler's position case; listintpo2 restores
                // the previous selection and shaixuanName is passed as the last argument.
                PopupUtils.PopupWuye1(10, getActivity(), view, imgTwo, "职位（可多选）", wuye, "多选", handler,listintpo2, shaixuanName);
                break;
            case R.id.find_shaixuan_three:

                selectRelayout(view);
                PopupUtils.PopupWuye1(11, getActivity(), view, imgThree, "学历（可多选）", gengduoTwolist, "多选", handler,listintpo3, shaixuanName2);
                break;
            case R.id.find_shaixuan_four:
                selectRelayout(view);
                // One popup carries three groups (experience, salary, arrival time) with their own
                // selection index lists, and all are reported together with message code 12.
                PopupUtils.Popupkehugengduo(12, getActivity(), view, imgFour, "工作经验（可多选）", "薪资要求", "到岗时间（可多选）", "多选", "单选",
                        "多选", gengduoOnelist, kehu, gengduoThreelist, handler,listint1,listint2,listint3,shaixuanName3);


                break;
            // Tapping the offline banner retries only when connected: it resets the cursor to 0
            // and empties the list before the request, so the response replaces rather than
            // appends.
            case R.id.noNet:
                if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                    noNet.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "请检查网络",
                            Toast.LENGTH_SHORT).show();
                } else {
                    fenyeId=0;
                    clearAdapterData();
                    http(fenyeId);
                }

                break;
        }
    }

    private void showArea(View view) {
        // The area popup is built lazily and cached; changedCity nulls it so the next tap builds
        // one for the new city, and code 16 routes its choice to handler's area case.
        if (mAreaPopupWindow == null) {
            mAreaPopupWindow = new AreaPopup(handler, getContext(), 16,-1,-1,true);
            mAreaPopupWindow.isShowSubway(false);
        }

        // The popup is anchored below tab_line_view in the fragment's root view, not below the
        // tapped tab.
        View view1=getView().findViewById(R.id.tab_line_view);
        mAreaPopupWindow.showAsDropDown(view1);
        // A new dismiss listener is set on every open; dismissing resets the area tab's arrow to
        // the unselected icon.
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAreaPopupWindow.dismiss();
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
    }

    /**
     * Receives every popup result on the thread that created the fragment, which must be the main
     * thread because the cases touch views. Codes: 10 position, 11 education, 12 more-panel, 16
     * area, and each case ends by reloading page one through onRefresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10://职位（可多选）点击
                    ArrayList<String> list = msg.getData().getStringArrayList("list");
                    // The index list from the popup replaces listintpo2, so the next open of this
                    // popup shows the same choice.
                    listintpo2=msg.getData().getIntegerArrayList("listint");
                    shaixuanName = msg.getData().getString("type");

                    // The tab label shows the default word when nothing is chosen, "多选" with
                    // highlight colour when two or more are chosen, and the single chosen label
                    // when exactly one is chosen.
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanTwo.setText("职位");
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (list.size() > 1) {
                            shaixuanTwo.setText("多选");
                            shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else {
                            if (list.size() == 1) {
                                shaixuanTwo.setText(list.get(0).toString());
                                shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                            }
                        }
                    }
                    //去掉重复
                    if ("取消".equals(shaixuanName)) {
                        rencaiZhiwei.clear();
                        onRefresh();
                    } else {
                        // Deduplicates the chosen labels through a HashSet before they replace
                        // rencaiZhiwei; the order sent to the server is therefore the set's order,
                        // not the tap order.
                        Set set = new HashSet();
                        for (int i = 0; i < list.size(); i++) {
                            set.add(list.get(i).toString());
                        }
                        rencaiZhiwei.clear();
                        rencaiZhiwei.addAll(set);
                        onRefresh();
                    }
                    break;
                case 11://学历（可多选）点击
                    ArrayList<String> lists = msg.getData().getStringArrayList("list");
                    listintpo3=msg.getData().getIntegerArrayList("listint");
                    shaixuanName2 = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(lists)) {
                        shaixuanThree.setText("学历");
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (lists.size() > 1) {
                            shaixuanThree.setText("多选");
                            shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else {
                            if (lists.size() == 1) {
                                shaixuanThree.setText(lists.get(0).toString());
                                shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                            }
                        }
                    }

                    if ("取消".equals(shaixuanName2)) {
                        rencaiXueli.clear();
                        onRefresh();
                    } else {
                        Set set = new HashSet();
                        for (int i = 0; i < lists.size(); i++) {
                            set.add(lists.get(i).toString());
                        }
                        rencaiXueli.clear();
                        rencaiXueli.addAll(set);
                        onRefresh();
                    }

                    break;
                case 12://更多
                    // Read from the message in this order: "list" (salary), "list2" (arrival
                    // time), "list3" (work experience). The three index lists are stored so the
                    // panel reopens with the same choices.
                    ArrayList<String> list1 = msg.getData().getStringArrayList("list");
                    ArrayList<String> list2 = msg.getData().getStringArrayList("list2");
                    ArrayList<String> list3 = msg.getData().getStringArrayList("list3");
                    listint1=msg.getData().getIntegerArrayList("listint1");
                    listint2=msg.getData().getIntegerArrayList("listint2");
                    listint3=msg.getData().getIntegerArrayList("listint3");
                    shaixuanName3 = msg.getData().getString("type");

                    // The more tab shows "更多" only when all three groups are empty; any choice in
                    // any group switches it to "多选".
                    if (CommonUtil.isEmpty(list1) && CommonUtil.isEmpty(list2) && CommonUtil.isEmpty(list3)) {
                        shaixuanFour.setText("更多");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        shaixuanFour.setText("多选");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    // A "取消" type clears every more-panel filter before reloading.
                    if ("取消".equals(shaixuanName3)) {
                        xinziDa = "";
                        xinziXiao = "";
                        // http later overwrites this field with rencaiJingyan, which is emptied on
                        // the next lines, so the request sends an empty experience list.
                        houseListParam.setWork_experience(null);
                        rencaiDaogang.clear();
                        rencaiJingyan.clear();
                        onRefresh();
                    } else {
                        /*******************************************
                         * 月薪
                         * ****************/
                        if (list1.size() != 0) {
                            // The first chosen salary label sets the lower bound. For example, a
                            // choice of "3k-5k" and "10k-20k" gives xinziXiao "3000" from the
                            // first label and xinziDa "20000" from the last. A first label outside
                            // this table leaves xinziXiao at its previous value.
                            if (list1.get(0).toString().equals("全部")) {
                                xinziDa = "";
                                xinziXiao = "";
                            } else if (list1.get(0).toString().equals("3k以下")) {
                                xinziXiao = "0";
                            } else if (list1.get(0).toString().equals("3k-5k")) {
                                xinziXiao = "3000";
                            } else if (list1.get(0).toString().equals("5k-10k")) {
                                xinziXiao = "5000";
                            } else if (list1.get(0).toString().equals("10k-20k")) {
                                xinziXiao = "10000";
                            } else if (list1.get(0).toString().equals("20k-50k")) {
                                xinziXiao = "20000";
                            } else if (list1.get(0).toString().equals("50k以上")) {
                                xinziXiao = "50000";
                            } else if (list1.get(0).toString().equals("面议")) {
                                xinziXiao = "0";
                            }

                            // The last chosen label sets the upper bound, and "全部" here clears
                            // both bounds even if the first label set one. A single choice of
                            // "5k-10k" gives min "5000" and max "10000", "50k以上" as last label
                            // gives max "0", and "面议" alone gives "0" and "0".
                            if (list1.get(list1.size() - 1).toString().equals("全部")) {
                                xinziDa = "";
                                xinziXiao = "";
                            } else if (list1.get(list1.size() - 1).toString().equals("3k以下")) {
                                xinziDa = "3000";
                            } else if (list1.get(list1.size() - 1).toString().equals("3k-5k")) {
                                xinziDa = "5000";
                            } else if (list1.get(list1.size() - 1).toString().equals("5k-10k")) {
                                xinziDa = "10000";
                            } else if (list1.get(list1.size() - 1).toString().equals("10k-20k")) {
                                xinziDa = "20000";
                            } else if (list1.get(list1.size() - 1).toString().equals("20k-50k")) {
                                xinziDa = "50000";
                            } else if (list1.get(list1.size() - 1).toString().equals("50k以上")) {
                                xinziDa = "0";
                            } else if (list1.get(list1.size() - 1).toString().equals("面议")) {
                                xinziDa = "0";
                            }


                        } else {
                            // An empty salary group removes both bounds.
                            xinziDa = "";
                            xinziXiao = "";
                        }
                        /**************************************************
                         * 到岗时间
                         * ***************/
                        rencaiDaogang.clear();
                        // The arrival-time list is always cleared first, so an empty group means
                        // no arrival filter. Otherwise each label is translated and deduplicated,
                        // and the "find_talent_morearrivaltime" counter is recorded.
                        if (list2.size() != 0) {
                            Utils.count(getActivity(), "find_talent_morearrivaltime");
                            Set set = new HashSet();
                            for (int i = 0; i < list2.size(); i++) {

                                set.add(CommonUtil.getValueByKey(list2.get(i), getResources().getStringArray(R.array.go_company_time), PublishPresenter.GANG_TIME));
                            }
                            rencaiDaogang.addAll(set);
                        }
                        /************************************************
                         * 工作经验
                         * ***************/
                        rencaiJingyan.clear();
                        // Experience labels become fixed codes collected in a set; labels outside
                        // the table add nothing.
                        if (list3.size() != 0) {
                            Set set = new HashSet();
                            Utils.count(getActivity(), "find_talent_moreworkexperience");
                            for (int i = 0; i < list3.size(); i++) {
                                // "全部" anywhere empties the set and stops the loop. For example,
                                // "1-3年" then "全部" sends no experience filter, while "全部" then
                                // "1-3年" also sends none because the loop stops at the first item.
                                if (list3.get(i).toString().equals("全部")) {
                                    set.clear();
                                    break;
                                } else if (list3.get(i).toString().equals("应届生")) {
                                    set.add("fresh-graduate");
                                } else if (list3.get(i).toString().equals("1年以内")) {
                                    set.add("one-bottom");
                                } else if (list3.get(i).toString().equals("1-3年")) {
                                    set.add("one-three");
                                } else if (list3.get(i).toString().equals("3-5年")) {
                                    set.add("three-five");
                                } else if (list3.get(i).toString().equals("5-10年")) {
                                    set.add("five-ten");
                                } else if (list3.get(i).toString().equals("10年以上")) {
                                    set.add("ten-top");
                                }

                            }
                            rencaiJingyan.addAll(set);
                        }
                        // Only the non-cancel branch reaches this reload; the cancel branch
                        // reloads itself above.
                        onRefresh();
                    }
                    break;

                case 16://区域,商圈选取
                    // The AreaEntity's province, city, district and street ids go into
                    // houseListParam; the city id is also written as gps_city_id, and the tab
                    // shows the entity's address text.
                    AreaEntity city = msg.getData().getParcelable("city");
                   houseListParam.setPro_id(city.getHouse_province());
                   houseListParam.setCity_id(city.getHouses_city());
                   houseListParam.setArea_id(city.getHouses_location());
                   houseListParam.setStreet_id(city.getHouse_street());
                   houseListParam.setGps_city_id(city.getHouses_city());
                    String address=city.getAddress();
                    shaixuanOne.setText(address);
                    shaixuanOne.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    onRefresh();
                    break;
            }

        }
    };


    /**
     * 设置筛选项选中与未选中的图标
     *
     * @param view
     */
    private void selectRelayout(View view) {
        // Marks only the tapped tab's arrow as selected and resets the other three, so one tab is
        // highlighted at a time; ids other than the four tabs change nothing.
        switch (view.getId()) {
            case R.id.find_shaixuan_one:
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                break;
            case R.id.find_shaixuan_two:
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                break;
            case R.id.find_shaixuan_three:
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                break;
            case R.id.find_shaixuan_four:
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                break;
        }
    }

    String shaixuanName2 = "";
    String shaixuanName3 = "";
    /**
     * Receives each page of results from FragpresenterImpl and merges it into mDataEntities, then
     * updates the pull state, the cursor and the empty-state and search texts before redrawing the
     * list.
     */
    FragVallback callback = new FragCallbackimpl() {
        @Override
        public void FragTalents(List<PositionEntity> datas) {
            super.FragTalents(datas);
            // ButterKnife's unbind in onDestroyView nulls the bound views, so a response that
            // arrives after the view is gone is dropped here instead of touching views.
            if (progressbarLoading == null) {
                return;
            }
            progressbarLoading.setVisibility(View.GONE);
            onLoad();
            noNet.setVisibility(View.GONE);
            // A cursor of 0 marks a first-page request, so the old rows are replaced; any other
            // cursor appends the new page.
            if (fenyeId == 0) {
                mDataEntities.clear();
            }
            // An empty page turns load-more off, so the list stops asking for further pages until
            // a later response has rows again.
            if (datas.size() != 0) {
                mDataEntities.addAll(datas);
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            if (mDataEntities.size() != 0) {
                // The cursor becomes the id of the last row held; if the last row has id 1234, the
                // next onLoadMore sends "1234" as the request id.
                fenyeId = Integer.valueOf(mDataEntities.get(mDataEntities.size() - 1).getId());
                notdata.setVisibility(View.GONE);
            } else {
                notdata.setVisibility(View.VISIBLE);
                // With all four tab labels at their defaults, no filter is shown as set, so the
                // empty list is reported as the city having no content. Otherwise it is reported
                // as nothing matching the filters.
                if (shaixuanOne.getText().toString().equals("区域")
                        && shaixuanTwo.getText().toString().equals("职位")
                        && shaixuanThree.getText().toString().equals("学历")
                        && shaixuanFour.getText().toString().equals("更多")) {
                    mMessageInfo.setText("");
                    mTextNoInfo.setVisibility(View.GONE);
                    mFindMessageInfo.setVisibility(View.VISIBLE);
                    mFindMessageInfo.setText("您所选的城市还未拥有内容");
                } else {
                    mMessageInfo.setVisibility(View.GONE);
                    mFindMessageInfo.setVisibility(View.VISIBLE);
                    mFindMessageInfo.setText("没有符合条件的信息");
                    mMessageInfo.setText("没有符合条件的信息");
                    mTextNoInfo.setText("请换个条件试试");
                    mTextNoInfo.setVisibility(View.VISIBLE);
                }
            }
            // In search mode the no-match text quotes ediTextString; otherwise the match count is
            // read from getCount() of the first row, not from the list size.
            if (startType.equals("search")){
                if (mDataEntities.size()==0){
                    nolishidata.setVisibility(View.VISIBLE);
                    nolishiText.setText("抱歉！当前栏目未匹配到\n“" + ediTextString + "”相关的内容");
                }else {
                    nolishidata.setVisibility(View.GONE);
                    listsize.setText("已为您匹配到" + mDataEntities.get(0).getCount() + "个“" + ediTextString + "”相关的内容");
                }
            }
            adapter.notifyDataSetChanged();
        }
    };


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the field's text into ediTextString, the search term that http sends, then
            // empties the list and requests with the current cursor.
            ediTextString = editText.getText().toString();
            clearAdapterData();
            http(fenyeId);
        }
    };


    String ediTextString="";
    private List<PositionEntity> mDataEntities = new ArrayList<PositionEntity>();
    private int fenyeId=0;
    String shaixuanName="";
    /**
     * Builds the request from the current filter fields and sends it; the id argument becomes the
     * paging id, 0 for the first page or the last row's id for the next.
     */
    private void http(int id){
       houseListParam.setEducational(rencaiXueli);

       houseListParam.setJob_name(rencaiZhiwei);
       houseListParam.setGang_time(rencaiDaogang);

       houseListParam.setSalary_min(xinziXiao);
       houseListParam.setSalary_max(xinziDa);
       houseListParam.setWork_experience(rencaiJingyan);
       houseListParam.setSearch(ediTextString);
        // This setId is overwritten on the next line, so the argument id is the value actually
        // sent.
        houseListParam.setId("" + fenyeId);
         houseListParam.setId(String.valueOf(id));
        // The full-screen loading bar appears only while the list is empty, so load-more requests
        // keep the existing rows on screen without it.
        if (mDataEntities.size()<=0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }
        // A new presenter is created for each request, with this fragment and callback as the
        // receiver of the result.
        new FragpresenterImpl(this, callback).getTalents(houseListParam);

    }
    @Override
    public void onRefresh() {
        // Resetting the cursor to 0 makes callback replace the rows instead of appending;
        // pull-to-refresh, every filter change and search all go through here.
        fenyeId=0;
        http(0);
    }

    private void clearAdapterData() {
        // Empties the shared list at once and shows the no-data layout until callback fills or
        // hides it. fenyeId is left as it is, so callers that want page one set it themselves.
        mDataEntities.clear();
        adapter.notifyDataSetChanged();
        notdata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Continues from the cursor that callback set to the last row's id.
        http(fenyeId);
    }


    /**
     * 刷新完成
     */
    private void onLoad() {
        // Both indicators are stopped because callback does not know whether a refresh or a
        // load-more started the request.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime("刚刚");
    }

    /**
     * 搜索
     *
     * @param entity
     */
    public void search(FindnewSearchActivity.SearchEntity entity) {
        // Called with a search string; it replaces the search term and reloads page one with the
        // current filters.
        ediTextString = entity.searchStr;
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Two event buses are used: org.simple for the @Subscriber tag methods and greenrobot for
        // onFlagDone, so both must drop this fragment.
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // greenrobot's register throws if the subscriber is already registered. The view can be
        // created more than once per fragment instance while unregistering happens only in
        // onDestroy, so the call is guarded.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Subscriber(tag = "tow_talent_info_like")
    private void zan(String data) {
        // Finds the first adapter row whose id, as text, equals the event data, marks it liked,
        // adds one to its like count and redraws; ids not in the list are ignored.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(data)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "tow_talent_info_del_like")
    private void delZan(String data) {
        // Reverse of zan for the first matching row: it clears the liked flag and subtracts one
        // from the like count.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(data)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "talent_info_favor")
    private void favor(String data) {
        // Sets the favourite flag on the first row whose id text matches; a missing id changes
        // nothing.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(data)) {
                adapter.getList().get(i).setIs_favorite(1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "talent_info_del_favor")
    private void delFavor(String data) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            // Clears the favourite flag on the first matching row only.
            if (String.valueOf(adapter.getList().get(i).getId()).equals(data)) {
                adapter.getList().get(i).setIs_favorite(0);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "talent_comment")
    private void comment(String data) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(data)) {
                // The comment count is stored as a string, so it is parsed, incremented and stored
                // back; "7" becomes "8", and the stored value must be numeric text.
                adapter.getList().get(i).setComment_count(String.valueOf(Integer.valueOf(adapter.getList().get(i).getComment_count()) + 1));
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "changed_city")
    private void changedCity(String data) {
        // Only drops the cached area popup so showArea rebuilds it; the list itself is reloaded by
        // onFlagDone, not here.
        if (mAreaPopupWindow != null) {
            mAreaPopupWindow = null;
        }
    }

    /**
     * The position argument is not used; the result is whatever UserUtils.checkAndShowDialog
     * returns for the view.
     */
    public boolean getStatus(View view, int position){
       return UserUtils.checkAndShowDialog(getActivity(),view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields, which is what the progressbarLoading check in
        // callback relies on to ignore late responses.
        unbinder.unbind();
    }
}
