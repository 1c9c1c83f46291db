package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Plain stand-in for the ad and statistics service (not rebuilt): the ad placements stay empty.
 */
public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
