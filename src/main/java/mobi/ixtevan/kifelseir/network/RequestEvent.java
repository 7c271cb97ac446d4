/*
 * Event carrying the callback of a finished POST request. The one-argument form leaves it null, as
 * used for requestError.
 */
package mobi.ixtevan.kifelseir.network;

import mobi.ixtevan.kifelseir.event.SimpleEvent;

public class RequestEvent extends SimpleEvent {
	private JsonCallback callback;

	public RequestEvent(String type) {
		super(type);
	}

	public RequestEvent(String type, JsonCallback callback) {
		super(type);
		setCallback(callback);
	}

	public JsonCallback getCallback() {
		return callback;
	}

	public void setCallback(JsonCallback callback) {
		this.callback = callback;
	}

}
