/*
 * Implements AddressCallback with an empty body for each of its five methods, so every location
 * city, address, station city, line and station result passed in is dropped unless a subclass
 * overrides that method.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.zaaach.citypicker.model.City;

import java.util.List;

public class AddressCallbackImpl implements AddressCallback {
    @Override
    public void getLocationCity(List<City> citys) {

    }

    @Override
    public void getAddress(List<AddressEntity> addressEntityList, String type) {

    }

    @Override
    public void getStationCity(List<AddressEntity> addressEntityList) {

    }

    @Override
    public void getStationLine(List<LineEntity> lineEntityList) {

    }

    @Override
    public void getStation(List<StationEntity> stationEntityList) {

    }
}
