/*
 * Shows a paged list of second-hand house listings under four filter tabs: region, property type,
 * floor area and "more". Each tab opens a popup that posts a Message back to handler with what
 * code 16, 4, 5 or 6. The handler turns the chosen labels into request codes, stores them in
 * fields or straight in mParams, and calls onRefresh. onRefresh resets the cursor fenyeId to 0 and
 * calls http, which sends mParams through FindPresenterImpl; the result comes back in
 * callback.secondHouseListSuc. Tagged bus events update like, favourite and comment state on rows
 * in place, and are registered in onViewCreated and unregistered in onDestroyView.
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
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTwoHoustListAdapter;
import com.dorsarex.sevendoor.findnew.params.TwoHouseParams;
import com.dorsarex.sevendoor.findnew.popupwindow.AreaPopup;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.InfoUtil;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FindPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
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
 * Serves as the XListView refresh and load-more listener and as the click listener for the four
 * filter tabs and the no-network view, so onRefresh, onLoadMore and onClick are entry points the
 * views call.
 */
public class  FragTwoHouseFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    private AreaPopup mAreaPopupWindow;
    private FindTwoHoustListAdapter adapter;
    private XListView xListView;
    private TextView shaixuanOne, shaixuanTwo, shaixuanThree, shaixuanFour;
    private ImageView imgOne, imgTwo, imgThree, imgFour;
    private View view;
    private PopWindowLogin pop;
    String startType = "";
    /**
     * The framework needs this empty constructor to re-create the fragment, so it must stay public
     * and take no arguments.
     */
    public FragTwoHouseFragment() {
    }

    /**
     * Keeps the given callBack in myCallBack and searchLishiLayout in its field; nothing else in
     * the constructor touches the views.
     */
    public FragTwoHouseFragment(Conceal2Show callBack,LinearLayout searchLishiLayout) {
        myCallBack = callBack;
        this.editText = editText;this.searchLishiLayout = searchLishiLayout;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and attachToRoot false, so the fragment machinery adds the
        // returned root itself.
        view = inflater.inflate(R.layout.findnew_twohousefgmt_layout, null, false);
        // The arguments must carry a "type" string, because startType.equals(...) is later called
        // on it in initView and in the list callback; the value "search" switches the screen into
        // search mode.
        startType = getArguments().getString("type");
        // initView runs before ButterKnife.bind and so uses only findViewById views; the @BindView
        // fields (mTextNoInfo, progressbarLoading, ...) are still null until the next line.
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    @Override
    protected void initViewsAndEvents() {

    }

    private void initView(View view) {
        // These four tab labels double as filter state: the empty-result branch in
        // secondHouseListSuc compares them with these default texts to decide which message to
        // show.
        shaixuanOne = view.findViewById(R.id.find_shaixuan_text_one);
        shaixuanTwo = view.findViewById(R.id.find_shaixuan_text_two);
        shaixuanThree = view.findViewById(R.id.find_shaixuan_text_three);
        shaixuanFour = view.findViewById(R.id.find_shaixuan_text_four);
        shaixuanOne.setText("区域");
        shaixuanTwo.setText("物业类型");
        shaixuanThree.setText("面积");
        shaixuanFour.setText("更多");

        RelativeLayout shaixuanrelayoutOne = view.findViewById(R.id.find_shaixuan_one);
        RelativeLayout shaixuanrelayoutwo = view.findViewById(R.id.find_shaixuan_two);
        RelativeLayout shaixuanreLayoutThree = view.findViewById(R.id.find_shaixuan_three);
        RelativeLayout shaixuanreLayoutFour = view.findViewById(R.id.find_shaixuan_four);
        shaixuanrelayoutOne.setOnClickListener(this);
        shaixuanrelayoutwo.setOnClickListener(this);
        shaixuanreLayoutThree.setOnClickListener(this);
        shaixuanreLayoutFour.setOnClickListener(this);

        imgOne = view.findViewById(R.id.find_shaixuan_img_one);
        imgTwo = view.findViewById(R.id.find_shaixuan_img_two);
        imgThree = view.findViewById(R.id.find_shaixuan_img_three);
        imgFour = view.findViewById(R.id.find_shaixuan_img_four);
        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = view.findViewById(R.id.nolishiText);

        xListView = (XListView) view.findViewById(R.id.fd_two_listview);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // A tap opens the detail screen only when UserUtils.checkAndShowDialog returns
                // true.
                if (getStatus(xListView, position)) {
                    Intent intent = new Intent(getContext(), FindTwoHouseInfoDataActivity.class);
                    // Row positions are one ahead of the data index, e.g. position 1 opens
                    // mHouseListParams.get(0); the id goes to the detail screen as a string with
                    // type "1".
                    intent.putExtra("id", "" + mHouseListParams.get(position - 1).getId());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            }
        });
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);

        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);
        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        listsize = view.findViewById(R.id.listsize);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.shaixuan);

        // In search mode the filter bar is hidden and the result-count line listsize is shown
        // instead.
        if (startType.equals("search")) {
            listsize.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
        // The adapter shares the same mHouseListParams list, so clearing or appending to that list
        // and calling notifyDataSetChanged is how the rows change.
        adapter = new FindTwoHoustListAdapter(getActivity(), mHouseListParams);
        xListView.setAdapter(adapter);
        // Starts the request scoped to the city id stored in preferences under "city_id".
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(),"city_id"));
    }

    /**
     * Runs on the main thread when a GetCityEntity is posted on the greenrobot bus: it rereads the
     * stored city id, empties the list and reloads from the first page.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity entity) {
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(),"city_id"));
        clearAdapterData();
        onRefresh();

    }

    /**
     * The property-type labels are the same array FragClientFragment uses, and they are what the
     * type popup shows.
     */
    String[] wuye = FragClientFragment.wuye;
    String[] kehu = {"新房", "二手房", "租房"};
    String[] gengduoOnelist = {"一居", "两居", "三居", "四居", "四居以上"};
    String[] gengduoThreelist6 = {"50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200以上"};
    String[] gengduoTwolist = {"200万以下", "200-250万", "250-300万", "300-400万", "400-500万", "500-800万", "800-1000万", "1000万以上"};
    String[] gengduoThreelist = {"5年以内", "10年以内", "15年以内", "20年以内", "20年以上"};
    String[] gengduoThreelist4 = {"毛坯房", "普通装修", "精装修"};
    String[] gengduoThreelist5 = {"满五年", "满两年", "近地铁", "低总价", "低首付", "随时看房", "带车位", "有房本"};
    /**
     * These index lists are the last selections reported by each popup; onClick hands them back to
     * PopupUtils when the same tab is opened again.
     */
    ArrayList<Integer> listint = new ArrayList<>();
    ArrayList<Integer> listint2 = new ArrayList<>();
    ArrayList<Integer> listint1 = new ArrayList<>();
    ArrayList<Integer> listin4 = new ArrayList<>();
    ArrayList<Integer> listint5 = new ArrayList<>();
    ArrayList<Integer> listintpo2 = new ArrayList<>();
    ArrayList<Integer> listintpo3 = new ArrayList<>();
    List<String> wuyelist = new ArrayList<>();
    List<String> mainjiList = new ArrayList<>();
    /**
     * xiao and da are the lower and upper bounds of the area range most recently converted in
     * handler case 5.
     */
    String xiao = "", da = "";
    String twoJushixiao = "";
    String twoJushida = "";
    List<String> twoJushiList = new ArrayList<String>();
    List<String> twoZhuangxiu = new ArrayList<String>();
    List<String> twoBiaoqian = new ArrayList<String>();
    String shaixuanName = "", shaixuanName2 = "", shaixuanName3 = "";
    /**
     * mParams is the one request object for the whole screen; region, area, age and budget are
     * written into it by the handler, while the list fields below are copied in by http on every
     * request.
     */
    TwoHouseParams mParams = new TwoHouseParams();
    /**
     * Receives each popup's result; a Handler built with no looper argument runs handleMessage on
     * the looper of the thread that built the fragment, which is what allows the direct view
     * updates below.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4://物业类型
                    ArrayList<String> list = msg.getData().getStringArrayList("list");
                    listintpo2 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName = msg.getData().getString("type");
                    // Tab title rule shared by cases 4 and 5: no selection restores the default
                    // label in black, two or more show "多选" in green, and a single choice shows
                    // that label in green.
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanTwo.setText("物业类型");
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
                    // The "取消" type from the popup drops the property-type filter entirely and
                    // reloads.
                    if ("取消".equals(shaixuanName)) {
                        wuyelist.clear();
                        onRefresh();
                        break;
                    }
                    // Each label goes through InfoUtil.getWuYeTostr into a HashSet, so duplicate
                    // codes collapse; the order sent to the server follows HashSet iteration, not
                    // the order picked.
                    Set<String> u = new HashSet<String>();
                    for (int i = 0; i < list.size(); i++) {
                        u.add(InfoUtil.getWuYeTostr(list.get(i)));
                    }
                    wuyelist.clear();
                    wuyelist.addAll(u);
                    onRefresh();
                    break;
                case 5://面积
                    ArrayList<String> listpoints = msg.getData().getStringArrayList("list");
                    listintpo3 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName2 = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(listpoints)) {
                        shaixuanThree.setText("面积");
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (listpoints.size() > 1) {
                            shaixuanThree.setText("多选");
                            shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else if (listpoints.size() == 1) {
                            shaixuanThree.setText(listpoints.get(0).toString());
                            shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        }
                    }
                    if ("取消".equals(shaixuanName2)) {
                        mParams.setCovered_area(null);
                        onRefresh();
                        break;
                    }
                    // Each area label becomes a "min-max" string, e.g. "50以下" gives "0-50" and
                    // "90-110" gives "90-110"; "200以上" gives "200-0", so a 0 upper bound marks an
                    // open-ended range.
                    List<String> areaList = new ArrayList<>();
                    if (listpoints != null) {
                        for (int i = 0; i < listpoints.size(); i++) {
                            if (listpoints.get(i).toString().equals("50以下")) {
                                xiao = "0";
                                da = "50";
                            } else if (listpoints.get(i).toString().equals("50-70")) {
                                xiao = "50";
                                da = "70";
                            } else if (listpoints.get(i).toString().equals("70-90")) {
                                xiao = "70";
                                da = "90";
                            } else if (listpoints.get(i).toString().equals("90-110")) {
                                xiao = "90";
                                da = "110";
                            } else if (listpoints.get(i).toString().equals("110-130")) {
                                xiao = "110";
                                da = "130";
                            } else if (listpoints.get(i).toString().equals("130-150")) {
                                xiao = "130";
                                da = "150";
                            } else if (listpoints.get(i).toString().equals("150-200")) {
                                xiao = "150";
                                da = "200";
                            } else if (listpoints.get(i).toString().equals("200以上")) {
                                xiao = "200";
                                da = "0";
                            }
                            areaList.add(xiao + "-" + da);
                        }
                    }
                    // The area filter lives only in mParams and is replaced whole here; the cancel
                    // branch above sets it to null instead.
                    mParams.setCovered_area(areaList);

                    onRefresh();
                    break;
                case 6://更多
                    ArrayList<String> listpoints3 = msg.getData().getStringArrayList("list");
                    ArrayList<String> listpoints4 = msg.getData().getStringArrayList("list2");
                    // Bundle keys and meanings: "list" rooms, "list1" total price, "list2" house
                    // age, "list4" decoration, "list5" labels, matching the order of titles and
                    // arrays passed from onClick.
                    ArrayList<String> listpoints5 = msg.getData().getStringArrayList("list1");
                    ArrayList<String> listpoints6 = msg.getData().getStringArrayList("list4");
                    ArrayList<String> listpoints7 = msg.getData().getStringArrayList("list5");
                    shaixuanName3 = msg.getData().getString("type");
                    listint = msg.getData().getIntegerArrayList("listint");
                    listint2 = msg.getData().getIntegerArrayList("listint2");
                    listint1 = msg.getData().getIntegerArrayList("listint1");
                    listin4 = msg.getData().getIntegerArrayList("listint4");
                    listint5 = msg.getData().getIntegerArrayList("listint5");
                    // The "more" tab only shows "多选" in green or its default text, since it can
                    // hold up to five groups of choices at once.
                    if (CommonUtil.isEmpty(listpoints3) && CommonUtil.isEmpty(listpoints4) && CommonUtil.isEmpty(listpoints5) && CommonUtil.isEmpty(listpoints6) && CommonUtil.isEmpty(listpoints7)) {
                        shaixuanFour.setText("更多");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.text_black1));

                    } else {
                        shaixuanFour.setText("多选");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    // Cancelling clears house age and price on mParams and empties the three lists
                    // that http copies in, so the next request carries none of the "more" filters.
                    if ("取消".equals(shaixuanName3)) {
                        mParams.setHouse_age(null);
                        mParams.setTotal_price(null);
                        twoJushiList.clear();
                        twoZhuangxiu.clear();
                        twoBiaoqian.clear();
                        onRefresh();
                        break;
                    }
                    twoJushiList.clear();
                    if (listpoints3 != null) {
                        // Room labels map to fixed codes such as "两居" to "two-room"; the set drops
                        // repeats before twoJushiList is refilled.
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < listpoints3.size(); i++) {
                            if (listpoints3.get(i).toString().equals("一居")) {
                                set.add("one-room");
                            } else if (listpoints3.get(i).toString().equals("两居")) {
                                set.add("two-room");
                            } else if (listpoints3.get(i).toString().equals("三居")) {
                                set.add("three-room");
                            } else if (listpoints3.get(i).toString().equals("四居")) {
                                set.add("four-room");
                            } else if (listpoints3.get(i).toString().equals("四居以上")) {
                                set.add("four-room-plus");
                            }
                        }
                        twoJushiList.addAll(set);
                    }
                    List<String> houseAgeList = new ArrayList<>();
                    // The house-age group is opened as "单选" in onClick; a label not in the list
                    // still adds an empty string here.
                    if (listpoints4.size() != 0) {
                        // only the first selected house age is used
                        String houseAge = "";
                        if (listpoints4.get(0).toString().equals("5年以内")) {
                            houseAge = "five-year-bottom";
                        } else if (listpoints4.get(0).toString().equals("10年以内")) {
                            houseAge = "ten-year-bottom";
                        } else if (listpoints4.get(0).toString().equals("15年以内")) {
                            houseAge = "fifteen-year-bottom";
                        } else if (listpoints4.get(0).toString().equals("20年以内")) {
                            houseAge = "twenty-year-bottom";
                        } else if (listpoints4.get(0).toString().equals("20年以上")) {
                            houseAge = "twenty-year-top";
                        }
                        houseAgeList.add(houseAge);
                    }
                    mParams.setHouse_age(houseAgeList);


                    List<String> budgetList = new ArrayList<>();

                    if (listpoints5.size() != 0) {
                        for (int i = 0; i < listpoints5.size(); i++) {
                            // gengduoTwolist is both the array the popup shows for total price and
                            // the key list handed to CommonUtil.getValueByKey together with
                            // PublishPresenter.SECOND_HOUSE_BUDGET, so each label here comes from
                            // that array.
                            budgetList.add(CommonUtil.getValueByKey(listpoints5.get(i), gengduoTwolist, PublishPresenter.SECOND_HOUSE_BUDGET));
                        }
                    }
                    mParams.setTotal_price(budgetList);

                    twoZhuangxiu.clear();
                    // Decoration labels map to "rough-house", "common-decoration" or
                    // "expensive-decoration"; each label matches at most one of the checks, so one
                    // label yields at most one code.
                    if (listpoints6.size() != 0) {
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < listpoints6.size(); i++) {
                            if (listpoints6.get(i).toString().equals("毛坯房")) {
                                set.add("rough-house");
                            } else if (listpoints6.get(i).toString().equals("普通装修")) {
                                set.add("common-decoration");
                            }
                            if (listpoints6.get(i).toString().equals("精装修")) {
                                set.add("expensive-decoration");
                            }
                        }
                        twoZhuangxiu.addAll(set);
                    }
                    twoBiaoqian.clear();
                    // Listing tags map one-to-one to request codes, e.g. "近地铁" to "subway";
                    // unknown labels add nothing.
                    if (listpoints7.size() != 0) {
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < listpoints7.size(); i++) {
                            if (listpoints7.get(i).toString().equals("满五年")) {
                                set.add("full-five-year");
                            } else if (listpoints7.get(i).toString().equals("满两年")) {
                                set.add("full-two-year");
                            } else if (listpoints7.get(i).toString().equals("近地铁")) {
                                set.add("subway");
                            } else if (listpoints7.get(i).toString().equals("低总价")) {
                                set.add("low-total-price");
                            } else if (listpoints7.get(i).toString().equals("低首付")) {
                                set.add("low-payment");
                            } else if (listpoints7.get(i).toString().equals("随时看房")) {
                                set.add("free-see-house");
                            } else if (listpoints7.get(i).toString().equals("带车位")) {
                                set.add("exists-carport");
                            } else if (listpoints7.get(i).toString().equals("有房本")) {
                                set.add("exists-house-book");
                            }
                        }
                        twoBiaoqian.addAll(set);
                    }
                    onRefresh();
                    break;
                case 16:
                    // The region popup sends an AreaEntity under "city"; isArea picks
                    // administrative region or subway search.
                    AreaEntity mEntity = msg.getData().getParcelable("city");
                    // The two modes exclude each other: region mode blanks both subway ids, and
                    // subway mode blanks province, area, street and also the GPS city id, so a
                    // request never carries both.
                    if (mEntity.isArea()){
                        mParams.setPro_id(mEntity.getHouse_province());
                        mParams.setArea_id(mEntity.getHouses_location());
                        mParams.setStreet_id(mEntity.getHouse_street());
                        mParams.setGps_city_id(mEntity.getHouses_city());
                        mParams.setSubway_line_num_id("");
                        mParams.setSubway_station_id("");
                    }else {
                        mParams.setSubway_line_num_id(mEntity.getSubway_line_num_id());
                        mParams.setSubway_station_id(mEntity.getSubway_station_id());
                        mParams.setPro_id("");
                        mParams.setArea_id("");
                        mParams.setStreet_id("");
                        mParams.setGps_city_id("");
                    }
                    shaixuanOne.setText(mEntity.getAddress());
                    shaixuanOne.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    private void showArea(View view) {
        // The region popup is built once, wired to this handler with what code 16, and reused;
        // changedCity sets it back to null so the next tap builds a new one.
        if (mAreaPopupWindow == null) {
            mAreaPopupWindow = new AreaPopup(handler, getContext(), 16, -1,-1,true);
        }
        // Drops below the fragment's own tab_line_view rather than below the tapped tab, so every
        // region popup opens at the same place.
        View lineView = getView().findViewById(R.id.tab_line_view);
        mAreaPopupWindow.showAsDropDown(lineView);
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mAreaPopupWindow != null) {
                    mAreaPopupWindow.dismiss();
                }
                // Closing the region popup returns the region arrow to its unselected icon;
                // selectRelayout set it to the selected one before opening.
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab first marks its own arrow and then opens a popup whose what code (6, 5 or
            // 4, or 16 via showArea) matches a case in handler; changing one without the other
            // leaves the result unhandled.
            case R.id.find_shaixuan_four:
                selectRelayout(view);
                // The three mode strings match the five groups in order, so only house age ("房龄")
                // is single-choice; the five label arrays and five index lists follow the same
                // order.
                PopupUtils.Popupkehugengduo2(6, getActivity(), view, imgFour, "居室", "总价", "房龄", "装修", "标签", "多选", "多选",
                        "单选", "多选", "多选", gengduoOnelist, gengduoTwolist, gengduoThreelist, gengduoThreelist4, gengduoThreelist5, handler, listint, listint1, listint2, listin4, listint5, shaixuanName3);
                break;
            case R.id.find_shaixuan_one:
                selectRelayout(view);
                showArea(view);
                break;
            case R.id.find_shaixuan_three:
                selectRelayout(view);
                PopupUtils.PopupWuye1(5, getActivity(), view, imgThree, "建筑面积（㎡/可多选）", gengduoThreelist6, "多选", handler, listintpo3, shaixuanName2);
                break;
            case R.id.find_shaixuan_two:
                selectRelayout(view);
                PopupUtils.PopupWuye1(4, getActivity(), view, imgTwo, "物业类型（可多选）", wuye, "多选", handler, listintpo2, shaixuanName);
                break;

            case R.id.noNet:
                // When still offline the no-network view stays up with a toast; otherwise the
                // cursor is reset and the list cleared before the reload, and noNet is only hidden
                // once a result arrives in secondHouseListSuc.
                if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                    noNet.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    fenyeId = 0;
                    clearAdapterData();
                    http(fenyeId);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Sets exactly one of the four arrow icons to the selected image and the other three to
     * unselected, keyed on the clicked tab's id.
     */
    private void selectRelayout(View view) {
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
            default:
                break;
        }

    }

    ImageView clearImg;
    EditText editText;
    private Conceal2Show myCallBack;
    LinearLayout searchLishiLayout;


    @Override
    public void onResume() {
        super.onResume();
        showNetworkError();
    }

    @Override
    public void showNetworkError() {
        // Only ever shows the no-network view; hiding it happens in secondHouseListSuc when data
        // arrives.
        if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
            noNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the filter lists the handler keeps into mParams on every call and clears note and
     * customer name, so each request reflects the current filters and the latest search text.
     */
    private void http(int fenye_id) {
        mParams.setProperty_type(wuyelist);
        mParams.setLayout(twoJushiList);
        mParams.setDecoration_style(twoZhuangxiu);
        mParams.setHouse_label(twoBiaoqian);
        mParams.setNote("");
        mParams.setCustomer_name("");
        // The cursor sent is the fenyeId field: 0 asks for the first page, and after a load it
        // holds the id of the last row shown.
        mParams.setPage_with_last_id(fenyeId + "");
        mParams.setSearch(ediTextString);
        // The loading spinner appears only when the list is empty, so a refresh or load-more over
        // existing rows keeps the rows visible and relies on the list's own indicators.
        if (mHouseListParams.size() <= 0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }
        // A new presenter is made per request; its answer arrives in callback, which relies on
        // progressbarLoading being bound.
        new FindPresenterImpl(this, callback).loadSecondHouseList(mParams);
    }

    @Override
    public void onRefresh() {
        // Zeroing fenyeId does two things: the request starts at the first page, and
        // secondHouseListSuc clears the old rows instead of appending.
        fenyeId = 0;
        http(0);
    }

    /**
     * Empties the shared list and hides the empty-state view before a fresh load, so stale rows
     * and an old "no data" message don't show while waiting.
     */
    private void clearAdapterData() {
        mHouseListParams.clear();
        adapter.notifyDataSetChanged();
        notdata.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Reuses the cursor left by the last successful load, e.g. if the last row shown has id
        // 1203 the request carries "1203".
        http(fenyeId);
    }

    private void onLoad() {
        // Both indicators are stopped because the same callback ends either a pull-to-refresh or a
        // load-more.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime("刚刚");
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the full text of editText rather than the changed span, clears the rows and
            // requests again with that search string.
            ediTextString = editText.getText().toString();
            clearAdapterData();
            http(fenyeId);
        }
    };
    String ediTextString = "";
    private TextView listsize;

    /**
     * Entry point for a search from FindnewSearchActivity: stores the query and reloads from the
     * first page with the current filters.
     */
    public void search(FindnewSearchActivity.SearchEntity entity) {
        ediTextString = entity.searchStr;
        onRefresh();
    }

    private View nolishidata;
    private TextView nolishiText;

    private int fenyeId = 0;
    private List<SecondEntity> mHouseListParams = new ArrayList<>();

    FindCallback callback = new FindCallbackImpl() {
        @Override
        public void secondHouseListSuc(List<SecondEntity> secondEntities) {
            // progressbarLoading is null before ButterKnife.bind and after unbind in
            // onDestroyView, so a result that arrives with no bound views is dropped here.
            if (progressbarLoading == null) {
                return;
            }
            onLoad();
            progressbarLoading.setVisibility(View.GONE);
            noNet.setVisibility(View.GONE);
            // A cursor of 0 means this result is a first page, so it replaces the rows instead of
            // being appended.
            if (fenyeId == 0) {
                mHouseListParams.clear();
            }
            // An empty page turns off pull-to-load, since there is nothing after the last id; any
            // non-empty page turns it back on.
            if (secondEntities.size() != 0) {
                xListView.setPullLoadEnable(true);
                mHouseListParams.addAll(secondEntities);

            } else {
                xListView.setPullLoadEnable(false);
            }

            if (mHouseListParams.size() != 0) {
                // The id of the last row becomes the next cursor, e.g. rows ending in id 1203 make
                // fenyeId 1203 for the next onLoadMore.
                fenyeId = Integer.valueOf(mHouseListParams.get(mHouseListParams.size() - 1).getId());
                notdata.setVisibility(View.GONE);
            } else {
                notdata.setVisibility(View.VISIBLE);
                // With all four tab labels at their defaults no filter is set, so an empty list is
                // reported as the city having no content; otherwise the user is told nothing
                // matches and asked to change filters.
                if (shaixuanOne.getText().toString().equals("区域") && shaixuanTwo.getText().toString().equals("物业类型") && shaixuanThree.getText().toString().equals("面积") && shaixuanFour.getText().toString().equals("更多")) {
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

            // In search mode the count comes from getCount of the first row, and the no-match text
            // quotes the search string.
            if (startType.equals("search")) {
                if (mHouseListParams.size() == 0) {
                    nolishidata.setVisibility(View.VISIBLE);
                    nolishiText.setText("抱歉！当前栏目未匹配到\n“" + ediTextString + "”相关的内容");
                } else {
                    nolishidata.setVisibility(View.GONE);
                    listsize.setText("已为您匹配到" + mHouseListParams.get(0).getCount() + "个“" + ediTextString + "”相关的内容");
                }
            }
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
        // There are two buses. org.simple.eventbus delivers the tagged @Subscriber methods below,
        // and greenrobot delivers onFlagDone. Each registration is paired with an unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Marks the row whose id equals the posted id as liked and adds one to its like count,
     * stopping at the first match; s must be a decimal number or Integer.parseInt throws
     * NumberFormatException.
     */
    @org.simple.eventbus.Subscriber(tag = "tow_house_like")
    private void zan(String s) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(s)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "tow_house_del_like")
    private void delZan(String s) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(s)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "tow_house_favor")
    private void favor(String s) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(s)) {
                adapter.getList().get(i).setIs_favorite(1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "tow_house_del_favor")
    private void delFavor(String s) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(s)) {
                adapter.getList().get(i).setIs_favorite(0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "tow_house_comment")
    private void comment(String s) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(s)) {
                int count = Integer.parseInt(adapter.getList().get(i).getComment_count()) + 1;
                adapter.getList().get(i).setComment_count(count + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "changed_city")
    private void changedCity(String s) {
        mAreaPopupWindow = null;
    }



    /**
     * The view and position are not used in the check; the result is whatever
     * UserUtils.checkAndShowDialog returns for the activity.
     */
    public boolean getStatus(View view, int position) {

        return UserUtils.checkAndShowDialog(getActivity(), view);
    }

    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind, which is why the list callback checks progressbarLoading first.
     */
    @BindView(R.id.text_no_info)
    TextView mTextNoInfo;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.find_message_info)
    TextView mFindMessageInfo;
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;
    private View noNet;
    private LinearLayout notdata;
    private ProgressDialog pd;
    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        // Unregisters from both buses to match the two registrations in onViewCreated, then
        // unbinds the views, after which late list results are ignored by the null check in the
        // callback.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
