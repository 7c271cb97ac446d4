/*
 * SAX handler that reads a success flag and a message from a status XML reply into a Response
 * created at startDocument. startElement and endElement set and clear one boolean per recognised
 * element, and characters uses those flags to choose which field the text fills. Two layouts are
 * accepted. Inside root, the text of response gives the status and the text of message gives the
 * message. Outside root, the text of status inside response and of messagetitle inside response do
 * the same.
 */
package mobi.ixtevan.kifelseir.network;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import mobi.ixtevan.kifelseir.model.Response;

public class StatusXmlHandler extends DefaultHandler {

	/**
	 * Holds the most recently parsed status. It is true only for the exact text success or ok.
	 */
	boolean success = false;

	private Response result;

	protected boolean inRoot = false;
	protected boolean inStatus = false;
	protected boolean inResponse = false;
	protected boolean inMessage = false;
	protected boolean inMessageTitle = false;

	@Override
	public void characters(char[] buf, int start, int len) {
		// Only the slice from start to start + len belongs to this text event.
		String value = (new String(buf)).substring(start, start + len);

		if (inRoot) {
			if (inResponse) {
				// Matching is exact and case-sensitive: "ok" or "success" gives true, while "OK"
				// or "failed" gives false.
				success = value.equals("success") || value.equals("ok");
				result.setSuccess(success);
			} else if (inMessage) {
				result.setMessage(value);
			}
		} else if (inResponse) {
			if (inStatus) {
				success = value.equals("success") || value.equals("ok");
				result.setSuccess(success);
			} else if (inMessageTitle) {
				result.setMessage(value);
			}
		}

	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);

		// Comparison uses localName, which is filled because parseXml turns on namespace
		// awareness.
		if (localName.equals("root")) {
			inRoot = false;
		} else if (localName.equals("response")) {
			inResponse = false;
		} else if (localName.equals("status")) {
			inStatus = false;
		} else if (localName.equals("message")) {
			inMessage = false;
		} else if (localName.equals("messagetitle")) {
			inMessageTitle = false;
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A fresh Response per document keeps a reused handler from carrying over the previous
		// result.
		result = new Response();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);

		if (localName.equals("root")) {
			inRoot = true;
		} else if (localName.equals("response")) {
			inResponse = true;
		} else if (localName.equals("status")) {
			inStatus = true;
		} else if (localName.equals("message")) {
			inMessage = true;
		} else if (localName.equals("messagetitle")) {
			inMessageTitle = true;
		}
	}
}
