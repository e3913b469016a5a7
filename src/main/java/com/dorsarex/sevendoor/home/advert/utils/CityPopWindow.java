/*
 * Shows a bottom-anchored city picker that lets the user mark cities from the list passed to
 * setData, and posts that list on EventBus when OK is tapped. setData must be called before
 * CityShow. CityShow dims the host window, groups the cities by pinyin first letter in
 * mCitySearch, then builds a hot-city grid, a chosen-city grid and a letter-grouped list in
 * setGridAdapter. All three views share chooseData, and every click handler edits it and then
 * refreshes the other adapters. The popup actually shown is the inner mPop; this object only acts
 * as its dismiss listener, restoring full window opacity.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.PinyinComparatorhyFriend;
import com.dorsarex.sevendoor.home.advert.adapter.CItyChooseAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CItyGridAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CityRecycleAdapter;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CityPopWindow extends PopupWindow implements PopupWindow.OnDismissListener {


    private Context mContext;
    private View btn;


    private Window mWindow;
    private View view, mView;
    private PopupWindow mPop;

    public CityPopWindow(Context context, Window window, View v) {
        mContext = context;
        mWindow = window;
        btn = v;
    }


    public void CityShow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.activity_city_promote, null);
        cityHot = mView.findViewById(R.id.city_promote_hot);
        cityYes = mView.findViewById(R.id.city_promote_yes);
        mReall = mView.findViewById(R.id.city_promote_reall);
        okBtn = mView.findViewById(R.id.ok_btn);

        // The width stays MATCH_PARENT, while setHeight below replaces the height with the value
        // UiUtils.getShiPeiWidth returns for 550. Clipping is turned off so the popup may be
        // placed past the screen edge.
        mPop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setContentView(mView);
        mPop.setClippingEnabled(false);
        mPop.setHeight(UiUtils.getShiPeiWidth(550));
        // Dims the host window to 40% opacity; onDismiss sets it back to 1.
        backgroundAlpha(0.4f);
        mPop.setAnimationStyle(R.style.popwin_city_style);

        mPop.showAtLocation(btn, Gravity.BOTTOM, 0, 0);
        mPop.setOnDismissListener(this);

        // mCitySearch fills letters and maps first, so they hold current data when the list
        // adapter is created with them in setGridAdapter.
        mCitySearch();
        setGridAdapter();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the whole allData list rather than chooseData. The selection travels in
                // each city's is_choose flag, which the grid handlers update.
                EventBus.getDefault().post(allData);
                mPop.dismiss();
            }
        });
    }


    /**
     * cityHot shows hotData, cityYes shows chooseData, and mReall shows the cities grouped by
     * letter.
     */
    private MyGridView cityHot, cityYes;
    private MaxRecyclerView mReall;
    private Button okBtn;


    private CItyGridAdapter mAdapterHot;
    private CItyChooseAdapter mAdapterChoose;
    private CityRecycleAdapter cityRecycleAdapter;

    /**
     * Both lists hold the same CityBean objects as allData, so a flag changed through one list is
     * seen through the others.
     */
    private ArrayList<CityBean> hotData = new ArrayList<>();
    private ArrayList<CityBean> chooseData = new ArrayList<>();

    private void setGridAdapter() {
        // LinearLayoutManagerS refuses vertical scrolling, so the list itself does not scroll on
        // that axis.
        mReall.setLayoutManager(new LinearLayoutManagerS(mContext));
        cityRecycleAdapter = new CityRecycleAdapter(mContext, letters, maps, new CityRecycleAdapter.setDatas() {
            @Override
            public void getData(CityBean data, int type) {
                // Type 1 removes the city from chooseData and type 2 appends it. Any other type
                // changes nothing but still refreshes both grids. The is_choose flag is not
                // changed here.
                if (type == 1) {
                    chooseData.remove(data);
                } else if (type == 2) {
                    chooseData.add(data);
                }

                mAdapterHot.notifyDataSetChanged();
                mAdapterChoose.notifyDataSetChanged();
            }
        });
        mReall.setAdapter(cityRecycleAdapter);


        // Both lists are emptied and refilled from allData on each call, so calling again does not
        // duplicate entries.
        if (hotData != null || hotData.size() > 0) {
            hotData.clear();
        }

        if (chooseData != null || chooseData.size() > 0) {
            chooseData.clear();
        }


        // A city can land in both lists: a hot city already marked is_choose appears in the hot
        // grid and in the chosen grid.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getValue().isIs_hot()) {
                hotData.add(allData.get(i));
            }
            if (allData.get(i).getValue().isIs_choose()) {
                chooseData.add(allData.get(i));
            }
        }

        mAdapterHot = new CItyGridAdapter(mContext, hotData);
        cityHot.setAdapter(mAdapterHot);
        cityHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a hot city toggles it. A chosen city is unmarked and removed from
                // chooseData; an unchosen one is marked and appended, so the chosen grid lists
                // picks in the order they were made.
                if (hotData.get(position).getValue().isIs_choose()) {
                    hotData.get(position).getValue().setIs_choose(false);
                    chooseData.remove(hotData.get(position));
                } else {
                    hotData.get(position).getValue().setIs_choose(true);
                    chooseData.add(hotData.get(position));
                }
                mAdapterHot.notifyDataSetChanged();
                cityRecycleAdapter.notifyDataSetChanged();
                mAdapterChoose.notifyDataSetChanged();
            }
        });

        mAdapterChoose = new CItyChooseAdapter(mContext, chooseData, true, new ClientGridViewutil() {
            @Override
            public void oncliklication(int position) {
                // The flag is cleared before remove(position), because after removal that index
                // points at the next city.
                chooseData.get(position).getValue().setIs_choose(false);
                chooseData.remove(position);
                mAdapterChoose.notifyDataSetChanged();
                mAdapterHot.notifyDataSetChanged();
                cityRecycleAdapter.notifyDataSetChanged();
            }
        });
        cityYes.setAdapter(mAdapterChoose);


    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha runs from 0, transparent, to 1, opaque. The change takes effect only when the
        // modified attributes are passed back through setAttributes.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }


    private ArrayList<CityBean> allData;

    public void setData(ArrayList<CityBean> data) {
        allData = data;
    }

    private Map<String, ArrayList<CityBean>> maps = new LinkedHashMap<>();
    private List<String> letters = new ArrayList<>();

    /**
     * 字典排序
     */
    public void mCitySearch() {

        // With allData null the previous grouping is kept; otherwise both structures are rebuilt
        // from scratch.
        if (allData != null) {
            maps.clear();
            letters.clear();
            int count = allData.size();
            for (int i = 0; i < count; i++) {
                CityBean girl = allData.get(i);
                String name = girl.getValue().getName();
                // Cities with an empty name are left out of the letter index but stay in allData,
                // so they can still show in the hot and chosen grids.
                if (!TextUtils.isEmpty(name)) {
                    // The name is turned into pinyin and its first letter becomes the group key.
                    // Two cities whose pinyin starts with the same letter therefore share one
                    // list, kept in allData order.
                    String letter = PinyinUtils.getPingYin(name);
                    letter = PinyinUtils.getFirstLetter(letter);
                    if (!letters.contains(letter)) {
                        letters.add(letter);
                    }
                    ArrayList<CityBean> list = maps.get(letter);
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    list.add(girl);
                    // Putting an existing list back stores the same object again, and a
                    // LinkedHashMap keeps the key at its first insertion position.
                    maps.put(letter, list);
                }

            }
            // Only letters is sorted; maps keeps the order in which letters were first seen.
            Collections.sort(letters, new PinyinComparatorhyFriend());
        }
    }
}
