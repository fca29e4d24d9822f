// Stand-in for Google Mobile Ads' LoadAdError: the error an ad load reports (here always "no fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
