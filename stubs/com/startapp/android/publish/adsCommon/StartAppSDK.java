// Stand-in for the ad SDK (an ad service, not rebuilt): it reaches no network and shows no ad; it
// keeps what it was last given where a run can read it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;
    public static Boolean consent;

    public static void init(Context context, String appId, boolean consent) {
        StartAppSDK.appId = appId;
        StartAppSDK.consent = consent;
    }
}
