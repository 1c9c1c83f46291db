package util;

import com.blankj.utilcode.util.SizeUtils;

public class DimenUtil {

    /**
     * dp in whole pixels of this screen's density.
     */
    public static int dp2pxInt(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
