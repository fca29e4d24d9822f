/*
 * Keeps the activity's interstitial in step with the latest load: the loaded ad on success, null
 * on failure.
 */
package selnolin.tiradabrujas.tarotbrujas

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadListener(private val activity: MainActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.setInterstitialAd(interstitialAd)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.setInterstitialAd(null)
    }
}
