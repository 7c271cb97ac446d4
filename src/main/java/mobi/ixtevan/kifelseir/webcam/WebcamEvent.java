/*
 * Type-only event announcing a change to the shared webcam list.
 */
package mobi.ixtevan.kifelseir.webcam;

import mobi.ixtevan.kifelseir.event.SimpleEvent;

public class WebcamEvent extends SimpleEvent {

	public WebcamEvent(String type) {
		super(type);
	}

}
