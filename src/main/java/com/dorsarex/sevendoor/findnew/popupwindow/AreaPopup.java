/*
 * Builds a three-column dropdown popup for picking either an administrative area or a subway
 * station, and posts the pick to a caller's Handler as an AreaEntity under the "city" key. init
 * reads city_id and level from preferences, builds the lists and adapters, and asks
 * AddressPresenter for the first area column and the station city list. Presenter results come
 * back through the callback field, which routes each list into a column by its level. Item clicks
 * either request the next deeper column or end in setAreaResult or the station branch, which send
 * the message and dismiss. The level field, possibly forced to "2" in init, decides which address
 * levels fill which columns.
 */
package com.dorsarex.sevendoor.findnew.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.adapter.AddressListAdapter;
import com.dorsarex.sevendoor.publish.adapter.StationLineListAdapter;
import com.dorsarex.sevendoor.publish.adapter.StationListAdapter;
import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.callback.impl.AddressCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;
import com.dorsarex.sevendoor.publish.presenter.AddressPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.AddressPresenterImpl;

import java.util.List;

public class AreaPopup extends MyPopupWindow {
    private RecyclerView listOne;
    private RecyclerView listTwo;
    private RecyclerView listThree;
    private StationLineListAdapter stationLineLineAdapter;
    private StationListAdapter stationAdapter;

    private AddressListAdapter adapter1;
    private AddressListAdapter adapter2;
    private AddressListAdapter adapter3;

    private Handler handler;
    private Context context;
    private AddressPresenter mPresenter;
    private String addressId;
    private String addressName;
    private String level;
    /**
     * city_id values that make init force level to "2", which makes the area columns start one
     * address level deeper.
     */
    public static String[] ZHI_XIA_SHI = {"1", "2", "9", "22"};
    private TextView ditieId;
    private View subwayLine;
    /**
     * Kept from the constructor and assigned to each result Message's what field.
     */
    private int what;

    /**
     * Receives presenter results on behalf of the lists. Every address or station list, except
     * subway lines, gets a bu_xian entry inserted at index 0 before display. That entry has no id,
     * so click handlers recognise it only by comparing its name with the string resource.
     */
    AddressCallback callback = new AddressCallbackImpl() {

        @Override
        public void getAddress(List<AddressEntity> addressList, String level) {
            // Here the columns hold levels "3" and "4", and listThree is never filled. Otherwise
            // levels "2", "3" and "4" fill columns one to three. A result with any other level is
            // ignored.
            if (AreaPopup.this.level.equals("2")) {//如果登录账号城市为直辖市
                if ("3".equals(level)) {
                    AddressEntity entity = new AddressEntity();
                    entity.setName(context.getString(R.string.bu_xian));
                    addressList.add(0, entity);
                    adapter1.updateList(addressList);
                    listOne.setAdapter(adapter1);
                } else if ("4".equals(level)) {
                    AddressEntity entity = new AddressEntity();
                    entity.setName(context.getString(R.string.bu_xian));
                    addressList.add(0, entity);
                    adapter2.updateList(addressList);
                    listTwo.setAdapter(adapter2);
                }
            } else {
                if ("2".equals(level)) {
                    AddressEntity entity = new AddressEntity();
                    entity.setName(context.getString(R.string.bu_xian));
                    addressList.add(0, entity);
                    adapter1.updateList(addressList);
                    listOne.setAdapter(adapter1);
                } else if ("3".equals(level)) {
                    AddressEntity entity = new AddressEntity();
                    entity.setName(context.getString(R.string.bu_xian));
                    addressList.add(0, entity);
                    adapter2.updateList(addressList);
                    listTwo.setAdapter(adapter2);
                } else if ("4".equals(level)) {
                    AddressEntity entity = new AddressEntity();
                    entity.setName(context.getString(R.string.bu_xian));
                    addressList.add(0, entity);
                    adapter3.updateList(addressList);
                    listThree.setAdapter(adapter3);
                }
            }
        }

        @Override
        public void getStationCity(List<AddressEntity> addressList) {
            // Shows the subway tab only if the stored city_id matches a city in the station list.
            // On a match, addressName takes that city's name, which ditieId's click later passes
            // to loadStationLine. Without a match, addressName keeps its earlier value.
            boolean flag = false;
            for (AddressEntity entity : addressList) {
                if (addressId.equals(String.valueOf(entity.getCity_id()))) {
                    flag = true;
                    addressName = entity.getCity_name();
                    break;
                }
            }
            if (flag) {
                ditieId.setVisibility(View.VISIBLE);
            } else {
                ditieId.setVisibility(View.GONE);
            }
        }

        @Override
        public void getStationLine(List<LineEntity> list) {
            stationLineLineAdapter.updateList(list);
            listOne.setAdapter(stationLineLineAdapter);
        }

        @Override
        public void getStation(List<StationEntity> list) {
            // Row 0 gets an empty station id, and the stations of the chosen line follow it.
            StationEntity entity = new StationEntity();
            entity.setStation_name(context.getString(R.string.bu_xian));
            entity.setStation_id("");
            list.add(0, entity);
            stationAdapter.updateList(list);
            listTwo.setAdapter(stationAdapter);
        }
    };

