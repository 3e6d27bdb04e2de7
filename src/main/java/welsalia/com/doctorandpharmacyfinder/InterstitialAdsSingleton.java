/*
 * Keeps a single interstitial ad for the whole process: load builds and requests it, and getAd
 * returns that object, which is null before the first load and replaced by each later one.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The one interstitial that both list screens show; MainMenuActivity loads it at the start. */
public class InterstitialAdsSingleton {
    private static final InterstitialAdsSingleton instance = new InterstitialAdsSingleton();
    private InterstitialAd ad;

    public static InterstitialAdsSingleton getInstance() {
        return instance;
    }

    public InterstitialAd getAd() {
        return ad;
    }

    void load(Context context) {
        // The application context outlives the activity that is passed in.
        ad = new InterstitialAd(context.getApplicationContext());
        ad.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        ad.loadAd(new AdRequest.Builder().build());
    }
}
