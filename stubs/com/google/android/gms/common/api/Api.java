// Stand-in for Play services' Api (play-services-base needs the Play services app).
package com.google.android.gms.common.api;

public final class Api<O> {
}
