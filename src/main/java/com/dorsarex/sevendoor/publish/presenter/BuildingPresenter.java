/*
 * Declares one request, loadHotBuilding, beside string keys for hot-content categories;
 * loadHotBuilding takes an int type, so none of these keys is passed to it directly.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface BuildingPresenter {

    String HOT_AIR = "air";
    String HOT_HOUSES = "houses";
    String HOT_ACTIVITY="activity";
    String HOT_EXCEPTION="exception";
    String HOT_RENT="rent";
    String HOT_SECOND="second";
    String HOT_NEAR="nearby";
    String HOT_BUYER="buyer";
    String HOT_LIVE="live";
    String HOT_DECORATE="decorate";
    String HOT_MICROHEAD="microhead";
    String HOT_RECRUIT="recruit";
    String HOT_TALENT="talent";
    String HOT_CIRCLES="circles";

    /**
     * Returns void, so the loaded buildings are delivered outside this call.
     */
    void loadHotBuilding(int type, String cityId, String recommended, String property, String areaId, String where);
}
