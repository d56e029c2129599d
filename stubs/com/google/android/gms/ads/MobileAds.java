// Stand-in for the ad SDK, not rebuilt here: it shows no ads and keeps the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Starts the ads with the app's ad id.
 */
public class MobileAds
{
    public static String appId;

    /**
     * Only stores the id in this stub; the real SDK starts ads.
     */
    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
