package org.soldalio.newbible.event;

/**
 * Asks the favourites screen to give way to the reader, set at the verse chosen.
 */
public class DoOpenMainActivityEvent {
}