    /**
     * super gets no content view, because init inflates one and sets it. The focusable argument
     * goes to super, but init then sets focusable to true regardless.
     */
    public AreaPopup(Handler target, Context context, int what, int w, int h, boolean focusable) {
        super(null, w, h, focusable);
        this.handler = target;
        this.context = context;
        this.what = what;
        init();
    }

    private void init() {
        setFocusable(true);
        setOutsideTouchable(true);
        // A PopupWindow needs a non-null background to dismiss on outside touches on older Android
        // releases.
        setBackgroundDrawable(new ColorDrawable());
        mPresenter = new AddressPresenterImpl(callback);
        addressId = PreferencesUtils.getString(context, "city_id");
        level = PreferencesUtils.getString(context, "level");
        // A match against ZHI_XIA_SHI overrides whatever level preferences held. For example, a
        // stored city_id of "9" gives level "2".
        for (int i = 0; i < ZHI_XIA_SHI.length; i++) {
            if (ZHI_XIA_SHI[i].equals(addressId)) {
                level = "2";
                break;
            }
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_find_shaixuan_area, null);
        this.setContentView(view);
        listOne = (RecyclerView) view.findViewById(R.id.list);
        listTwo = (RecyclerView) view.findViewById(R.id.list1);
        listThree = (RecyclerView) view.findViewById(R.id.list2);
        final View mLine1 = view.findViewById(R.id.line1);
        final View mLine2 = view.findViewById(R.id.line2);
        final View areaLine = view.findViewById(R.id.area_line);
        subwayLine = view.findViewById(R.id.subway_line);
        listOne.setLayoutManager(new LinearLayoutManager(context));
        listTwo.setLayoutManager(new LinearLayoutManager(context));
        listThree.setLayoutManager(new LinearLayoutManager(context));
        stationLineLineAdapter = new StationLineListAdapter(context, null);
        stationAdapter = new StationListAdapter(context, null);
        adapter1 = new AddressListAdapter(context, null);
        adapter2 = new AddressListAdapter(context, null);
        adapter3 = new AddressListAdapter(context, null);
        // Listeners are attached once here. The callback later swaps adapters in and out of
        // listOne and listTwo, and each listener stays with its adapter.
        initStationAdapter(mLine1, mLine2);
        initAddressAdapter(mLine1, mLine2);
        final TextView quyuId = (TextView) view.findViewById(R.id.quyuid);
        ditieId = (TextView) view.findViewById(R.id.ditieid);
        quyuId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine2.setVisibility(View.GONE);
                listTwo.setVisibility(View.GONE);
                listThree.setVisibility(View.GONE);
                subwayLine.setVisibility(View.GONE);
                areaLine.setVisibility(View.VISIBLE);
                quyuId.setTextColor(context.getResources().getColor(R.color.tabSelected));
                ditieId.setTextColor(context.getResources().getColor(R.color.deep_gray));
                // Clearing the first two adapters drops stale rows until the presenter answers.
                // listThree is only hidden, not cleared.
                adapter1.updateList(null);
                adapter2.updateList(null);
                // Same level choice as at the end of init: in level "2" mode the first column
                // starts from level "3" addresses.
                if (level.equals("2")) {
                    mPresenter.loadFilterAddress("3", addressId);
                } else {
                    mPresenter.loadFilterAddress("2", addressId);
                }
            }
        });
        ditieId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine2.setVisibility(View.GONE);
                listTwo.setVisibility(View.GONE);
                listThree.setVisibility(View.GONE);
                // Unlike the area tab, this reloads subway lines into listOne, using the
                // addressName that getStationCity found.
                subwayLine.setVisibility(View.VISIBLE);
                areaLine.setVisibility(View.GONE);
                quyuId.setTextColor(context.getResources().getColor(R.color.deep_gray));
                ditieId.setTextColor(context.getResources().getColor(R.color.tabSelected));
                adapter1.updateList(null);
                adapter2.updateList(null);
                mPresenter.loadStationLine(addressId, addressName);
            }
        });
        ((LinearLayout) view.findViewById(R.id.dismis)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The popup opens on the area tab. loadStationCity then lets getStationCity decide whether
        // the subway tab is visible.
        if (level.equals("2")) {
            mPresenter.loadFilterAddress("3", addressId);
        } else {
            mPresenter.loadFilterAddress("2", addressId);
        }
        mPresenter.loadStationCity();
    }

    /**
     * Each column's click does one of two things. Picking the bu_xian row ends the selection
     * through setAreaResult. Picking any other row loads the next column and resets the deeper
     * column's selection to -1.
     */
    private void initAddressAdapter(final View mLine1, final View mLine2) {
        adapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                listThree.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
                adapter1.setSelectPos(pos);
                adapter2.setSelectPos(-1);
                if (context.getString(R.string.bu_xian).equals(adapter1.getSelectName())) {
                    if (level.equals("2")) {
                        // Picking bu_xian in column one sends only the city scope. In level "2"
                        // mode addressId fills the city slot; otherwise it fills the province
                        // slot.
                        setAreaResult("", addressId, "", "", adapter1.getSelectName());
                    } else {
                        setAreaResult(addressId, "", "", "", adapter1.getSelectName());
                    }

                } else {
                    if (level.equals("2")) {
                        // A real pick loads that row's children one level below the first column:
                        // "4" in level "2" mode, otherwise "3".
                        mPresenter.loadFilterAddress("4", adapter1.getSelectId() + "");
                    } else {
                        mPresenter.loadFilterAddress("3", adapter1.getSelectId() + "");
                    }
                    listTwo.setVisibility(View.VISIBLE);
                    mLine1.setVisibility(View.VISIBLE);
                    resetLayout();
                }
            }
        });
        adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                adapter2.setSelectPos(pos);
                adapter3.setSelectPos(-1);
                if (context.getString(R.string.bu_xian).equals(adapter2.getSelectName())) {
                    if (level.equals("2")) {
                        // For example, in level "2" mode with column-one id 5 and bu_xian picked
                        // in column two, this sends ("", addressId, "5", "", column-one name).
                        setAreaResult("", addressId, adapter1.getSelectId() + "", "", adapter1.getSelectName());
                    } else {
                        setAreaResult(addressId, adapter1.getSelectId() + "", "", "", adapter1.getSelectName());
                    }

                } else {
                    // In level "2" mode column two is the last level, so a real pick finishes
                    // here. For example, ids 5 and 12 give ("", addressId, "5", "12", column-two
                    // name). Otherwise the pick opens column three with level "4" children.
                    if (level.equals("2")) {
                        setAreaResult("", addressId, adapter1.getSelectId() + "", adapter2.getSelectId() + "", adapter2.getSelectName());
                    } else {
                        mLine2.setVisibility(View.VISIBLE);
                        listThree.setVisibility(View.VISIBLE);
                        adapter3.setSelectPos(-1);
                        resetLayout();
                        mPresenter.loadFilterAddress("4", adapter2.getSelectId() + "");
                    }

                }
            }
        });
        adapter3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                adapter3.setSelectPos(pos);
                if (context.getString(R.string.bu_xian).equals(adapter3.getSelectName())) {
                    // Column three is shown only outside level "2" mode, so addressId always goes
                    // in the province slot here. Picking bu_xian sends column two's name as the
                    // address.
                    setAreaResult(addressId, adapter1.getSelectId() + "", adapter2.getSelectId() + "", "", adapter2.getSelectName());
                } else {
                    setAreaResult(addressId, adapter1.getSelectId() + "", adapter2.getSelectId() + "", adapter3.getSelectId() + "", adapter3.getSelectName());
                }
            }
        });
    }

    /**
     * Called whenever a deeper column becomes visible, so each shown list gets fresh weighted
     * params.
     */
    private void resetLayout() {
        listOne.setLayoutParams(getLayoutParams());
        listTwo.setLayoutParams(getLayoutParams());
        listThree.setLayoutParams(getLayoutParams());
    }

    /**
     * Packs the four address ids and the display name into an AreaEntity flagged area=true, sends
     * it under the "city" key, then closes the popup. An empty string marks each level left at
     * bu_xian or not used in the current mode.
     */
    private void setAreaResult(String province, String city, String location, String street, String area) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        AreaEntity entity = new AreaEntity();
        entity.setHouse_province(province);
        entity.setHouses_city(city);
        entity.setHouses_location(location);
        entity.setHouse_street(street);
        entity.setAddress(area);
        entity.setArea(true);
        bundle.putParcelable("city", entity);
        message.setData(bundle);
        handler.sendMessage(message);
        message.what = what;
        dismiss();
    }

    /**
     * Subway mode uses only two columns: lines in listOne and stations in listTwo.
     */
    private void initStationAdapter(final View mLine1, final View mLine2) {
        stationLineLineAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                stationLineLineAdapter.setSelectPos(pos);
                // Selecting a line loads its stations into listTwo through getStation. Column
                // three is hidden and any earlier station selection is cleared.
                mPresenter.loadStation(stationLineLineAdapter.getSelectId(), stationLineLineAdapter.getSelectName());
                mLine1.setVisibility(View.VISIBLE);
                listTwo.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.GONE);
                listThree.setVisibility(View.GONE);
                stationAdapter.setSelectPos(-1);
                resetLayout();
            }
        });
        stationAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                stationAdapter.setSelectPos(pos);
                AreaEntity entity = new AreaEntity();
                // area=false tells the receiver that this entity carries a subway line and station
                // instead of address ids. The province, city, location and street fields are left
                // unset.
                entity.setArea(false);
                entity.setSubway_line_num_id(stationLineLineAdapter.getSelectId() + "");
                entity.setSubway_station_id(stationAdapter.getSelectId() + "");
                entity.setAddress(stationAdapter.getSelectName());
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("city", entity);
                message.setData(bundle);
                handler.sendMessage(message);
                message.what = what;
                dismiss();
            }
        });
    }

    /**
     * MATCH_PARENT in both directions with weight 1, so in a LinearLayout parent the visible lists
     * share the space equally.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    /**
     * Lets the caller set the subway tab's visibility directly. A getStationCity result arriving
     * later can still change ditieId again.
     */
    public void isShowSubway(boolean isShow) {
        if (isShow) {
            subwayLine.setVisibility(View.VISIBLE);
            ditieId.setVisibility(View.VISIBLE);
        } else {
            subwayLine.setVisibility(View.GONE);
            ditieId.setVisibility(View.GONE);
        }
    }
}
