// Stand-in for Google Mobile Ads' FullScreenContentCallback: the stand-in ads call these when shown and
// dismissed; every method does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, there is no onAdClicked or onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
