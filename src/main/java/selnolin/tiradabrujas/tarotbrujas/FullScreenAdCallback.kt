/*
 * When the ad shows, the activity's exit interstitial is cleared; when the ad is dismissed,
 * MainActivity.resumeSetup continues the activity.
 */
package selnolin.tiradabrujas.tarotbrujas

import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    private val activity: MainActivity
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        MainActivity.resumeSetup(activity)
    }

    override fun onAdShowedFullScreenContent() {
        activity.setExitInterstitial(null)
    }
}
