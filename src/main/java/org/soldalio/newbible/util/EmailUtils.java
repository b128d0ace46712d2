/*
 * Opens an email composer: ACTION_SENDTO with a bare mailto: URI matches only mail apps, and the
 * recipients and subject travel as extras to AppUtil.start.
 */
package org.soldalio.newbible.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailUtils {

    public static void sendEmail(Context context, String[] addresses, String subject) {
        AppUtil.start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, addresses)
                .putExtra(Intent.EXTRA_SUBJECT, subject));
    }
}
