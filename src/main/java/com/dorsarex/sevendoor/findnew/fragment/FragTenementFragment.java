/*
 * Shows a paged list of rental listings in an XListView, narrowed by four filter tabs: area or
 * subway, rent type, rent price, and a "more" tab for rooms, payment and decoration. Each tab
 * opens a popup that posts a Message to handler with a fixed what code (7, 8, 9 or 16). The
 * handler turns the chosen labels into request codes, stores them in fields or in mParams, updates
 * the tab label and calls onRefresh. http copies the filter fields into mParams and sends the
 * request. Only the reply to the newest request reaches callback, which fills mHouseListParams
 * (the list the adapter shows) and keeps the last item's id in fenyeId as the cursor for the next
 * page. Two event buses are used: greenrobot delivers city changes, and tagged simple-eventbus
 * events patch like, favorite and comment state in place.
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
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTenementListAdapter;
import com.dorsarex.sevendoor.findnew.params.TenementParams;
import com.dorsarex.sevendoor.findnew.popupwindow.AreaPopup;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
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

public class FragTenementFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Read from the "type" argument in onCreateView; the value "search" hides the filter bar,
     * shows the listsize line, and turns on the search messages in callback.
     */
    String startType = "";
    // 租金
    String[] wuye = {"≤1500元", "1500-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "≥8000元",};
    // 租赁方式
    String[] kehu = {"不限", "合租", "整租",};
    // 居室
    String[] gengduoOnelist = {"一居","两居","三居","四居","四居以上",};
    // 付款方式
    String[] gengduoTwolist = {"月付","季付","半年付","年付",};
    // 装修
    String[] gengduoThreelist = {"毛坯房","普通装修","精装修",};
    /**
     * Rent-type code sent as rent_type; set by handler case 7 and copied into mParams by every
     * http call, with "" meaning no restriction.
     */
    String zulin = "";
    /**
     * Scratch bounds for one price label inside handler case 8; they are fields, so they keep the
     * last values between messages.
     */
    String zujinxiao = "";
    String zujinda = "";

    /**
     * Selected indexes returned by the rent-type (what 7) and price (what 8) popups, handed back
     * to PopupUtils when the same tab is opened again.
     */
    ArrayList<Integer> listintpo2 = new ArrayList();
    ArrayList<Integer> listintpo3 = new ArrayList();
    /**
     * Selected indexes for the three groups of the "more" popup (what 9), stored from keys
     * listint1..listint3 and passed back on the next open.
     */
    ArrayList<Integer> listint1 = new ArrayList();
    ArrayList<Integer> listint2 = new ArrayList();
    ArrayList<Integer> listint3 = new ArrayList();
    /**
     * The "type" string from each popup's last result; the value "取消" makes the handler clear that
     * filter, and the string is also passed back to the popup.
     */
    String shaixuanName = "";
    String shaixuanName2 = "";
    String shaixuanName3 = "";
    @BindView(R.id.find_message_info)
    TextView mFindMessageInfo;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.text_no_info)
    TextView mTextNoInfo;

    /**
     * Request codes for layout, pay_type and decoration_style, rebuilt by handler case 9 and given
     * to mParams on every http call.
     */
    List<String> zufangJushi = new ArrayList<>();
    List<String> zufangFukuan = new ArrayList<>();
    List<String> zufangZhuangxiu = new ArrayList<>();
    private ProgressDialog pd;
    private PopWindowLogin pop;
    private TextView shaixuanOne, shaixuanTwo, shaixuanThree, shaixuanFour;
    private ImageView imgOne, imgTwo, imgThree, imgFour;
    /**
     * Request object shared by all loads; area, subway, city and price are written straight into
     * it, while rent type, the three "more" lists, search text and cursor are copied in by http.
     */
    private TenementParams mParams = new TenementParams();
    /**
     * Receives popup results on the main thread; each case matches the what code passed to
     * PopupUtils or AreaPopup in onClick and showArea, and each path ends in onRefresh so the list
     * reloads from the first page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Rent type is single choice. The tab shows its default label in black when
                // nothing is picked, "多选" when more than one is picked, or the picked label in
                // green. Only the first entry is mapped: "合租" to joint_rent, "整租" to full_rent,
                // "不限" to "".
                case 7:
                    ArrayList<String> list2 = msg.getData().getStringArrayList("list");
                    listintpo2 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(list2)) {
                        shaixuanTwo.setText("租赁方式");
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        if (list2.size() > 1) {
                            shaixuanTwo.setText("多选");
                            shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        } else if (list2.size() == 1) {
                            shaixuanTwo.setText(list2.get(0).toString());
                            shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                        }
                    }
                    // A cancel result clears the rent type whatever the list holds.
                    if ("取消".equals(shaixuanName)) {
                        zulin = "";
                    } else if(list2.size() != 0){
                        if (list2.get(0).toString().equals("不限")) {
                            zulin = "";
                        } else if (list2.get(0).toString().equals("合租")) {
                            zulin = "joint_rent";
                        } else if (list2.get(0).toString().equals("整租")) {
                            zulin = "full_rent";
                        }
                    }

                    onRefresh();
                    break;
                // Rent price allows several choices, each turned into a "low-high" string for
                // rent_price.
                case 8:
                    ArrayList<String> list = msg.getData().getStringArrayList("list");
                    listintpo3 = msg.getData().getIntegerArrayList("listint");
                    shaixuanName2 = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanThree.setText("租金");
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
                    // Cancel sets rent_price to null and returns early, so the range list below is
                    // not built.
                    if ("取消".equals(shaixuanName2)) {
                        mParams.setRent_price(null);
                        onRefresh();
                        return;
                    }

                    // Mapping examples: "≤1500元" gives "0-1500", "1500-2000元" gives "1500-2000",
                    // and "≥8000元" gives "8000-0", where an upper bound of 0 marks an open top.
                    // Picking the first and last labels sends ["0-1500", "8000-0"].
                    List<String> list0 = new ArrayList<>();
                    if(list.size() != 0){
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).toString().equals("≤1500元")) {
                                zujinxiao = "0";
                                zujinda = "1500";
                            } else if (list.get(i).toString().equals("1500-2000元")) {
                                zujinxiao = "1500";
                                zujinda = "2000";
                            } else if (list.get(i).toString().equals("2000-3000元")) {
                                zujinxiao = "2000";
                                zujinda = "3000";
                            } else if (list.get(i).toString().equals("3000-5000元")) {
                                zujinxiao = "3000";
                                zujinda = "5000";
                            } else if (list.get(i).toString().equals("5000-8000元")) {
                                zujinxiao = "5000";
                                zujinda = "8000";
                            } else if (list.get(i).toString().equals("≥8000元")) {
                                zujinxiao = "8000";
                                zujinda = "0";
                            }
                            list0.add(zujinxiao + "-" + zujinda);
                        }
                    }
                    // An empty selection that is not a cancel sends an empty list, not null as in
                    // the cancel path.
                    mParams.setRent_price(list0);
                    onRefresh();
                    break;
                // "More" result: by key, "list3" carries rooms, "list" carries payment and "list2"
                // carries decoration, each mapped to request codes below.
                case 9:
                    ArrayList<String> list1 = msg.getData().getStringArrayList("list");
                    ArrayList<String> list22 = msg.getData().getStringArrayList("list2");
                    ArrayList<String> list3 = msg.getData().getStringArrayList("list3");
                    listint1 = msg.getData().getIntegerArrayList("listint1");
                    listint2 = msg.getData().getIntegerArrayList("listint2");
                    listint3 = msg.getData().getIntegerArrayList("listint3");
                    shaixuanName3 = msg.getData().getString("type");
                    // The tab goes back to "更多" only when all three groups are empty; any pick,
                    // even a single one, shows "多选".
                    if (CommonUtil.isEmpty(list1) && CommonUtil.isEmpty(list3) && CommonUtil.isEmpty(list22)) {
                        shaixuanFour.setText("更多");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        shaixuanFour.setText("多选");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    // Cancel empties all three code lists and reloads without reading the
                    // selections.
                    if ("取消".equals(shaixuanName3)) {
                        zufangJushi.clear();
                        zufangFukuan.clear();
                        zufangZhuangxiu.clear();
                        onRefresh();
                        return;
                    }
                    zufangJushi.clear();
                    if (list3 != null) {
                        // A HashSet drops duplicate codes, so the order of the resulting list
                        // follows HashSet iteration, not the order of the picks.
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < list3.size(); i++) {
                            if (list3.get(i).toString().equals("一居")) {
                                set.add("one-room");
                            } else if (list3.get(i).toString().equals("两居")) {
                                set.add("two-room");
                            } else if (list3.get(i).toString().equals("三居")) {
                                set.add("three-room");
                            } else if (list3.get(i).toString().equals("四居")) {
                                set.add("four-room");
                            } else if (list3.get(i).toString().equals("四居以上")) {
                                set.add("four-room-plus");
                            }
                        }
                        zufangJushi.addAll(set);
                    }

                    // The payment and decoration groups are skipped when null or empty, which
                    // leaves their lists cleared.
                    zufangFukuan.clear();
                    if (list1 != null && list1.size() != 0) {
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).toString().equals("月付")) {
                                set.add("month");
                            } else if (list1.get(i).toString().equals("季付")) {
                                set.add("seasons");
                            } else if (list1.get(i).toString().equals("年付")) {
                                set.add("year");
                            } else if (list1.get(i).toString().equals("半年付")) {
                                set.add("half_year");
                            }
                        }
                        zufangFukuan.addAll(set);
                    }

                    zufangZhuangxiu.clear();
                    if (list22 != null && list22.size() != 0) {
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < list22.size(); i++) {
                            if (list22.get(i).toString().equals("毛坯房")) {
                                set.add("rough-house");
                            } else if (list22.get(i).toString().equals("普通装修")) {
                                set.add("common-decoration");
                            }
                            if (list22.get(i).toString().equals("精装修")) {
                                set.add("expensive-decoration");
                            }
                        }
                        zufangZhuangxiu.addAll(set);
                    }
                    onRefresh();
                    break;
                // Area popup result. In area mode, province, district, street and city ids come
                // from the entity and the subway fields are blanked. In subway mode, line and
                // station are set and all four region ids, gps_city_id included, are blanked, so
                // only one mode is ever sent.
                case 16:
                    AreaEntity info = (AreaEntity) msg.getData().getParcelable("city");
                    if (info.isArea()) {
                        mParams.setPro_id(info.getHouse_province());
                        mParams.setArea_id(info.getHouses_location());
                        mParams.setStreet_id(info.getHouse_street());
                        mParams.setGps_city_id(info.getHouses_city());
                        mParams.setSubway_line_num_id("");
                        mParams.setSubway_station_id("");
                    } else {
                        mParams.setSubway_line_num_id(info.getSubway_line_num_id());
                        mParams.setSubway_station_id(info.getSubway_station_id());
                        mParams.setPro_id("");
                        mParams.setArea_id("");
                        mParams.setStreet_id("");
                        mParams.setGps_city_id("");
                    }
                    shaixuanOne.setText(info.getAddress());
                    shaixuanOne.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    onRefresh();
                    break;
            }
        }
    };
    private XListView xListView;
    private FindTenementListAdapter adapter;
    /**
     * Every edit takes the full text as the search string, empties the list and requests with the
     * current fenyeId cursor, which clearAdapterData leaves unchanged.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            ediTextString = editText.getText().toString();
            clearAdapterData();
            http(fenyeId);
        }
    };
    EditText editText;
    LinearLayout searchLishiLayout;
    private LinearLayout notdata;
    private View noNet;
    String ediTextString = "";
    private TextView listsize;
    private View nolishidata;
    private TextView nolishiText;
    /**
     * Id of the last loaded listing, sent as page_with_last_id; 0 requests the first page and also
     * tells callback to replace the list rather than append to it.
     */
    private int fenyeId = 0;
    // Counts list requests; only the reply to the latest one is applied.
    private int mRequestSeq = 0;
    private Conceal2Show myCallBack;

    /**
     * The same list instance is handed to the adapter in initView, so callback and the like and
     * favorite handlers change the displayed rows directly and then call notifyDataSetChanged.
     */
    private List<RentHouseEntity> mHouseListParams = new ArrayList<>();
    /**
     * Applied only through the sequence-checked wrapper in http. It stops the pull indicators,
     * hides the error and loading views, clears the list when fenyeId is 0, appends the page, and
     * turns pull-to-load off when a page comes back empty.
     */
    FindCallback callback = new FindCallbackImpl() {
        @Override
        public void rentHouseListSuc(List<RentHouseEntity> list) {
            onLoad();
            noNet.setVisibility(View.GONE);
            progressbarLoading.setVisibility(View.GONE);
            if (fenyeId == 0) {
                mHouseListParams.clear();
            }
            if (list.size() != 0) {
                mHouseListParams.addAll(list);
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            if (mHouseListParams.size() != 0) {
                // Cursor for the next page: if the loaded ids end with 120, 115, 98, fenyeId
                // becomes 98 and the next onLoadMore sends "98".
                fenyeId = Integer.valueOf(mHouseListParams.get(mHouseListParams.size() - 1).getId());
                notdata.setVisibility(View.GONE);
            } else {
                notdata.setVisibility(View.VISIBLE);
                // An empty result with all four tabs still showing their default labels from
                // initView means no filter is set, so the city message is shown; otherwise the
                // no-match text and hint are shown. Renaming a default label requires the same
                // change here.
                if (shaixuanOne.getText().toString().equals("区域") && shaixuanTwo.getText().toString().equals("租赁方式") && shaixuanThree.getText().toString().equals("租金") && shaixuanFour.getText().toString().equals("更多")) {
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
            // In search mode the match count is read from the first item's getCount, not from the
            // list size.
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
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;
    private AreaPopup mAreaPopupWindow;
    Unbinder unbinder;

    public FragTenementFragment() {
    }

    public FragTenementFragment(Conceal2Show myCallBack, LinearLayout searchLishiLayout) {
        this.myCallBack = myCallBack;
        this.editText = editText;
        this.searchLishiLayout = searchLishiLayout;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.findnew_tenementfgmt_layout, null, false);
        startType = getArguments().getString("type");
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The first load is deferred until the fragment is first shown to the user.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * Looks up the tabs, list and status views, sets the default tab labels that callback later
     * compares against, attaches the adapter to mHouseListParams, and seeds gps_city_id from the
     * "city_id" preference.
     */
    private void initView(View view) {
        shaixuanOne = (TextView) view.findViewById(R.id.find_shaixuan_text_one);
        shaixuanTwo = (TextView) view.findViewById(R.id.find_shaixuan_text_two);
        shaixuanThree = (TextView) view.findViewById(R.id.find_shaixuan_text_three);
        shaixuanFour = (TextView) view.findViewById(R.id.find_shaixuan_text_four);
        shaixuanOne.setText("区域");
        shaixuanTwo.setText("租赁方式");
        shaixuanThree.setText("租金");
        shaixuanFour.setText("更多");
        RelativeLayout findShaixuanOne = (RelativeLayout) view.findViewById(R.id.find_shaixuan_one);
        RelativeLayout findShaixuanTwo = (RelativeLayout) view.findViewById(R.id.find_shaixuan_two);
        RelativeLayout findShaixuanThree = (RelativeLayout) view.findViewById(R.id.find_shaixuan_three);
        RelativeLayout findShaixuanFour = (RelativeLayout) view.findViewById(R.id.find_shaixuan_four);
        findShaixuanOne.setOnClickListener(this);
        findShaixuanTwo.setOnClickListener(this);
        findShaixuanThree.setOnClickListener(this);
        findShaixuanFour.setOnClickListener(this);
        imgOne = (ImageView) view.findViewById(R.id.find_shaixuan_img_one);
        imgTwo = (ImageView) view.findViewById(R.id.find_shaixuan_img_two);
        imgThree = (ImageView) view.findViewById(R.id.find_shaixuan_img_three);
        imgFour = (ImageView) view.findViewById(R.id.find_shaixuan_img_four);
        xListView = (XListView) view.findViewById(R.id.fd_tenement_listview);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);

        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = (TextView) view.findViewById(R.id.nolishiText);

        // The row index is shifted by one, matching a header row at position 0 in the XListView.
        // The detail screen opens only when getStatus returns true, and it gets the item id plus
        // type "2".
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getStatus(xListView, position)) {
                    Intent intent = new Intent(getContext(), FindnewTenemrntInfoActivity.class);
                    intent.putExtra("id", mHouseListParams.get(position - 1).getId());
                    intent.putExtra("type","2");

                    startActivity(intent);
                }
            }
        });
        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);

        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        listsize = (TextView) view.findViewById(R.id.listsize);
        LinearLayout shaixuan = (LinearLayout) view.findViewById(R.id.shaixuan);

        if (startType.equals("search")) {
            listsize.setVisibility(View.VISIBLE);
            shaixuan.setVisibility(View.GONE);
        }
        adapter = new FindTenementListAdapter(getActivity(), mHouseListParams);
        xListView.setAdapter(adapter);
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
    }

    /**
     * Greenrobot event, delivered on the main thread, sent when the city changes: it rereads
     * "city_id", empties the list and reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity event) {
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
        clearAdapterData();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        showNetworkError();
    }

    /**
     * Only shows the no-network view; it is hidden again by callback after a successful load.
     */
    @Override
    public void showNetworkError() {
        if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
            noNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tab first highlights its own arrow, then opens its popup with the what code the handler
     * expects, plus the previous indexes and type so the popup can reflect the last choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_shaixuan_one:
                selectRelayout(v);
                showArea(v);
                break;
            case R.id.find_shaixuan_two:
                selectRelayout(v);
                PopupUtils.PopupWuye1(7, getActivity(), v, imgTwo, "租赁方式（单选）", kehu, "单选", handler, listintpo2, shaixuanName);
                break;
            case R.id.find_shaixuan_three:
                selectRelayout(v);
                PopupUtils.PopupWuye1(8, getActivity(), v, imgThree, "选择租金（可多选）", wuye, "多选", handler, listintpo3, shaixuanName2);
                break;
            case R.id.find_shaixuan_four:
                selectRelayout(v);
                PopupUtils.Popupkehugengduo(9, getActivity(), v, imgFour, "居室", "付款方式", "装修", "多选", "多选", "多选", gengduoOnelist, gengduoTwolist, gengduoThreelist, handler, listint1, listint2, listint3, shaixuanName3);
                break;
            // Retry from the no-network view: with a connection, it resets the cursor, empties the
            // list and requests page one; without one, it keeps the view and shows a toast.
            case R.id.noNet:
                if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                    noNet.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    fenyeId = 0;
                    clearAdapterData();
                    http(fenyeId);
                }

                break;
        }
    }

    /**
     * The area popup is built once and reused; changedCity drops it so the next open builds a
     * fresh one. It is anchored under tab_line_view, and on dismiss the first tab's arrow goes
     * back to the unselected icon.
     */
    private void showArea(View v) {
        if (mAreaPopupWindow == null) {
            mAreaPopupWindow = new AreaPopup(handler, getContext(), 16,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        View view = getView().findViewById(R.id.tab_line_view);
        mAreaPopupWindow.showAsDropDown(view);
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAreaPopupWindow.dismiss();
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
    }

    /**
     * Leaves exactly one arrow in the selected state, the one for the tapped tab, and resets the
     * other three.
     */
    private void selectRelayout(View v) {
        switch (v.getId()) {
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

    /**
     * Fills mParams from the current filter fields, search text and cursor. It shows the full
     * loading view only when the list is empty, so paging does not cover rows already shown. Each
     * call takes a new sequence number: if requests 3 and 4 are both in flight, a reply to 3
     * arriving later sees mRequestSeq as 4 and is dropped.
     */
    private void http(int fenyeId) {
        mParams.setRent_type(zulin);
        mParams.setLayout(zufangJushi);
        mParams.setPay_type(zufangFukuan);
        mParams.setDecoration_style(zufangZhuangxiu);
        mParams.setSearch(ediTextString);
        mParams.setPage_with_last_id(fenyeId + "");
        if (mHouseListParams.size() <= 0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }
        final int seq = ++mRequestSeq;
        new FindPresenterImpl(this, new FindCallbackImpl() {
            @Override
            public void rentHouseListSuc(List<RentHouseEntity> list) {
                if (seq == mRequestSeq) {
                    callback.rentHouseListSuc(list);
                }
            }
        }).loadRentHouseList(mParams);
    }

    /**
     * Resetting fenyeId before the request makes callback clear the old rows when the reply
     * arrives.
     */
    @Override
    public void onRefresh() {
        fenyeId = 0;
        http(0);
    }

    /**
     * Empties the shown rows and shows the no-data view; the cursor is not reset here.
     */
    private void clearAdapterData() {
        mHouseListParams.clear();
        adapter.notifyDataSetChanged();
        notdata.setVisibility(View.VISIBLE);
    }

    /**
     * Continues from the id of the last listing the previous reply delivered.
     */
    @Override
    public void onLoadMore() {
        http(fenyeId);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void onLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime("刚刚");
    }

    /**
     * Called directly, with no bus annotation here: it stores the search string and reloads from
     * page one.
     */
    public void search(FindnewSearchActivity.SearchEntity event) {
        ediTextString = event.searchStr;
        onRefresh();
    }

    /**
     * Unregisters from both buses; registration happens in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Registers on the simple EventBus every time, and on greenrobot only when not already
     * registered, since greenrobot throws on a second registration of the same subscriber.
     */
    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        EventBus.getDefault().register(this);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Tagged simple-eventbus event carrying a listing id as text, parsed with Integer.parseInt.
     * The first matching row is marked liked and its count goes up by one, for example from 4 to
     * 5, and the loop stops there.
     */
    @Subscriber(tag = "tow_tenement_like")
    private void zan(String id) {
        for (int i = 0 ; i< adapter.getList().size() ; i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1 );
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * Reverse of zan: the first matching row is marked not liked and its like count goes down by
     * one.
     */
    @Subscriber(tag = "tow_tenement_del_like")
    private void delZan(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * Marks the first row with the given id as a favorite and refreshes the list.
     */
    @Subscriber(tag = "tenement_favor")
    private void favor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_favorite( 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * Clears the favorite flag on the first row with the given id.
     */
    @Subscriber(tag = "tenement_del_favor")
    private void delFavor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_favorite( 0);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Compares ids as strings, so the incoming id is not parsed, and adds one to that row's
     * comment count.
     */
    @Subscriber(tag = "tenement_comment")
    private void comment(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setComment_count(
                        adapter.getList().get(i).getComment_count() + 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Dropping the cached popup makes showArea build a new AreaPopup for the new city.
     */
    @Subscriber(tag = "changed_city")
    private void changedCity(String id) {
        mAreaPopupWindow = null;
    }

    /**
     * The result comes only from UserUtils.checkAndShowDialog with the list view as its view
     * argument; position is not consulted.
     */
    public boolean getStatus(View dialog, int position) {

        return UserUtils.checkAndShowDialog(getActivity(), dialog);
    }
    /**
     * After unbind, the ButterKnife-bound views must not be used, but a pending reply still goes
     * through callback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
