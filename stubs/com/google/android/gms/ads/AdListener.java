/* Stand-in for Google Mobile Ads: the ad service is not rebuilt here, and no ad is fetched. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
