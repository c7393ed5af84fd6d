/*
 * Converts a pixel size to scaled pixels with the screen's scaledDensity, which includes the
 * user's font size setting.
 */
package rd.common.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Util_Display {

    /**
     * px 转 sp，四舍五入。例如 scaledDensity 为 2 时 36px 得 18。
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
