// Stand-in for the ad SDK's listener: the ad service is not rebuilt here. Nothing calls these
// methods, because no stand-in ever loads or shows an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
