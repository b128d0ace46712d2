package org.soldalio.newbible.analytics;

/** AD_ events are about the banner, N_AD_ ones about the native ad. */
public enum AnalyticsEvent {
    /**
     * Logged lowercased, e.g. N_AD_SHOW as n_ad_show.
     */
    AD_DO_LOAD, AD_LOAD_ERROR, AD_HIDE, N_AD_DO_LOAD, N_AD_LOAD_ERROR, N_AD_SHOW, N_AD_HIDE
}
