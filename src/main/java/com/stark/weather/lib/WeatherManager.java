package com.stark.weather.lib;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import okhttp3.FormBody;
import stark.common.api.ApiHost;
import stark.common.apis.base.Weather;

/**
 * Client of the weather service: the cities it knows (GET /weather/cities, a JSON array of names)
 * and a city's weather (POST /weather/query with the form field city).
 */
public final class WeatherManager {

    private static final String HOST = "http://weather.example";

    /** The cities the weather service knows, once initCityData has loaded them. */
    private static final List<String> sCities = new ArrayList<>();

    /** Told when the city data load has finished. */
    public interface WeatherCityCallback {
        /** Called on the main thread once the city data load has finished, loaded or not. */
        void onCityDataReady();
    }

    public static void initCityData(WeatherCityCallback callback) {
        ApiHost.request(null, HOST + "/weather/cities", null, body -> {
            JSONArray array = new JSONArray(body);
            List<String> cities = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) cities.add(array.getString(i));
            return cities;
        }, (success, msg, cities) -> {
            if (success) {
                sCities.clear();
                sCities.addAll(cities);
            }
            callback.onCityDataReady();
        });
    }

    public static void getWeather(LifecycleOwner owner, String city, ResultCallback<Weather> callback) {
        ApiHost.request(owner, HOST + "/weather/query", new FormBody.Builder().add("city", city).build(), body -> {
            JSONObject json = new JSONObject(body);
            Weather weather = new Weather();
            weather.city = json.getString("city");
            weather.realtime = new Weather.Realtime();
            weather.realtime.wid = json.getJSONObject("realtime").getString("wid");
            weather.realtime.info = json.getJSONObject("realtime").getString("info");
            weather.future = new ArrayList<>();
            JSONArray future = json.getJSONArray("future");
            for (int i = 0; i < future.length(); i++) {
                Weather.Future day = new Weather.Future();
                day.temperature = future.getJSONObject(i).getString("temperature");
                weather.future.add(day);
            }
            return weather;
        }, callback);
    }
}
