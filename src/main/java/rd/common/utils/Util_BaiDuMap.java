/*
 * Tracks the device position for the map screens. getInstance gives the one shared object.
 * initLocation must run before startLocation or stopLocation, because it supplies the
 * LocationManager and the Geocoder. startLocation registers this object as the listener, and each
 * onLocationChanged stores longitude and latitude and looks up an address, which getLocation and
 * getStrPlace hand out. The map object is used only to switch on its location layer; no position
 * is passed to it here.
 */
package rd.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位：位置来自系统 LocationManager，地址来自 Geocoder。
 * Process-wide instance, so the last fix is kept after the map screen closes. Until the first fix
 * the location is -1.0, -1.0 and the place is "".
 */
public class Util_BaiDuMap implements LocationListener {
    private static Util_BaiDuMap mInstance;

    private LocationManager mLocationManager;
    private Geocoder mGeocoder;

    /**
     * Callers must treat -1.0 as no fix, because getLocation returns it like any real coordinate.
     */
    private double mLongitude = -1.0;
    private double mLatitude = -1.0;
    private String mStrPlace = "";

    public static Util_BaiDuMap getInstance() {
        if (mInstance == null) {
            mInstance = new Util_BaiDuMap();
        }
        return mInstance;
    }

    /**
     * Turns the map's my-location layer on, and gets the location manager and the geocoder from
     * the context. The map itself is not kept.
     */
    public void initLocation(Context context, BaiduMap baiduMap) {
        baiduMap.setMyLocationEnabled(true);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mGeocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Asks every enabled provider for updates on the calling thread's looper (the main thread).
     * Without the location permission nothing is requested and the last values stay.
     */
    public void startLocation() {
        try {
            // getProviders(true) lists only the providers that are enabled now; one enabled later
            // is not picked up until startLocation is called again.
            for (String strProvider : mLocationManager.getProviders(true)) {
                // Updates are asked for every 1000 ms with a minimum distance of 0 m, so updates
                // are limited by time alone.
                mLocationManager.requestLocationUpdates(strProvider, 1000, 0, this);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops updates. The last fix is kept.
     */
    public void stopLocation() {
        // This needs initLocation first, as startLocation does.
        mLocationManager.removeUpdates(this);
    }

    /**
     * [经度, 纬度]，经度在前。
     */
    public List<Double> getLocation() {
        List<Double> list = new ArrayList<>();
        list.add(mLongitude);
        list.add(mLatitude);
        return list;
    }

    public String getStrPlace() {
        return mStrPlace;
    }

    @Override
    public void onLocationChanged(Location location) {
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        // The address lookup runs inside this callback, so the place changes together with the
        // coordinates.
        mStrPlace = getPlace(location);
    }

    /**
     * Address lines of the first Geocoder result joined together, or "" when there is none.
     */
    private String getPlace(Location location) {
        String strPlace = "";
        try {
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // getMaxAddressLineIndex is the last index, hence <=, and it is -1 when there are
                // no lines; lines are joined with no separator, so "A" and "B" give "AB".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    strPlace += address.getAddressLine(i);
                }
            }
        } catch (IOException e) {
            // A failed lookup gives "" for this fix, while the coordinates above are still
            // updated.
            e.printStackTrace();
        }
        return strPlace;
    }

    /**
     * Provider changes need no action here, since startLocation chooses providers only when it is
     * called.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
