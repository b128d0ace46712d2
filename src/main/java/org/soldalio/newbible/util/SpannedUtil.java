/*
 * Parses HTML into styled text; legacy mode separates block elements such as paragraphs with blank
 * lines.
 */
package org.soldalio.newbible.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public class SpannedUtil {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
