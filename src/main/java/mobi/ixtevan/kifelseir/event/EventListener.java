/*
 * Callback the bus invokes for each event name it was registered for.
 */
package mobi.ixtevan.kifelseir.event;

public interface EventListener {
	void onEvent(Event event);
}
