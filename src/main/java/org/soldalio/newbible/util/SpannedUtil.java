package org.soldalio.newbible.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Renders the HTML that verse texts may hold.
 */
public class SpannedUtil {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
