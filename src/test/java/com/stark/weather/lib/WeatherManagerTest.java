package com.stark.weather.lib;

import static org.junit.Assert.assertEquals;
import static stark.common.api.StkResApiTest.await;

import com.stark.weather.lib.model.constant.WeatherCategory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.api.ApiHost;
import stark.common.apis.base.Weather;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {

    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiHost.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(ApiHost.BASE_PROPERTY);
    }

    Object[] weather(String city) throws InterruptedException {
        Object[] r = new Object[3];
        WeatherManager.getWeather(null, city, (s, m, d) -> {
            r[1] = m;
            r[2] = d;
            r[0] = s;
        });
        return await(r);
    }

    @Test
    public void citiesThenWeatherOfAListedCityAndFailureOfAnUnknownOne() throws Exception {
        Object[] ready = new Object[1];
        WeatherManager.initCityData(() -> ready[0] = true);
        assertEquals(true, await(ready)[0]);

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
