// Stand-in for the Tencent ThumbPlayer class TPStrategyUtils (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.adapter.strategy.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The player's platform checks. */
public class TPStrategyUtils {

    /** True on a TV: the system's UI mode is television. */
    public static boolean isTVPlatform() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
