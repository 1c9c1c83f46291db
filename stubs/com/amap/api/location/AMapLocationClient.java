package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the AMap location SDK's client (a device's SDK, not served): startLocation
 * reports one fix to the listener on the main thread, its city and coordinates from the system
 * properties amap.city, amap.latitude and amap.longitude (and amap.district). Without amap.city
 * the fix fails with error code 12 and no address.
 */
public class AMapLocationClient {

    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        String city = System.getProperty("amap.city");
        AMapLocation location = new AMapLocation(city == null ? 12 : 0,
                Double.parseDouble(System.getProperty("amap.latitude", "0")),
                Double.parseDouble(System.getProperty("amap.longitude", "0")),
                city, System.getProperty("amap.district"));
        new Handler(Looper.getMainLooper()).post(() -> mListener.onLocationChanged(location));
    }
}
