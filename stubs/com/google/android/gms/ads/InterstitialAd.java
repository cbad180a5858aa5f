// Stand-in for the ad SDK's full-screen ad: the ad service is not rebuilt here. It never loads an
// ad, so isLoaded() is always false and every screen takes its "no ad loaded" branch.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
