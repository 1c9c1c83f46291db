package stark.common.apis.base;

import java.util.List;

/**
 * A city's weather: the weather now and the forecast of the coming days.
 */
public class Weather {

    public String city;
    public Realtime realtime;
    public List<Future> future;

    /** The weather now: its weather code (wid) and text. */
    public static class Realtime {
        public String wid;
        public String info;
    }

    /** One forecast day: temperature reads "high/low", e.g. "28/19". */
    public static class Future {
        public String temperature;
    }
}
