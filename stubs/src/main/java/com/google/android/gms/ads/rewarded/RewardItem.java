// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants; the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, there is no getAmount or getType.
 */
public interface RewardItem {
}
