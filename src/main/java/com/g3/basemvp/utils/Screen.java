/*
 * Both values come from system display metrics, read once when the class first loads.
 */
package com.g3.basemvp.utils;

import android.content.res.Resources;

/** The screen's size in pixels. */
public class Screen {
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
