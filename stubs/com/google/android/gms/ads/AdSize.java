/* Stand-in for Google Mobile Ads: the ad service is not rebuilt here, and no ad is fetched. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
