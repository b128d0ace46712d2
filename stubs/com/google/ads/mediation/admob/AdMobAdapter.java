package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' AdMob adapter (play-services-ads is not served): only its class
 * names the network extras of a request.
 */
public class AdMobAdapter {
}
