/*
 * Converts dp values to whole pixels using the display density of the given context; each instance
 * call builds a new converter.
 */
package com.cydeno.game.utils;

import android.content.Context;

/**
 * Screen unit conversions for one context.
 */
public class ScreenTools {
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context;
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int dip2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating, so at
        // density 2.0 a value of 2.3 dp gives 4.6 + 0.5 = 5.1, which becomes 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
