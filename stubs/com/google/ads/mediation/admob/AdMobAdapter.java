/*
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the AdMob adapter class, named as the key
 * of a request's network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
