/*
 * Plain unit tests of EventBus, run without Robolectric. Listeners append a tag and the event name
 * to heard. This shows which listeners were reached and in what order. A second test checks what
 * payload the bus puts on an event it dispatches.
 */
package mobi.ixtevan.kifelseir.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

	private final List<String> heard = new ArrayList<String>();

	private EventListener recorder(final String tag) {
		return new EventListener() {
			@Override
			public void onEvent(Event event) {
				heard.add(tag + ":" + event.getName());
			}
		};
	}

	@Test
	public void deliversByNameInOrderPastAFailingListener() {
		EventBus bus = new EventBus();
		bus.addListener("done", recorder("first"));
		bus.addListener("done", new EventListener() {
			@Override
			public void onEvent(Event event) {
				throw new IllegalStateException("listener fails");
			}
		});
		bus.addListener("done", recorder("second"));
		bus.addListener("error", recorder("other"));

		// The listener that throws sits between first and second, so the expected list shows that
		// delivery goes on past it, in the order the listeners were added.
		bus.dispatch(new SimpleEvent("done"));
		// A null event must neither throw nor reach any listener.
		bus.dispatch(null);
		// A name that has no listeners delivers nothing; the error listener never hears any event.
		bus.dispatch(new SimpleEvent("unknown"));

		assertEquals(List.of("first:done", "second:done"), heard);
	}

	@Test
	public void payloadIsTheSenderOrTheBus() {
		EventSender sender = new EventSender() {};
		SimpleEvent given = new SimpleEvent("e");
		// With a sender given to the constructor, the dispatched event's payload is that sender.
		new EventBus(sender).dispatch(given);
		assertSame(sender, given.payload);

		EventBus bus = new EventBus();
		SimpleEvent own = new SimpleEvent("e");
		// With no sender, the bus sets itself as the payload.
		bus.dispatch(own);
		assertSame(bus, own.payload);
	}
}
