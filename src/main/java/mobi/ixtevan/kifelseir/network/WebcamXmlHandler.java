/*
 * Extends the status handler to fill the shared WebcamList from a webcam list document. Starting a
 * document clears the list and announces an update. Each cam element gets a new Webcam, whose Name
 * and Link text is collected while inside EyesOfLeb, and the closing cam tag adds it to the list.
 * The document end announces that the update is finished. The parent's status parsing runs
 * alongside on every event, because each override calls super first.
 */
package mobi.ixtevan.kifelseir.network;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import mobi.ixtevan.kifelseir.model.Webcam;
import mobi.ixtevan.kifelseir.webcam.WebcamList;

public class WebcamXmlHandler extends StatusXmlHandler {

	protected boolean inEyesOfLeb;
	protected boolean inCam;
	protected boolean inName;
	protected boolean inLink;

	private Webcam webcam;
	/**
	 * Taken once when the handler is created, so every parse writes into the one shared list.
	 */
	private WebcamList webcamList = WebcamList.getInstance();

	@Override
	public void characters(char[] buf, int start, int len) {
		super.characters(buf, start, len);

		String value = (new String(buf)).substring(start, start + len);
		if (inEyesOfLeb && inCam) {
			if (inName) {
				// Appending rather than setting joins text that SAX delivers for a single element
				// in several characters calls.
				webcam.setName(webcam.getName() + value);
			} else if (inLink) {
				webcam.setLink(webcam.getLink() + value);
			}
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		webcamList.finishUpdate();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);
		if (localName.equals("EyesOfLeb")) {
			inEyesOfLeb = false;
		} else if (localName.equals("cam")) {
			inCam = false;
			// Adds the Webcam built since the matching opening tag, giving one list entry per cam
			// element.
			webcamList.addWebcam(webcam);
		} else if (localName.equals("Name")) {
			inName = false;
		} else if (localName.equals("Link")) {
			inLink = false;
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Clearing first makes each parse replace the list rather than extend it. Listeners see
		// webcamsCleared before webcamsStartUpdate.
		webcamList.clear();
		webcamList.startUpdate();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (localName.equals("EyesOfLeb")) {
			inEyesOfLeb = true;
		} else if (localName.equals("cam")) {
			inCam = true;
			webcam = new Webcam();
		} else if (localName.equals("Name")) {
			inName = true;
		} else if (localName.equals("Link")) {
			inLink = true;
		}
	}
}
