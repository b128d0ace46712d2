// Stand-in for Google Mobile Ads' AdMobAdapter (not served): its class names a request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
