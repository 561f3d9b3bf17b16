/*
 * Gives activities the default display's size; ViewPagerTab2Activity divides its x by the column
 * count to size grid cells.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.app.Activity;
import android.graphics.Point;

public class Utils {

    /**
     * The screen size in pixels.
     */
    public static Point getPoint(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }
}
