// Stand-in for the ad SDK (an ad service, not rebuilt): it reaches no network and shows no ad; it
// keeps what it was last given where a run can read it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode {
        AUTOMATIC
    }

    /** How often an ad was asked to show. */
    public static int shown;
    public static boolean splashDisabled;
    public AdMode loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        loaded = mode;
    }

    public static void showAd(Context context) {
        shown++;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }
}
