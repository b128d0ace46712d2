// Stand-in for Google Mobile Ads' AdSize (not served): in dp, width -1 is the full width.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /**
     * Fixed 50 dp height; the real one adapts.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
