/*
 * Each setter stores its argument and each getter returns it, with no checks or derived values.
 * MyApplication.AppState.refreshPosition sets the coordinates first and the four names only when
 * the geocoder returns an address, then publishes the bean as MyApplication.location.
 */
package com.dorsarex.sevendoor;

/**
 * A place found from the device position: coordinates plus the names the geocoder gave for it.
 */
public class LocationBean {
    private double mLatitude;
    private double mLongitude;
    /**
     * These four names stay null when the geocoder returns no address or throws, so readers must
     * handle a bean that holds only coordinates.
     */
    private String featureName;
    private String city;
    private String province;
    private String countryName;

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
