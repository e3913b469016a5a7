/*
 * Declares address and station lookups plus string level codes "1" to "4" for PROINCE through
 * STREET; every method returns void, so results reach callers by some other path.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface AddressPresenter {

    String PROINCE = "1";//省/直辖市
    String CITY = "2";//市
    String DISTRICT = "3";//区/县/区域
    String STREET = "4";

    String TYPE_CHINA = "domestic";

    void loadAddress(String parent, String n);

    void loadFilterAddress(String parent, String n);

    void loadStationCity();

    void loadStationLine(String string,String pro_id);

    void loadStation(String lineId, String stationId);

    void loadLocationCityList(String cityName);
}
