/*
 * Finds the device's last known location and turns coordinates into a LocationBean with place
 * names, through one shared instance. getLocation checks the static context and that GPS or the
 * network provider is on. It then prefers the network provider's cached fix when a network is
 * active, otherwise asks for the best enabled provider, and as a last resort scans every enabled
 * provider. getAddressByLocation fills city, province, country and feature name from the Geocoder
 * for such a Location. The two static helpers probe GNSS callback registration and Google Play
 * services availability without using the shared context.
 */
package com.dorsarex.sevendoor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;
import java.util.Locale;

public class LocationAndGeocoderUtil {

    private static LocationAndGeocoderUtil mInstance;
    private LocationAndGeocoderUtil(Context context){
        mContext = context;
    }
    /**
     * Creates the instance on the first call, storing the application context so the stored
     * context is not tied to one activity; later calls return the same instance and ignore their
     * argument.
     */
    public static LocationAndGeocoderUtil getInstance(Context context){
        if (mInstance == null) {
            mInstance = new LocationAndGeocoderUtil(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Set only by the constructor and read by the instance methods; getLocation returns null while
     * it is still null.
     */
    private static Context mContext;

    /**
     * 获取定位
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        // Stays null on every early return and when no provider has a cached fix, so callers must
        // handle a null result.
        Location location = null;

        try {
            if(mContext==null){
                Log.e("gy","getLocation mContext == null");
                return location;
            }

            if(!isLocationProviderEnabled()){
                Log.e("gy","getLocation isLocationProviderEnabled == false");
                return location;
            }

            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // The criteria are only consulted by getBestProvider in the branch where no network is
            // connected; below API 31 they ask for fine accuracy with altitude and bearing, from
            // API 31 on for medium accuracy and low power.
            Criteria criteria = new Criteria();
            if (Build.VERSION.SDK_INT < 31) {
                Log.e("gy","Build.VERSION.SDK_INT < 31");
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(true);
                criteria.setBearingRequired(true);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
            }else{
                Log.e("gy","Build.VERSION.SDK_INT >= 31");
                criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
            }

            // When a network is connected only the network provider's cached fix is tried here; a
            // null result falls through to the provider scan below.
            if(isNetworkConnected(mContext)){ //network service priority first
                location = getLocationByNetwork();
            } else if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // With enabledOnly set to true, getBestProvider picks among enabled providers the
                // one best matching the criteria, which need not be GPS itself.
                String provider = locationManager.getBestProvider(criteria, true);
                location = locationManager.getLastKnownLocation(provider);

                //try again by network
                if(location == null){
                    location = getLocationByNetwork();
                }
            }else{
                location = getLocationByNetwork();
            }

            //by other provider
            if(location==null){
                // The loop keeps overwriting location, so the result is the non-null fix from the
                // last provider in list order, not the newest one; with providers gps and network
                // both holding fixes and passive empty, network's fix is returned.
                List<String> list = locationManager.getProviders(true);
                for (String provider : list) {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                    if (lastKnownLocation == null) {
                        continue;
                    }
                    location = lastKnownLocation;
                }
            }
        } catch (Exception e) {
            // A SecurityException from a missing permission lands here, and the method returns
            // whatever location had been found before the throw.
            Log.e("gy","getLocation Exception: "+e.getMessage());
        }

        Log.d("gy","getLocation location: "+location);

        return location;
    }

    /**
     * Returns null when the network provider is disabled or the lookup throws; it never consults
     * other providers.
     */
    @SuppressLint("MissingPermission")
    private Location getLocationByNetwork(){
        Location location = null;
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            Log.e("gy","getLocationByNetwork Exception: "+e.getMessage());
        }

        Log.d("gy","getLocationByNetwork location: "+location);
        return location;
    }

    /**
     * location must be non-null, since it is dereferenced before the try; the coordinates are
     * copied first so the bean keeps them even when geocoding fails.
     */
    public LocationBean getAddressByLocation(Location location) {

        LocationBean locationDTO = new LocationBean();
        locationDTO.setmLatitude(location.getLatitude());
        locationDTO.setmLongitude(location.getLongitude());
        try {
            Geocoder geoCoder = new Geocoder(mContext, Locale.getDefault());
            // Up to two results are requested, and the loop below keeps the last non-null one, so
            // a second result wins over the first when both exist.
            List<Address> list = geoCoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 2);

            Address address = null;
            for (Address adr : list) {
                if(adr!=null){
                    address = adr;
                }
            }

            // With no usable result, the bean is returned holding only latitude and longitude.
            if(address==null){
                String language = Locale.getDefault().getLanguage();
                if(language.contains("zh")){

                }else {

                }
                return locationDTO;
            }
            Log.i("gy","getLocationAddress: "+ address.toString());
            String append = "";
            // Each name is copied only when it is neither null nor the literal text "null", so
            // missing parts leave the bean's own defaults in place.
            if(address.getFeatureName()!=null && !address.getFeatureName().equals("null")){
                locationDTO.setFeatureName(address.getFeatureName());
            }
            if(address.getLocality()!=null && !address.getLocality().equals("null")){
                locationDTO.setCity(address.getLocality());
            }
            if(address.getAdminArea()!=null && !address.getAdminArea().equals("null")){
                locationDTO.setProvince(address.getAdminArea());
            }
            if(address.getCountryName()!=null && !address.getCountryName().equals("null")){
                locationDTO.setCountryName(address.getCountryName());
            }
            LogUtils.e("gy","getLocationAddress append: "+append);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("gy","getAddressByLocation Exception: "+e.getMessage());
        }
        return locationDTO;
    }

    // 判断网络是否可用
    public boolean isNetworkConnected(Context context) {
        // Uses the context passed in, not the stored one; no active network gives false, otherwise
        // the result is the active network's isAvailable flag.
        boolean returnValue = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            returnValue = networkInfo.isAvailable();
        }
        return returnValue;
    }

    public boolean isLocationProviderEnabled(){
        // True when either GPS or the network provider is enabled; a missing LocationManager
        // counts as disabled.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    /**
     * 注册GNSS状态回调，注册失败时返回false
     */
    static public boolean isOpenGoogleMap(Context mContext) {
        // The callback only forwards to its superclass and is unregistered right after
        // registering, so the result reflects only whether these calls throw. Below API 24 nothing
        // is attempted and true is returned.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            if(Build.VERSION.SDK_INT >= 24) {
                GnssStatus.Callback callback = new GnssStatus.Callback() {
                    @Override
                    public void onStarted() {
                        super.onStarted();
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                    }

                    @Override
                    public void onFirstFix(int ttffMillis) {
                        super.onFirstFix(ttffMillis);
                    }

                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        super.onSatelliteStatusChanged(status);
                    }
                };
                locationManager.registerGnssStatusCallback(callback);
                locationManager.unregisterGnssStatusCallback(callback);
            }
            return true;
        } catch (Exception e) {
            Log.e("gy","isOpenGoogleMap Exception : "+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断Google Play services是否可用
     * return true Google Play services 可用
     */
    public static boolean onCheckGooglePlayServices(Activity activity) {

        boolean isUsable;
        // Zero is ConnectionResult.SUCCESS; any other status, such as missing, disabled or needing
        // an update, yields false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
            isUsable = true;
        } else {
            isUsable = false;
        }
        return isUsable;
    }

}
