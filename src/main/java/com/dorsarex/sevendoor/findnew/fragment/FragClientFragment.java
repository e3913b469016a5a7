/*
 * Shows a paged, filterable list of customer entries and opens a detail screen when a row is
 * tapped. Four filter tabs open popups that send their choices back through handler, which turns
 * them into request fields and restarts loading at page 1. http() copies the filter state into
 * mParams and sends it through a new FindPresenterImpl, and callback fills or extends
 * allmHouseListParams, the list the adapter shows. In "search" mode the filter bar is hidden and
 * queries come in through search(). Two event buses are registered between onViewCreated and
 * onDestroyView: one delivers city changes that reload the list, the other delivers tagged like,
 * favorite, comment, city and reload events.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.activity.OneDoorCustomerActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindClientListAdapter;
import com.dorsarex.sevendoor.findnew.params.ClientParams;
import com.dorsarex.sevendoor.findnew.popupwindow.AreaPopup;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.InfoUtil;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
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

/***
 * 客户列表页面
 */

public class FragClientFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Views bound by ButterKnife in onCreateView; they stay null until bind runs after initView,
     * so initView must not touch them.
     */
    @BindView(R.id.find_message_info)
    TextView mFindMessageInfo;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.text_no_info)
    TextView mTextNoInfo;
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;
    private View view;
    Unbinder unbinder;
    /**
     * Backing rows for the list, handed to the adapter in initView; callback clears it on page 1
     * and appends otherwise, and an empty list makes http() show the loading indicator.
     */
    private List<CustomerEntity> allmHouseListParams = new ArrayList<>();
    private TextView shaixuanOne, shaixuanTwo, shaixuanThree, shaixuanFour;

    private ImageView imgOne, imgTwo, imgThree, imgFour;
    ImageView clearImg;
    /**
     * Option labels shown by the filter popups; the handler matches the picked labels as literal
     * strings, so changing a label here means changing the matching branch in handleMessage too.
     */
    public static String[] wuye = {"住宅", "洋房", "别墅", "商业", "商铺", "写字楼", "综合楼", "企业独栋", "两限房", "经济适用房", "自住型商品房"};
    String[] kehu = {"新房", "二手房", "租房"};
    String[] gengduoOnelist = {"一居", "两居", "三居", "四居", "四居以上"};
    String[] gengduoTwolist = {"200万以下", "200-250万", "250-300万", "300-400万", "400-500万", "500-800万", "800-1000万", "1000万以上"};
    String[] gengduoThreelist = {"50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200以上"};

    private FindClientListAdapter adapter;
    private XListView kehuListView;
    /**
     * Read from the "type" argument; "search" hides the filter bar and turns on the match-count
     * line and the search-history messages.
     */
    String startType = "";

    private PopWindowLogin pop;
    private View noNet;
    private Conceal2Show myCallBack;
    EditText editText;
    LinearLayout searchLishiLayout;
    private View nolishidata;
    private TextView nolishiText;
    private TextView listsize;
    private LinearLayout notdata;//无数据提示
    private ProgressDialog pd;


    /**
     * Request parameters reused across requests: city, area and subway fields persist until the
     * area popup or a city event changes them, while http() overwrites the filter and paging
     * fields on every call.
     */
    private ClientParams mParams = new ClientParams();

    public FragClientFragment() {

    }

    public FragClientFragment(Conceal2Show myCallBack, LinearLayout searchLishiLayout) {
        this.myCallBack = myCallBack;
        this.editText = editText;
        this.searchLishiLayout = searchLishiLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be set and must contain "type": a missing bundle fails here, and a
        // null type fails later at the equals call in initView.
        startType = getArguments().getString("type");
        view = inflater.inflate(R.layout.findnew_clientfgmt_layout, null, false);
        // initView runs before ButterKnife.bind, so it finds its views with findViewById.
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load starts here rather than in onCreateView.
        onRefresh();
    }

    private void initView(View view) {
        shaixuanOne = (TextView) view.findViewById(R.id.find_shaixuan_text_one);
        shaixuanTwo = (TextView) view.findViewById(R.id.find_shaixuan_text_two);
        shaixuanThree = (TextView) view.findViewById(R.id.find_shaixuan_text_three);
        shaixuanFour = (TextView) view.findViewById(R.id.find_shaixuan_text_four);
        shaixuanOne.setText("区域");
        shaixuanTwo.setText("物业类型");
        shaixuanThree.setText("客户类型");
        shaixuanFour.setText("更多");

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

        kehuListView = (XListView) view.findViewById(R.id.fd_kehu_listview);
        kehuListView.setXListViewListener(this);
        // Both pull directions start enabled; clientListSuc turns load-more off after an empty
        // page and back on after a non-empty one.
        kehuListView.setPullRefreshEnable(true);
        kehuListView.setPullLoadEnable(true);
        kehuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored unless getStatus allows them. position - 1 maps the list row to
                // the data index, so row 1 opens element 0. Entries whose source is "onedoor" open
                // OneDoorCustomerActivity with the key "ID"; all others open
                // FindClientInfoDataActivity with the key "id".
                if (getStatus(kehuListView, position)) {
                    if ("onedoor".equals(allmHouseListParams.get(position - 1).getSource())) {
                        Intent intent = new Intent(getContext(), OneDoorCustomerActivity.class);
                        intent.putExtra("ID", allmHouseListParams.get(position - 1).getId() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), FindClientInfoDataActivity.class);
                        intent.putExtra("id", allmHouseListParams.get(position - 1).getId() + "");
                        startActivity(intent);
                    }

                }

            }
        });
        /**
         * 以下为搜索历史
         */
        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = (TextView) view.findViewById(R.id.nolishiText);


        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);
        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        listsize = (TextView) view.findViewById(R.id.listsize);
        LinearLayout shaixuan1 = (LinearLayout) view.findViewById(R.id.shaixuan);
        // In search mode the count line replaces the filter tabs.
        if (startType.equals("search")) {
            listsize.setVisibility(View.VISIBLE);
            shaixuan1.setVisibility(View.GONE);
        }
        adapter = new FindClientListAdapter(getActivity(), (ArrayList<CustomerEntity>) allmHouseListParams);
        kehuListView.setAdapter(adapter);
        // Both city fields start from the stored "city_id" preference; the area popup or a city
        // event may replace them later.
        mParams.setCity_id(PreferencesUtils.getString(getActivity(), "city_id"));
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity getCityEntity) {
        // Delivered on the main thread by the greenrobot bus when a GetCityEntity is posted. The
        // city is read again from preferences, the rows are emptied at once and page 1 is
        // requested; because the list is now empty, http() shows the loading indicator.
        page = 1;
        mParams.setCity_id(PreferencesUtils.getString(getActivity(), "city_id"));
        mParams.setGps_city_id(PreferencesUtils.getString(getActivity(), "city_id"));
        // 清空数据并通知更新UI
        allmHouseListParams.clear();
        adapter.notifyDataSetChanged();
        http();
    }

    @Override
    public void onResume() {
        super.onResume();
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
            case R.id.find_shaixuan_one:
                selectRelayout(view);
                showArea(view);
                break;
            case R.id.find_shaixuan_two:
                selectRelayout(view);
                // Each popup gets the handler plus the current selection index lists and type
                // strings, so it can show earlier picks. The leading 1, 2 and 3 match the
                // handler's case numbers, as 16 does for AreaPopup.
                PopupUtils.PopupWuye1(1, getActivity(), view, imgTwo, "物业类型（可多选）", wuye, "多选", handler, listint, shaixuanName);
                break;
            case R.id.find_shaixuan_three:
                selectRelayout(view);
                PopupUtils.PopupWuye1(2, getActivity(), view, imgThree, "客户类型（可多选）", kehu, "多选", handler, listintKehu, shaixuanName2);
                break;
            case R.id.find_shaixuan_four:
                selectRelayout(view);
                PopupUtils.Popupkehugengduo(3, getActivity(), view, imgFour, "居室", "预算（可多选）", "意向面积（㎡）", "单选", "多选", "单选", gengduoOnelist, gengduoTwolist, gengduoThreelist, handler, listintYusuan, listintJUshi, listintMianji, shaixuanName3);
                break;
            case R.id.noNet:
                // A tap on the no-network view retries only when a connection is present.
                if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                    noNet.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                onRefresh();
                break;
        }
    }


    private AreaPopup mAreaPopupWindow;

    private void showArea(final View view) {
        // The area popup is built once and reused; changedCity clears it so the next tap builds a
        // fresh one. The 16 matches the handler case that reads the chosen area.
        if (mAreaPopupWindow == null) {
            mAreaPopupWindow = new AreaPopup(handler, getContext(), 16, -1, -1, true);
        }
        View parent = getView().findViewById(R.id.tab_line_view);
        mAreaPopupWindow.setClippingEnabled(false);
        mAreaPopupWindow.showAsDropDown(parent);
        // When the popup is dismissed, the area tab arrow goes back to the unselected icon.
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAreaPopupWindow.dismiss();
                imgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
    }


    /**
     * Highlights the arrow of the tapped tab and resets the other three.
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
        }
    }

    /**
     * Selected index lists handed to the popups; the handler replaces them with the indexes each
     * popup returns, so reopening a popup can show the earlier choices.
     */
    ArrayList<Integer> listint = new ArrayList<>();
    ArrayList<Integer> listintKehu = new ArrayList<>();
    ArrayList<Integer> listintJUshi = new ArrayList<>();
    ArrayList<Integer> listintYusuan = new ArrayList<>();
    ArrayList<Integer> listintMianji = new ArrayList<>();
    /**
     * Server codes built from the selections; http() copies them into mParams on each request.
     */
    List<String> wuyelist = new ArrayList<>();
    List<String> kehulist = new ArrayList<>();
    List<String> jiageListStr = new ArrayList<>();
    /**
     * xiao holds the lower bound with a trailing dash and da the upper bound of the last budget
     * range decoded in case 3; jushi and mianji hold the room and area codes.
     */
    String xiao = "";
    String da = "";
    String jushi = "";
    String mianji = "";
    String shaixuanName = "";
    String shaixuanName2 = "";
    String shaixuanName3 = "";
    /**
     * Receives popup results on the main thread. Each case updates its tab label (the default text
     * when nothing is picked, "多选" for several picks, or the single pick), stores the filter codes
     * and calls onRefresh, so loading restarts at page 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ArrayList<String> list = msg.getData().getStringArrayList("list");//装选中的值
                    listint = msg.getData().getIntegerArrayList("listint");//装选中的值标志位

                    shaixuanName = msg.getData().getString("type");
                    //重新赋值
                    if (CommonUtil.isEmpty(list)) {
                        shaixuanTwo.setText("物业类型");
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else if (list.size() > 1) {
                        shaixuanTwo.setText("多选");
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    } else if (list.size() == 1) {
                        shaixuanTwo.setText(list.get(0).toString());
                        shaixuanTwo.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }

                    // An empty pick or the "取消" type clears the property filter before reloading.
                    if (CommonUtil.isEmpty(list) || "取消".equals(shaixuanName)) {
                        wuyelist.clear();
                        onRefresh();
                        return;
                    }
                    // The picked labels are converted by InfoUtil.getWuYeTostr and passed through
                    // a HashSet, which drops duplicates but does not keep the pick order.
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < list.size(); i++) {
                        set.add(InfoUtil.getWuYeTostr(list.get(i)));
                    }
                    wuyelist.clear();
                    wuyelist.addAll(set);
                    onRefresh();
                    break;
                case 2:
                    ArrayList<String> listkehu = msg.getData().getStringArrayList("list");
                    listintKehu = msg.getData().getIntegerArrayList("listint");

                    shaixuanName2 = msg.getData().getString("type");
                    if (CommonUtil.isEmpty(listkehu)) {
                        shaixuanThree.setText("客户类型");
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else if (listkehu.size() > 1) {
                        shaixuanThree.setText("多选");
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    } else if (listkehu.size() == 1) {
                        shaixuanThree.setText(listkehu.get(0).toString());
                        shaixuanThree.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    // Only the "取消" type clears the customer-type filter here; an empty pick still
                    // reaches the loop below and leaves kehulist empty.
                    if ("取消".equals(shaixuanName2)) {
                        kehulist.clear();
                        onRefresh();
                        return;
                    }
                    // Labels map to codes: "新房" to "0", "二手房" to "1", "租房" to "2"; any other label
                    // is skipped.
                    Set<String> setkehu = new HashSet<>();
                    for (int i = 0; i < listkehu.size(); i++) {
                        if (listkehu.get(i).equals("新房")) {
                            setkehu.add("0");
                        } else if (listkehu.get(i).equals("二手房")) {
                            setkehu.add("1");
                        } else if (listkehu.get(i).equals("租房")) {
                            setkehu.add("2");
                        }
                    }
                    kehulist.clear();
                    kehulist.addAll(setkehu);
                    onRefresh();
                    break;
                case 3:
                    // Budget picks arrive under "list", area picks under "list2" and room picks
                    // under "list3"; the index lists use "listint1" to "listint3".
                    shaixuanName3 = msg.getData().getString("type");
                    ArrayList<String> listYusuan = msg.getData().getStringArrayList("list");//装选中的值

                    ArrayList<String> listJushi = msg.getData().getStringArrayList("list3");
                    ArrayList<String> listmianJi = msg.getData().getStringArrayList("list2");
                    listintYusuan = msg.getData().getIntegerArrayList("listint1");
                    listintJUshi = msg.getData().getIntegerArrayList("listint2");
                    listintMianji = msg.getData().getIntegerArrayList("listint3");

                    if (CommonUtil.isEmpty(listYusuan) && CommonUtil.isEmpty(listmianJi) && CommonUtil.isEmpty(listJushi)) {
                        shaixuanFour.setText("更多");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.text_black1));
                    } else {
                        shaixuanFour.setText("多选");
                        shaixuanFour.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    }
                    // "取消" clears the room and area codes and sets total_price to null.
                    if ("取消".equals(shaixuanName3)) {
                        mianji = "";
                        jushi = "";
                        mParams.setTotal_price(null);
                        onRefresh();
                        return;
                    }


                    // Only the first area pick is used. Its label's index in
                    // R.array.intention_area selects a bound pair in
                    // PublishPresenter.CUSTOMER_AREA, which is joined as lower-upper; a label that
                    // is not found gives -1 and clears the area filter.
                    if (listmianJi.size() != 0) {
                        int pos = CommonUtil.getIndexByKey(listmianJi.get(0).toString(), getResources().getStringArray(R.array.intention_area));
                        if (pos != -1) {
                            String[] areaStrs = PublishPresenter.CUSTOMER_AREA[pos];
                            mianji = areaStrs[0] + "-" + areaStrs[1];
                        } else {
                            mianji = "";
                        }
                    } else {
                        mianji = "";
                    }

                    // Only the first room pick is used and is mapped to a layout code; a label
                    // with no branch leaves jushi unchanged.
                    if (listJushi.size() != 0) {
                        if (listJushi.get(0).toString().equals("一居")) {
                            jushi = "one-room";
                        } else if (listJushi.get(0).toString().equals("两居")) {
                            jushi = "two-room";
                        } else if (listJushi.get(0).toString().equals("三居")) {
                            jushi = "three-room";
                        } else if (listJushi.get(0).toString().equals("四居")) {
                            jushi = "four-room";
                        } else if (listJushi.get(0).toString().equals("四居以上")) {
                            jushi = "four-room-plus";
                        }
                    } else {
                        jushi = "";
                    }
                    // Each budget label becomes a "lower-upper" string: "500-800万" gives "500-"
                    // plus "800", so "500-800"; "200万以下" gives "0-200"; and "1000万以上" gives
                    // "1000-0".
                    List<String> listgengduoPrice = new ArrayList<>();
                    if (listYusuan.size() != 0) {
                        for (int i = 0; i < listYusuan.size(); i++) {
                            if (listYusuan.get(i).toString().equals("200万以下")) {
                                xiao = "0-";
                                da = "200";
                            } else if (listYusuan.get(i).toString().equals("200-250万")) {
                                xiao = "200-";
                                da = "250";
                            } else if (listYusuan.get(i).toString().equals("250-300万")) {
                                xiao = "250-";
                                da = "300";
                            } else if (listYusuan.get(i).toString().equals("300-400万")) {
                                xiao = "300-";
                                da = "400";
                            } else if (listYusuan.get(i).toString().equals("400-500万")) {
                                xiao = "400-";
                                da = "500";
                            } else if (listYusuan.get(i).toString().equals("500-800万")) {
                                xiao = "500-";
                                da = "800";
                            } else if (listYusuan.get(i).toString().equals("800-1000万")) {
                                xiao = "800-";
                                da = "1000";
                            } else if (listYusuan.get(i).toString().equals("1000万以上")) {
                                xiao = "1000-";
                                da = "0";
                            }
                            String str = xiao + da;
                            listgengduoPrice.add(str);
                        }
                    }
                    // An empty budget pick sends an empty list, while "取消" sends null.
                    mParams.setTotal_price(listgengduoPrice);
                    onRefresh();
                    break;
                case 16:
                    AreaEntity area = msg.getData().getParcelable("city");
                    // isArea chooses between a region pick and a subway pick, and each branch
                    // blanks the other kind of fields so both are never sent together. For a
                    // region, the city falls back to the province when the city is empty.
                    if (area.isArea()) {
                        mParams.setCity_id(TextUtils.isEmpty(area.getHouses_city()) ? area.getHouse_province() : area.getHouses_city());
                        mParams.setArea_id(area.getHouses_location());
                        mParams.setStreet_id(area.getHouse_street());
                        mParams.setGps_city_id(area.getHouses_city());
                        mParams.setSubway_line_num_id("");
                        mParams.setSubway_station_id("");
                    } else {
                        mParams.setSubway_line_num_id(area.getSubway_line_num_id());
                        mParams.setSubway_station_id(area.getSubway_station_id());
                        mParams.setPro_id("");
                        mParams.setCity_id("");
                        mParams.setArea_id("");
                        mParams.setStreet_id("");
                        mParams.setGps_city_id("");
                    }
                    // The address replaces the tab label and is never set back to "区域", which
                    // changes the empty-state wording in clientListSuc.
                    shaixuanOne.setText(area.getAddress());
                    shaixuanOne.setTextColor(getActivity().getResources().getColor(R.color.green_5fad3a));
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Page to request next: onRefresh and the city handlers reset it to 1, onLoadMore moves it
     * forward, and clientListSuc uses page 1 to decide between replacing and appending.
     */
    int page = 1;
    /**
     * Search text set by search(); empty outside search mode.
     */
    String ediTextString = "";

    /**
     * Writes the current filter state into mParams and sends it through a new FindPresenterImpl;
     * the results come back in callback. note and customer_name are always sent blank.
     */
    private void http() {
        mParams.setProperty_type(wuyelist);
        mParams.setCustomer_type(kehulist);
        mParams.setLayout(jushi);
        mParams.setCovered_area(mianji);
        mParams.setNote("");
        mParams.setCustomer_name("");
        mParams.setPage(page);
        mParams.setSearch(ediTextString);
        // The loading indicator appears only when no rows are shown, so pull-to-refresh and
        // load-more rely on the list's own indicators.
        if (allmHouseListParams.size() <= 0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }
        new FindPresenterImpl(FragClientFragment.this, callback).loadClientList(mParams);
    }

    @Override
    public void onRefresh() {
        page = 1;
        http();
    }

    /**
     * Empties the rows and shows the no-data view in a single step.
     */
    private void clearAdapterData() {
        // 清空数据并通知更新UI
        allmHouseListParams.clear();
        adapter.notifyDataSetChanged();
        //没有数据
        notdata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // callback appends this page because page is no longer 1.
        page++;
        http();
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void onLoad() {
        kehuListView.stopRefresh();
        kehuListView.stopLoadMore();
        kehuListView.setRefreshTime("刚刚");
    }

    FindCallback callback = new FindCallbackImpl() {
        @Override
        public void clientListSuc(List<CustomerEntity> entities) {
            onLoad();
            noNet.setVisibility(View.GONE);
            progressbarLoading.setVisibility(View.GONE);
            // Page 1 replaces the rows and later pages append. An empty page turns off load-more
            // so further scrolling stops requesting; a non-empty page turns it back on.
            if (page == 1) {
                //刷新
                allmHouseListParams.clear();
            }
            if (entities.size() != 0) {
                kehuListView.setPullLoadEnable(true);
                allmHouseListParams.addAll(entities);
            } else {
                kehuListView.setPullLoadEnable(false);
            }
            if (allmHouseListParams.size() != 0) {
                notdata.setVisibility(View.GONE);
            } else {
                notdata.setVisibility(View.VISIBLE);
            }

            // The empty-state wording depends on whether all four tab labels still show their
            // defaults: unchanged labels give the no-content message, and any active filter gives
            // the no-match message with a hint.
            if (shaixuanOne.getText().toString().equals("区域") && shaixuanTwo.getText().toString().equals("物业类型") && shaixuanThree.getText().toString().equals("客户类型") && shaixuanFour.getText().toString().equals("更多")) {
                mTextNoInfo.setVisibility(View.GONE);
                mFindMessageInfo.setVisibility(View.VISIBLE);
                mFindMessageInfo.setText("您所选的城市还未拥有内容");
            } else {
                mMessageInfo.setVisibility(View.GONE);
                mFindMessageInfo.setVisibility(View.VISIBLE);
                mFindMessageInfo.setText("没有符合条件的信息");
                mTextNoInfo.setText("请换个条件试试");
                mTextNoInfo.setVisibility(View.VISIBLE);
            }
            //***************以下为搜索历史记录显示
            if (startType.equals("search")) {
                if (allmHouseListParams.size() == 0) {
                    //没有数据
                    nolishidata.setVisibility(View.VISIBLE);
                    nolishiText.setText("抱歉！当前栏目未匹配到\n“" + ediTextString + "”相关的内容");
                } else {
                    // The match count comes from the first entity's getCount, not from the size of
                    // the list.
                    listsize.setText("已为您匹配到" + allmHouseListParams.get(0).getCount() + "个“" + ediTextString + "”相关的内容");
                    nolishidata.setVisibility(View.GONE);
                }
            }

            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Replaces the search text and reloads from page 1; the current filters stay in effect.
     */
    public void search(FindnewSearchActivity.SearchEntity searchEntity) {
        ediTextString = searchEntity.searchStr;
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscriber(tag = "client_like")
    private void zan(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "client_del_like")
    private void delZan(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "client_favor")
    private void favor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_favorite(1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "client_del_favor")
    private void delFavor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getId() == Integer.parseInt(id)) {
                adapter.getList().get(i).setIs_favorite(0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "client_comment")
    private void comment(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setComment_count(adapter.getList().get(i).getComment_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "changed_city")
    private void changedCity(String id) {
        mAreaPopupWindow = null;
    }

    @Subscriber(tag = "activity_like")
    private void mUpdata(String is) {
        // Reloads from page 1, so the rows are replaced.
        page = 1;
        // Unlike onFlagDone, this keeps the current rows until the response arrives, so the
        // loading indicator shows only if the list is already empty.
        http();
    }


    /**
     * 游客登录限制
     */
    public boolean getStatus(View mView, int positionInList) {
        // Returns the result of UserUtils.checkAndShowDialog; the row-tap handler opens a detail
        // screen only when this is true.
        return UserUtils.checkAndShowDialog(getActivity(), mView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from both buses before unbinding, so the subscribers, which touch views and
        // the adapter, stop receiving events before the views are released.
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
