/*
 * Maps a weather code string from the weather service to one of these constants by a linear scan
 * of values(). Each constant keeps its code in wid. Lookup never fails, because any unmatched
 * input falls back to the default.
 */
package com.stark.weather.lib.model.constant;

/**
 * Weather categories, each with the weather service's two-digit code.
 */
public enum WeatherCategory {
    QING("00"),
    DUO_YUN("01"),
    YING("02"),
    ZHEN_YU("03"),
    LEI_ZHEN_YU("04"),
    LEI_ZHEN_YU_BING_BAO("05"),
    YU_JIA_XUE("06"),
    XIAO_YU("07"),
    ZHONG_YU("08"),
    DA_YU("09"),
    BAO_YU("10"),
    DA_BAO_YU("11"),
    TE_DA_BAO_YU("12"),
    ZHEN_XUE("13"),
    XIAO_XUE("14"),
    ZHONG_XUE("15"),
    DA_XUE("16"),
    BAO_XUE("17"),
    WU("18"),
    DONG_YU("19"),
    SHA_CHEN_BAO("20"),
    XIAO_DAO_ZHONG_YU("21"),
    ZHONG_DAO_DA_YU("22"),
    DA_DAO_BAO_YU("23"),
    BAO_YU_DAO_DA_BAO_YU("24"),
    DBY_DAO_TDBY("25"),
    XIAO_DAO_ZHONG_XUE("26"),
    ZHONG_DAO_DA_XUE("27"),
    DA_DAO_BAO_XUE("28"),
    FU_CHEN("29"),
    YANG_SHA("30"),
    QIANG_SHA_CHEN_BAO("31"),
    MAI("53");

    /**
     * Matching is an exact String.equals, so "1" or " 01" does not match "01" and falls to the
     * default.
     */
    private final String wid;

    WeatherCategory(String wid) {
        this.wid = wid;
    }

    /** The category of a weather code; an unknown code is clear sky (QING). */
    public static WeatherCategory getWeatherCategory(String wid) {
        // The scan runs in declaration order and the codes are distinct, so at most one constant
        // matches. A null wid matches nothing, because equals(null) is false, and it returns the
        // default.
        for (WeatherCategory category : values()) {
            if (category.wid.equals(wid)) return category;
        }
        return QING;
    }
}
