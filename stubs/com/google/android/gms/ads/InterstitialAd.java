/*
 * Loaded instantly; show() counts rather than displaying an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial, an ad service not rebuilt here. It serves no ad:
 * it counts as loaded once loadAd ran, and show() only counts its calls in shown.
 */
public class InterstitialAd {
    private boolean loaded;
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown++;
    }
}
