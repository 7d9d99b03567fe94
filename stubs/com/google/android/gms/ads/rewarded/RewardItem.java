/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): a reward.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
