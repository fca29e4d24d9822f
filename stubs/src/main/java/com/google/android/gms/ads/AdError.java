// Stand-in for Google Mobile Ads' AdError: an error an ad reports; the app reads nothing from it.
package com.google.android.gms.ads;

public class AdError {
}
