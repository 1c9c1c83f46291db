package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's fix (a device's SDK, not served): an error code (0 = a fix),
 * the coordinates and the address.
 */
public class AMapLocation {

    private final int mErrorCode;
    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;
    private final String mDistrict;

    public AMapLocation(int errorCode, double latitude, double longitude, String city, String district) {
        mErrorCode = errorCode;
        mLatitude = latitude;
        mLongitude = longitude;
        mCity = city;
        mDistrict = district;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
