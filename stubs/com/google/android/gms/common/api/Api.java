// Stand-in for Play services' Api (play-services-base is left out: it needs the Google Play services app).
package com.google.android.gms.common.api;

/**
 * Names an API a {@link GoogleApiClient} is built with; {@code O} is the type of its options.
 */
public final class Api<O> {
}
