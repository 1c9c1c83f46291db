package com.amap.api.location;

/**
 * Plain stand-in for the AMap location SDK's options (a device's SDK, not served): the stand-in
 * client reports one fix whatever they say, so they are not kept.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }
}
