/*
 * An eagerly created singleton that answers screen questions from the application context's
 * resources.
 */
package org.soldalio.newbible.util;

import org.soldalio.newbible.BaseApplication;

public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    public boolean isTablet() {
        // smallestScreenWidthDp ignores orientation, so a 411dp phone gives false and a 600dp
        // tablet gives true in either rotation.
        return BaseApplication.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public int getPixelSize(int dimenRes) {
        return BaseApplication.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
