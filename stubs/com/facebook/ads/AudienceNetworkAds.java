// Stand-in for the Audience Network ad service: no SDK is started and no server is called.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Nothing to start here: the stand-in serves no ads.
     */
    public static void initialize(Context context) {
    }
}
