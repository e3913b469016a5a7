/*
 * Receiver for five address-related results: lists of cities, addresses, stations and station
 * lines, with getAddress also passing an address string alongside its list. None of the methods
 * reports a failure.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.zaaach.citypicker.model.City;

import java.util.List;

public interface AddressCallback {

    void getLocationCity(List<City> result);

    void getStationCity(List<AddressEntity> result);

    void getStation(List<StationEntity> result);

    void getStationLine(List<LineEntity> result);

    void getAddress(List<AddressEntity> result, String address);
}
