/*
 * Shows a paged, filterable list of recruitment posts, either as a browse tab with four filter
 * tabs (area, job, salary, more) or, when the "type" argument is "search", as a keyword result
 * list with the filter bar hidden. Filter popups post their choices back through the shared
 * Handler; each result is copied into the filter lists or into mParams, and then onRefresh is
 * called. http() copies the keyword and filter lists into mParams and asks the presenter for a
 * page; the callback merges the page into mDataEntities and records the last item's id as the next
 * page key in fenyeId. Two event buses are registered in onViewCreated and unregistered in
 * onDestroyView; they deliver city changes and like, favorite and comment updates for rows already
 * loaded.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindRecruitListAdapter;
import com.dorsarex.sevendoor.findnew.params.FindZhiweiParams;
import com.dorsarex.sevendoor.findnew.popupwindow.AreaPopup;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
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
 * 招聘的fragment
 *
 */
public class FragRecruitFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Pull-to-refresh list; its refresh and load-more gestures call onRefresh and onLoadMore on
     * this fragment.
     */
    private XListView xListView;
    private View noNet;
    /**
     * Read from the "type" argument in onCreateView; the value "search" switches the layout to
     * keyword-result mode and adds the match text in the callback.
     */
    String startType = "";
    /**
     * One request object reused for every page; http() overwrites the keyword, filters and page
     * key on each call, while the area and city fields persist until a new area or city is chosen.
     */
    private FindZhiweiParams mParams = new FindZhiweiParams();
    /**
     * Page key: 0 means first page, otherwise the id of the last loaded row, sent so the server
     * returns rows after it.
     */
    private int fenyeId = 0;
    private TextView listsize;
    private LinearLayout notdata;
    private View nolishidata;
    private TextView nolishiText;
    private FindRecruitListAdapter adapter;
    private PopWindowLogin pop;
    private ProgressDialog pd;
    private ACache mCache;
    /**
     * Bound by ButterKnife in onCreateView after initView, so it is null inside initView and
     * usable only after binding.
     */
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;

    /**
     * Created lazily on the first area tap and reused; changedCity sets it back to null so the
     * next tap builds a fresh one.
     */
    private AreaPopup mAreaPopupWindow; // 区域滑动选择popup
    // 职位筛选
    String[] wuye = {"营销总监", "销售总监", "项目经理", "销售经理", "销售主管", "置业顾问", "客户经理", "销售代表", "渠道经理", "渠道专员",
            "策划总监", "策划经理", "销售秘书", "其他"};
    // 薪资筛选
    String[] kehu = {"全部", "3k以下", "3k-5k", "5k-10k", "10k-20k", "20k-50k", "50k以上", "面议"};
    // 更多筛选
    String[] gengduoOnelist = {"全部", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    /**
     * Education labels for the "more" popup; the handler passes the chosen labels to the request
     * unchanged.
     */
    String[] gengduoTwolist = {"全部", "中专及以下", "高中", "大专", "本科", "硕士", "博士"};
    /**
     * Benefit labels; the handler maps each chosen label to a request value through
     * R.array.welfare before sending it.
     */
    String[] gengduoThreelist = {"五险一金", "提供住宿", "高佣金", "晋升空间"};
    private TextView shaixuanOne;
    private TextView shaixuanTwo;
    private TextView shaixuanThree;
    private TextView shaixuanFour;
    // 筛选箭头图标
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;
    private ImageView imgFour;
    ImageView clearImg;
    /**
     * Current filter values that http() copies into mParams; each handler case clears and refills
     * its list, so a list never carries choices from an earlier popup round.
     */
    List<String> zhaoZhiwei = new ArrayList<String>();
    List<String> zhaoXinzi = new ArrayList<String>();
    List<String> zhaoXueli = new ArrayList<String>();
    List<String> zhaoFuli = new ArrayList<String>();
    List<String> zhaoJingyan = new ArrayList<String>();
    /**
     * Salary bounds built from the salary label; both empty means no salary filter.
     */
    String xinziDa = "";
    String xinziXiao = "";
    // 选中位置
    ArrayList<Integer> listintpo2 = new ArrayList<Integer>();
    /**
     * Selected row positions returned by the job and salary popups, passed back into the next
     * PopupWuye1 call for that tab.
     */
    ArrayList<Integer> listintpo3 = new ArrayList<Integer>();

    /**
     * Selected positions for the three sections of the "more" popup, replaced from the handler and
     * handed back on the next open.
     */
    ArrayList<Integer> listint1 = new ArrayList<Integer>();
    ArrayList<Integer> listint2 = new ArrayList<Integer>();
    ArrayList<Integer> listint3 = new ArrayList<Integer>();
    // 选中的名字
    String shaixuanName = "";
    String shaixuanName2 = "";
    String shaixuanName3 = "";

    /**
     * Supplied only by the two-argument constructor; the no-argument constructor leaves it and
     * searchLishiLayout null.
     */
    private Conceal2Show myCallBack;
    LinearLayout searchLishiLayout;
    Unbinder unbinder;


    public FragRecruitFragment(Conceal2Show myCallBack, LinearLayout searchLishiLayout) {
        this.myCallBack = myCallBack;
        this.editText = editText;
        this.searchLishiLayout = searchLishiLayout;
    }
    public FragRecruitFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null with a "type" entry, because startType.equals is called
        // unguarded in initView and the callback.
        View view = inflater.inflate(R.layout.findnew_recruitfgmt_layout, null, false);
        startType = getArguments().getString("type");
        mCache = ACache.get(getActivity());
        // initView runs before ButterKnife.bind, so only findViewById-based fields are ready
        // during it.
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The first visible moment triggers the first page load; the fragment does not load data
        // before then.
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * Finds the filter tabs, arrows and list, attaches listeners, builds the adapter over
     * mDataEntities and seeds the city filter from saved preferences.
     */
    private void initView(View view) {
        this.shaixuanOne = (TextView) view.findViewById(R.id.find_shaixuan_text_one);
        this.shaixuanTwo = (TextView) view.findViewById(R.id.find_shaixuan_text_two);
        this.shaixuanThree = (TextView) view.findViewById(R.id.find_shaixuan_text_three);
        this.shaixuanFour = (TextView) view.findViewById(R.id.find_shaixuan_text_four);
        // Default labels; the callback compares against exactly these four strings to decide
        // whether any filter is active.
        shaixuanOne.setText("区域");
        shaixuanTwo.setText("职位");
        shaixuanThree.setText("薪资");
        shaixuanFour.setText("更多");
        RelativeLayout one = (RelativeLayout) view.findViewById(R.id.find_shaixuan_one);
        RelativeLayout two = (RelativeLayout) view.findViewById(R.id.find_shaixuan_two);
        RelativeLayout three = (RelativeLayout) view.findViewById(R.id.find_shaixuan_three);
        RelativeLayout four = (RelativeLayout) view.findViewById(R.id.find_shaixuan_four);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        this.imgOne = (ImageView) view.findViewById(R.id.find_shaixuan_img_one);
        this.imgTwo = (ImageView) view.findViewById(R.id.find_shaixuan_img_two);
        this.imgThree = (ImageView) view.findViewById(R.id.find_shaixuan_img_three);
        this.imgFour = (ImageView) view.findViewById(R.id.find_shaixuan_img_four);
        xListView = (XListView) view.findViewById(R.id.fd_recruit_listview);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = (TextView) view.findViewById(R.id.nolishiText);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a detail page requires getStatus to pass; otherwise nothing happens
                // beyond what UserUtils shows.
                if (getStatus(xListView, position)) {
                    Intent intent = new Intent(getContext(), FindRecruitInfoDataActivity.class);
                    // Subtracts one from the list position, so position 1 opens
                    // mDataEntities.get(0).
                    intent.putExtra("id", "" + mDataEntities.get(position - 1).getId());
                    startActivity(intent);
                }
            }
        });
        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);
        listsize = (TextView) view.findViewById(R.id.listsize);
        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        LinearLayout sx = (LinearLayout) view.findViewById(R.id.shaixuan);
        // Search mode shows the result-count line and hides the whole filter bar.
        if (startType.equals("search")) {
            listsize.setVisibility(View.VISIBLE);
            sx.setVisibility(View.GONE);
        }
        adapter = new FindRecruitListAdapter(getActivity(), mDataEntities);
        xListView.setAdapter(adapter);

        // The same saved "city_id" preference fills both city fields; onFlagDone re-reads it after
        // a city switch.
        mParams.setCity(PreferencesUtils.getString(getActivity(), "city_id"));
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
    }
    // 接收城市切换信号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity liveView) {
        // Handles the city-switch event from the greenrobot bus: reloads the city ids from
        // preferences and reloads from page one.
        mParams.setCity(PreferencesUtils.getString(getActivity(), "city_id"));
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
        onRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-checks connectivity each time the fragment resumes; this only shows the offline view,
        // and a successful response hides it.
        showNetworkError();
    }

    @Override
    public void showNetworkError() {
        // Only the offline case is handled; when connected, visibility is left as it was.
        if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
            noNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_shaixuan_four:
                // Each tab first highlights its own arrow; the popup gets the handler plus message
                // code 15, 14 or 13 to use for its result.
                selectRelayout(v);
                // Passes three label arrays, single/multi modes and the previous positions and
                // type, so the popup can restore earlier choices.
                PopupUtils.Popupkehugengduo(15, getActivity(), v, imgFour, "工作经验（可多选）",
                        "学历", "福利（可多选）", "多选", "单选", "多选", gengduoOnelist,
                        gengduoTwolist, gengduoThreelist, handler, listint1, listint2, listint3, shaixuanName3);
                break;
            case R.id.find_shaixuan_one:
                selectRelayout(v);
                showArea(v);
                break;
            case R.id.find_shaixuan_three:
                selectRelayout(v);
                PopupUtils.PopupWuye1(14, getActivity(), v, imgThree, "薪资（单选）", kehu,
                        "单选", handler, listintpo3, shaixuanName2);
                break;
            case R.id.find_shaixuan_two:
                selectRelayout(v);
                PopupUtils.PopupWuye1(13, getActivity(), v, imgTwo, "职位（可多选）", wuye,
                        "多选", handler, listintpo2, shaixuanName);
                break;
            case R.id.noNet:
                // Tapping the offline view re-checks the network; when connected it empties the
                // list and requests page one.
                if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                    noNet.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    // Resetting the page key makes the callback replace the list instead of
                    // appending to it.
                    fenyeId = 0;
                    clearAdapterData();
                    http(fenyeId);
                }
                break;
        }
    }

    /**
     * 城市筛选
     */
    private void showArea(View v) {
        // The popup reports its choice through the handler with code 16.
        if (mAreaPopupWindow == null) {
            mAreaPopupWindow = new AreaPopup(handler, getContext(), 16, -1, -1, true);
        }
        // Anchored below the tab line view, so that view must exist in the inflated layout.
        View tabLineView = getView().findViewById(R.id.tab_line_view);
        mAreaPopupWindow.showAsDropDown(tabLineView);
        // On dismiss the area arrow goes back to the unselected icon; the other tabs leave arrow
        // resets to their popups.
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAreaPopupWindow.dismiss();
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
    }

    /**
     * Sets the tapped tab's arrow to the "yes" icon and the other three to "no", so exactly one
     * arrow is highlighted after any tab tap.
     */
    private void selectRelayout(View v) {
        switch (v.getId()) {
            case R.id.find_shaixuan_one: {
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
            break;
            case R.id.find_shaixuan_two: {
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
            break;
            case R.id.find_shaixuan_three: {
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
            break;
            case R.id.find_shaixuan_four: {
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                imgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
            }
            break;
        }
    }

    /**
     * The page key comes from the field fenyeId, not the parameter; all filter lists are
     * re-applied on each call.
     */
    private void http(int fenyeid) {
        mParams.setPage_with_last_id(fenyeId + "");
        mParams.setSearch(ediTextString);
        mParams.setJob_name(zhaoZhiwei);
        mParams.setSalary(zhaoXinzi);
        mParams.setWork_experience(zhaoJingyan);
        mParams.setEducational(zhaoXueli);
        mParams.setBenefit_label(zhaoFuli);
        // The full-screen loader appears only when the list is empty, so load-more shows no
        // loader.
        if (mDataEntities.size() <= 0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }
        // A new presenter is built for each request, and its result arrives in
        // callback.FragRecruit.
        FragpresenterImpl RECRUIT = new FragpresenterImpl(this, callback);
        RECRUIT.getFragRecruit(mParams);
    }

    @Override
    public void onRefresh() {
        // Page key 0 makes the callback clear old rows before adding new ones.
        fenyeId = 0;
        http(fenyeId);
    }

    /**
     * Empties the shown rows at once and shows the no-data view until the next response decides
     * again.
     */
    private void clearAdapterData() {
                mDataEntities.clear();
                adapter.notifyDataSetChanged();
                notdata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Requests rows after the last loaded id; for example, if the last row has id 120, the
        // request sends page_with_last_id "120".
        http(fenyeId);
    }

    /**
     * Ends both list animations; it runs at the start of every response.
     */
    private void onLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime("刚刚");
    }

    /**
     * 收索传值得到的数据
     */
    public void search(FindnewSearchActivity.SearchEntity entity) {
        // Stores the keyword for later http() calls and reloads from page one.
        this.ediTextString = entity.searchStr;
        onRefresh();
    }

    /**
     * 筛选弹窗结果的处理
     */

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 13 job, 14 salary, 15 more, 16 area. For codes 13 to 15, a type of "取消"
            // clears that filter; any other type applies the returned labels.
            super.handleMessage(msg);
            ArrayList<String> list = null;
            switch (msg.what) {
                // Job filter: none selected restores the default label, one shows its name, and
                // several show "多选".
                case 13:
                    list = msg.getData().getStringArrayList("list");
                    listintpo2 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName = msg.getData().getString("type");
                    // The label is updated before the cancel check, so the tab text follows the
                    // list even when the type is "取消".
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanTwo.setText("职位");
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (list.size() > 1) {
                            shaixuanTwo.setText("多选");
                            shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else if (list.size() == 1) {
                            shaixuanTwo.setText(list.get(0).toString());
                            shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        }
                    }

                    // Outside the cancel branch, list is read with size(), so the popup must
                    // return a non-null list here.
                    if ("取消".equals(shaixuanName)) {
                        zhaoZhiwei.clear();
                        onRefresh();
                    } else {
                        // The HashSet drops duplicate labels, so the request order of job names
                        // may differ from the selection order.
                        Set<String> qianshaixuan = new HashSet<>();
                        for (int i = 0; i < list.size(); i++) {
                            qianshaixuan.add(list.get(i).toString());
                        }
                        zhaoZhiwei.clear();
                        zhaoZhiwei.addAll(qianshaixuan);
                        onRefresh();
                    }
                    break;
                // Salary filter: the first label is turned into a min/max pair; an unmatched label
                // keeps the previous bounds.
                case 14:
                    list = msg.getData().getStringArrayList("list");
                    listintpo3 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName2 = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanThree.setText("薪资");
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (list.size() > 1) {
                            shaixuanThree.setText("多选");
                            shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else if (list.size() == 1) {
                            shaixuanThree.setText(list.get(0).toString());
                            shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        }
                    }

                    if ("取消".equals(shaixuanName2)) {
                        xinziDa="";
                        xinziXiao="";
                        zhaoXinzi.clear();
                        onRefresh();
                    } else {
                        // Worked example: "3k-5k" gives xinziXiao "3000" and xinziDa "5000", so
                        // zhaoXinzi becomes ["3000","5000"]; "50k以上" gives ["50000","0"]; "面议"
                        // gives ["0","0"].
                        if (list.size() != 0) {
                            if (list.get(0).toString().equals("全部")) {
                                xinziDa="";
                                xinziXiao="";
                            }else if (list.get(0).toString().equals("3k以下")) {
                                xinziXiao = "0";
                                xinziDa = "3000";
                            } else if (list.get(0).toString().equals("3k-5k")) {
                                xinziXiao = "3000";
                                xinziDa = "5000";
                            } else if (list.get(0).toString().equals("5k-10k")) {
                                xinziXiao = "5000";
                                xinziDa = "10000";
                            } else if (list.get(0).toString().equals("10k-20k")) {
                                xinziXiao = "10000";
                                xinziDa = "20000";
                            } else if (list.get(0).toString().equals("20k-50k")) {
                                xinziXiao = "20000";
                                xinziDa = "50000";
                            } else if (list.get(0).toString().equals("50k以上")) {
                                xinziXiao = "50000";
                                xinziDa = "0";
                            } else if (list.get(0).toString().equals("面议")) {
                                xinziXiao = "0";
                                xinziDa = "0";
                            }
                        } else {
                            xinziDa = "";
                            xinziXiao = "";
                        }
                        zhaoXinzi.clear();
                        // Adds the pair only when at least one bound is non-empty, so "全部" or an
                        // empty selection sends no salary filter, and min always precedes max.
                        if (!TextUtils.isEmpty(xinziXiao) || !TextUtils.isEmpty(xinziDa)) {
                            zhaoXinzi.add(xinziXiao);
                            zhaoXinzi.add(xinziDa);
                        }
                        onRefresh();
                    }
                    break;
                // "More" filter: list3 supplies experience labels, list supplies education labels
                // and list2 supplies benefit labels.
                case 15:
                    list = msg.getData().getStringArrayList("list");
                    ArrayList<String> list2 = msg.getData().getStringArrayList("list2");
                    ArrayList<String> list3 = msg.getData().getStringArrayList("list3");
                    listint1 = msg.getData().getIntegerArrayList("listint1");
                    listint2 = msg.getData().getIntegerArrayList("listint2");
                    listint3 = msg.getData().getIntegerArrayList("listint3");
                    shaixuanName3 = msg.getData().getString("type");
                    // The tab shows "多选" if any of the three sections has a selection, and "更多"
                    // only when all three are empty.
                    if (CommonUtil.isEmpty(list2) && CommonUtil.isEmpty(list3) && CommonUtil.isEmpty(list)) {
                        shaixuanFour.setText("更多");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        shaixuanFour.setText("多选");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    if ("取消".equals(shaixuanName3)) {
                        zhaoJingyan.clear();
                        zhaoXueli.clear();
                        zhaoFuli.clear();
                        onRefresh();
                    } else {
                        // 工作经验
                        zhaoJingyan.clear();
                        // Labels are turned into request keys; for example ["1-3年","3-5年"] becomes
                        // {"one-three","three-five"}.
                        if (list3.size() != 0) {
                            Set<String> qianshaixuan = new HashSet<>();
                            for (int i = 0; i < list3.size(); i++) {
                                // "全部" anywhere clears the keys gathered so far and stops, so
                                // ["1-3年","全部"] sends no experience filter.
                                if (list3.get(i).toString().equals("全部")) {
                                    qianshaixuan.clear();
                                    break;
                                }
                                if (list3.get(i).toString().equals("应届生")) {
                                    qianshaixuan.add("fresh-graduate");
                                } else if (list3.get(i).toString().equals("1年以内")) {
                                    qianshaixuan.add("one-bottom");
                                } else if (list3.get(i).toString().equals("1-3年")) {
                                    qianshaixuan.add("one-three");
                                } else if (list3.get(i).toString().equals("3-5年")) {
                                    qianshaixuan.add("three-five");
                                } else if (list3.get(i).toString().equals("5-10年")) {
                                    qianshaixuan.add("five-ten");
                                } else if (list3.get(i).toString().equals("10年以上")) {
                                    qianshaixuan.add("ten-top");
                                }
                            }
                            zhaoJingyan.addAll(qianshaixuan);
                        }
                        // 学历
                        zhaoXueli.clear();
                        // Education labels are sent as chosen, with no translation.
                        if (list.size() != 0) {
                            zhaoXueli.addAll(list);
                        }
                        // 福利
                        zhaoFuli.clear();
                        if (list2.size() != 0) {
                            List<String> fuli = new ArrayList<>();
                            for (String s : list2) {
                                // Each benefit label is looked up in R.array.welfare and replaced
                                // by the matching entry of PublishPresenter.WELFARE.
                                fuli.add(CommonUtil.getValueByKey(s, getResources().getStringArray(R.array.welfare), PublishPresenter.WELFARE));
                            }

                            zhaoFuli.addAll(fuli);
                        }
                        onRefresh();
                    }
                    break;
                // Area result: a parcelable AreaEntity under "city"; no cancel path exists for
                // this code.
                case 16:
                    AreaEntity city = msg.getData().getParcelable("city");
                    // Region and subway are exclusive: setting one group of ids blanks the other,
                    // so the request never carries both.
                    if (city.isArea()) {
                        mParams.setPro_id(city.getHouse_province());
                        mParams.setCity_id(city.getHouses_city());
                        mParams.setArea_id(city.getHouses_location());
                        mParams.setStreet_id(city.getHouse_street());
                        mParams.setGps_city_id(city.getHouses_city());
                        mParams.setSubway_line_num_id("");
                        mParams.setSubway_station_id("");
                    } else {
                        mParams.setSubway_line_num_id(city.getSubway_line_num_id());
                        mParams.setSubway_station_id(city.getSubway_station_id());
                        mParams.setPro_id("");
                        mParams.setCity_id("");
                        mParams.setArea_id("");
                        mParams.setStreet_id("");
                        mParams.setGps_city_id("");
                    }
                    // The tab then shows the address instead of "区域", which the empty-result check
                    // treats as an active filter.
                    shaixuanOne.setText(city.getAddress());
                    shaixuanOne.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    onRefresh();
                    break;
            }
        }
    };
    //监听执行的搜索操作
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each text change reads the whole field, empties the shown list and requests again
            // with the current fenyeId.
            ediTextString = editText.getText().toString();
            clearAdapterData();
            http(fenyeId);

        }
    };
    EditText editText;

    /**
     * Backing list shared with the adapter; the callback edits it in place and then notifies the
     * adapter.
     */
    private List<RecruitmentEntity> mDataEntities = new ArrayList<>();
    /**
     * Search keyword sent on every request; empty means no keyword.
     */
    String ediTextString = "";
    /**
     * 请求的回调
     */
    FragVallback callback = new FragCallbackimpl() {
        @Override
        public void FragRecruit(List<RecruitmentEntity> entities) {
            // Runs for every page response: stops the list animations, hides the loader and
            // offline view, then merges rows.
            super.FragRecruit(entities);
            progressbarLoading.setVisibility(View.GONE);
            onLoad();
            noNet.setVisibility(View.GONE);
            // Only a page-one request (key 0) clears old rows; later pages append.
            if (fenyeId == 0) {
                mDataEntities.clear();
            }
            // An empty page turns off load-more, because no rows exist past the last id; a
            // non-empty page turns it back on.
            if (entities.size() != 0) {
                mDataEntities.addAll(entities);
                xListView.setPullLoadEnable(true);
            }else {
                xListView.setPullLoadEnable(false);
            }
            if (mDataEntities.size() != 0) {
                // The next page key is the id of the last row in the merged list, parsed as an
                // int.
                fenyeId = Integer.valueOf(mDataEntities.get(mDataEntities.size() - 1).getId());
                notdata.setVisibility(View.GONE);
            }else {
                notdata.setVisibility(View.VISIBLE);
                // With every tab at its default label, the empty state blames the city; otherwise
                // it asks the user to change the filters.
                if (shaixuanOne.getText().toString().equals("区域") && shaixuanTwo.getText().toString().equals("职位")
                        && shaixuanThree.getText().toString().equals("薪资") && shaixuanFour.getText().toString().equals("更多")){
                    mMessageInfo.setText("");
                    mTextNoInfo.setVisibility(View.GONE);//隐藏上方文案
                    mFindMessageInfo.setVisibility(View.VISIBLE);//显示下方文案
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
            // In search mode, an empty list shows the no-match text with the keyword, and
            // otherwise the count from the first row.
            if (startType.equals("search")) {
                if (mDataEntities.size() == 0) {
                    nolishidata.setVisibility(View.VISIBLE);
                    nolishiText.setText("抱歉！当前栏目未匹配到\n“" + ediTextString + "”相关的内容");
                } else {
                    nolishidata.setVisibility(View.GONE);
                    listsize.setText("已为您匹配到" + mDataEntities.get(0).getCount() + "个“" + ediTextString + "”相关的内容");
                }

            }
            // 数据更新
            adapter.notifyDataSetChanged();
        }

    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two buses: the simple EventBus delivers the tagged @Subscriber methods and greenrobot
        // delivers onFlagDone; both are unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

    }

    @Subscriber(tag = "tow_recruit_like")
    private void zan(String id) {
        // Like event: finds the first row whose id text equals the event id, marks it liked and
        // adds one to its count; no match changes nothing.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "tow_recruit_del_like")
    private void delZan(String id) {
        // Unlike event: same lookup, clears the like flag and takes one from the count.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "recruit_favor")
    private void favor(String id) {
        // Favorite and unfavorite events set is_favorite to 1 or 0 on the first matching row.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_favorite(1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "recruit_del_favor")
    private void delFavor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_favorite(0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "recruit_comment")
    private void comment(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                // The comment count is stored as text, so it is parsed, incremented and stored
                // back; for example "7" becomes "8".
                adapter.getList().get(i).setComment_count(String.valueOf(Integer.valueOf(adapter.getList().get(i).getComment_count()) + 1));
                adapter.notifyDataSetChanged();
                break;
            }

        }
    }
    @Subscriber(tag = "changed_city")
    private void changedCity(String city) {
        // Dropping the popup makes showArea build a new AreaPopup on the next tap.
        mAreaPopupWindow = null;
    }

    public boolean getStatus(View view, int position) {
        // The result decides whether a tapped row opens its detail page.
        return UserUtils.checkAndShowDialog(getActivity(), view);
    }
    /**
     * Empty-state text views, filled only when ButterKnife binds in onCreateView; the callback
     * uses them when the merged list is empty.
     */
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.find_message_info)
    TextView mFindMessageInfo;
    @BindView(R.id.text_no_info)
    TextView mTextNoInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from both buses before unbinding, so no event reaches a view that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
