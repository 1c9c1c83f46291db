package stark.common.basic.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * The status bar's height in pixels, as the system gives it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
