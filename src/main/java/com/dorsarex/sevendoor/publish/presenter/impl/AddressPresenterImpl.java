/*
 * Fetches address tiers, metro station cities, lines and stations, and location city search
 * results through a BrokerReqManager, and hands each result list to the AddressCallback given at
 * construction. Every request reports failures only by toast, so the callback hears about
 * successes alone. The two address loaders use a plain rx Observer and pass every emitted response
 * on. The other loaders use JudgeStatusObserver, where onResponse feeds the callback and onFailure
 * shows the server's message. City search results are given sort letters and ordered by filledData
 * before delivery, and the static filterData narrows such a list by typed text.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.dorsarex.sevendoor.publish.presenter.AddressPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.comparator.PinyinComparator;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

/**
 * @Description: 地址获取实现类
 */
public class AddressPresenterImpl implements AddressPresenter {

    /**
     * Receives every successful result; it is set once in the constructor and never replaced.
     */
    private AddressCallback callback;
    private BrokerReqManager brokerReqManager;

    /**
     * Each presenter builds its own BrokerReqManager instead of sharing one.
     */
    public AddressPresenterImpl(AddressCallback callback) {
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void loadAddress(final String level, final String parentId) {
        // With a plain Observer, every emitted response goes straight to the callback. The level
        // argument is echoed back so the receiver can tell which tier of the address hierarchy the
        // list belongs to.
        brokerReqManager.loadAddress(level, parentId, new Observer<ResponseEntity<PageEntity<AddressEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; the callback gets no error signal, so a screen waiting on
                // getAddress keeps its previous list.
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<PageEntity<AddressEntity>> entity) {
                callback.getAddress(entity.getData().getList(), level);
            }
        });
    }

    @Override
    public void loadFilterAddress(final String level, final String parentId) {
        // Same as loadAddress but through the filter request; it reports through the same
        // getAddress callback, so the receiver cannot tell the two apart except by level.
        brokerReqManager.loadFilterAdress(level, parentId, new Observer<ResponseEntity<PageEntity<AddressEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<PageEntity<AddressEntity>> entity) {
                callback.getAddress(entity.getData().getList(), level);
            }
        });
    }

    @Override
    public void loadStationCity() {
        brokerReqManager.loadStationCity(new JudgeStatusObserver<PageEntity<AddressEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<AddressEntity>> entity) {
                callback.getStationCity(entity.getData().getList());
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<AddressEntity>> entity) {
                // Shows the message carried in the response rather than the fixed network text.
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }
        });
    }

    @Override
    public void loadStationLine(String cityId, String stationId) {
        brokerReqManager.loadStationLine(cityId, stationId, new JudgeStatusObserver<PageEntity<LineEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<LineEntity>> entity) {
                callback.getStationLine(entity.getData().getList());
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<LineEntity>> entity) {
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }
        });
    }

    @Override
    public void loadStation(String cityId, String lineId) {
        brokerReqManager.loadStation(cityId, lineId, new JudgeStatusObserver<PageEntity<StationEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<StationEntity>> entity) {
                callback.getStation(entity.getData().getList());
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<StationEntity>> entity) {
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }
        });
    }

    @Override
    public void loadLocationCityList(String keyword) {
        brokerReqManager.loadLocationCityList(keyword, new JudgeStatusObserver<List<City>>() {
            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onResponse(ResponseEntity<List<City>> entity) {
                // Results pass through filledData first, so the callback receives a list that
                // already has sort letters set and is ordered.
                callback.getLocationCity(filledData(entity.getData()));
            }

            @Override
            public void onFailure(ResponseEntity<List<City>> entity) {
                ToastMessage.showToast(entity.getMsg());
            }
        });
    }

    //为城市数据填充首字母并排序
    private List<City> filledData(List<City> list) {
        // Mutates the list in place and returns the same instance. For example, if getSelling
        // returns "beijing" for a name, the first char "b" becomes "B"; if the first char is not A
        // to Z, the letter is "#".
        for (int i = 0; i < list.size(); i++) {
            City city = list.get(i);

            // Null or empty names get "#" without calling the pinyin converter.
            if (TextUtils.isEmpty(city.getName())) {
                city.setSortLetters("#");
                continue;
            }

            //汉字转换成拼音
            String sortString = CharacterParser.getInstance().getSelling(city.getName()).substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                city.setSortLetters(sortString.toUpperCase());
            } else {
                city.setSortLetters("#");
            }

        }
        // 根据a-z进行排序源数据
        Collections.sort(list, new PinyinComparator());
        // Returns the caller's own list object, now reordered.
        return list;
    }


    //根据输入的值过滤数据
    public static List<City> filterData(String filterStr, List<City> list) {
        // Filters cities by typed text and sorts the result with PinyinComparator.
        List<City> mSortList = new ArrayList<>();
        // A null or empty input is returned as it is (null stays null) and is not sorted.
        if (list == null || list.isEmpty()) {
            return list;
        }
        if (TextUtils.isEmpty(filterStr)) {
            // With no filter text, the result aliases the input, so the sort below reorders the
            // caller's list in place.
            mSortList = list;
        } else {
            mSortList.clear();
            for (City sortModel : list) {
                String name = sortModel.getName();
                // A city matches if its name contains the text, or if its pinyin starts with it.
                // For example, "北" matches "北京" by contains.
                if (name.contains(filterStr) || CharacterParser.getInstance().getSelling(name).startsWith(filterStr.toString())) {
                    mSortList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        // When filter text was given, this is a new list and the caller's list is left unchanged.
        return mSortList;
    }
}
