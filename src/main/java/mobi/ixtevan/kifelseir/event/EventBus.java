/*
 * Delivers named events to the listeners registered under that name, synchronously on the caller's
 * thread. A lock on the map guards registration and lookup, and each event's payload is set to the
 * bus's sender before delivery.
 */
package mobi.ixtevan.kifelseir.event;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus implements EventSender {
	
	private HashMap<String,CopyOnWriteArrayList<EventListener>> listeners = new HashMap<String, CopyOnWriteArrayList<EventListener>>();
	private EventSender source;

	public EventBus() {
		this(null);
	}
	
	/**
	 * A null sender makes the bus report itself as the source.
	 */
	public EventBus(EventSender s) {
		if(s!=null) source=s;
		else source=this;
	}
	
	public void addListener(String event, EventListener listener) {
		synchronized(listeners) {
			CopyOnWriteArrayList<EventListener> list = listeners.get(event);
			if(list == null) {
				list = new CopyOnWriteArrayList<EventListener>();
				listeners.put(event,list);
			}
			// Listeners are appended with no duplicate check, so adding one twice delivers each
			// event to it twice.
			list.add(listener);
		}
	}
	
	public void dispatch(Event e) {
		if (e != null) {
			String event = e.getName();
			e.setPayload(source);
			CopyOnWriteArrayList<EventListener> list = null;
			synchronized(listeners) {
				// Only the lookup is locked; the copy-on-write list lets iteration run unlocked
				// while other threads add listeners.
				list = listeners.get(event);
			}
			if (list != null) {
				for(EventListener listener : list) {
					// An exception from one listener is printed and the loop goes on to the rest.
					try {
						listener.onEvent(e);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
}
