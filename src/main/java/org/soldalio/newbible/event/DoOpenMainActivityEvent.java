package org.soldalio.newbible.event;

/** Asks the favourites screen to give way to the reader at the chosen verse. */
public class DoOpenMainActivityEvent {
}
