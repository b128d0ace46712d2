package org.soldalio.newbible.analytics;

/**
 * The analytics events the app logs; the AD_ ones are about the banner, the N_AD_ ones about the
 * native ad.
 */
public enum AnalyticsEvent {
    AD_DO_LOAD, AD_LOAD_ERROR, AD_HIDE, N_AD_DO_LOAD, N_AD_LOAD_ERROR, N_AD_SHOW, N_AD_HIDE
}
