/*
 * Marker for the source the bus puts in an event's payload.
 */
package mobi.ixtevan.kifelseir.event;

public interface EventSender {}
