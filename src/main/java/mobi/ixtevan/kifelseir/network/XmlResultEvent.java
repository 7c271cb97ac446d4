/*
 * Event carrying the SAX handler of a finished GET request. The one-argument form leaves the
 * handler null, as used for requestStarted and requestError.
 */
package mobi.ixtevan.kifelseir.network;

import org.xml.sax.helpers.DefaultHandler;

import mobi.ixtevan.kifelseir.event.SimpleEvent;

public class XmlResultEvent extends SimpleEvent {
	private DefaultHandler handler;

	public XmlResultEvent(String type) {
		super(type);
	}

	public XmlResultEvent(String type, DefaultHandler handler) {
		super(type);
		setHandler(handler);
	}

	public DefaultHandler getHandler() {
		return handler;
	}

	public void setHandler(DefaultHandler handler) {
		this.handler = handler;
	}
}
