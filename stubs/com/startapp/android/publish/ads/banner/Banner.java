// Stand-in for the ad SDK (an ad service, not rebuilt): it reaches no network and shows no ad; it
// keeps what it was last given where a run can read it.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/** A banner's place: a plain empty view. */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
