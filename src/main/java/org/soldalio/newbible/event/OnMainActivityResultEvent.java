package org.soldalio.newbible.event;

import android.content.Intent;

public class OnMainActivityResultEvent {

    private final Intent data;

    /**
     * Only the result data is kept; the request and result codes are not stored.
     */
    public OnMainActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.data = data;
    }

    public Intent getData() {
        return data;
    }
}
