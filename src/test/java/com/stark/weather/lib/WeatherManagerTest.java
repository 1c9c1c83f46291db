package com.stark.weather.lib;

import static org.junit.Assert.assertEquals;

import com.stark.weather.lib.model.constant.WeatherCategory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.base.Weather;
import testsupport.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest extends ServerTest {

    Object[] weather(String city) throws InterruptedException {
        Object[] r = new Object[3];
        WeatherManager.getWeather(null, city, (s, m, d) -> {
            r[1] = m;
            r[2] = d;
            r[0] = s;
        });
        until(() -> r[0] != null);
        return r;
    }

    @Test
    public void citiesThenWeatherOfAListedCityAndFailureOfAnUnknownOne() throws Exception {
        Object[] ready = new Object[1];
        WeatherManager.initCityData(() -> ready[0] = true);
        until(() -> ready[0] != null);
        assertEquals(true, ready[0]);

        Object[] r = weather("Shanghai");
        assertEquals(true, r[0]);
        Weather w = (Weather) r[2];
        assertEquals("Shanghai", w.city);
        assertEquals(WeatherCategory.ZHEN_YU, WeatherCategory.getWeatherCategory(w.realtime.wid));
        assertEquals("Showers", w.realtime.info);
        assertEquals(2, w.future.size());
        assertEquals("25/21", w.future.get(0).temperature);

        r = weather("Atlantis");
        assertEquals(false, r[0]);
        assertEquals("Unknown city: Atlantis", r[1]);
    }
}
