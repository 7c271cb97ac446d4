/*
 * Feeds hand-built XML through XmlGetTask.parseXml with WebcamXmlHandler. The test checks what
 * lands in the WebcamList singleton. A listener records the list's count at each start-update and
 * finish-update event.
 */
package mobi.ixtevan.kifelseir.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import mobi.ixtevan.kifelseir.event.EventListener;
import mobi.ixtevan.kifelseir.webcam.WebcamList;

public class WebcamXmlHandlerTest {

	/**
	 * Names are inserted raw, so a caller must escape XML characters itself, as the second cam
	 * does with &amp;.
	 */
	private static String feed(String... cams) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><EyesOfLeb>");
		for (int n = 1; n <= cams.length; n++) {
			xml.append("<cam><Name>" + cams[n - 1] + "</Name><Link>https://cams.example/cam_" + n + ".jpg</Link></cam>");
		}
		return xml.append("</EyesOfLeb>").toString();
	}

	@Test
	public void eachParseFillsTheListAnewBetweenStartAndFinish() throws Exception {
		final List<String> events = new ArrayList<String>();
		WebcamList list = WebcamList.getInstance();
		// Records the count at the moment each event fires, not after the parse.
		EventListener recorder = e -> events.add(e.getName() + ":" + list.getWebcamCount());
		list.addListener("webcamsStartUpdate", recorder);
		list.addListener("webcamsFinishUpdate", recorder);

		XmlGetTask.parseXml(feed("Airport Road", "Dora &amp; Jal el Dib"), new WebcamXmlHandler());
		// The parser decodes &amp;, so the stored name holds a plain ampersand.
		assertEquals("Dora & Jal el Dib", list.getWebcam(1).getName());
		assertEquals("https://cams.example/cam_2.jpg", list.getWebcam(1).getLink());

		XmlGetTask.parseXml(feed("Jounieh"), new WebcamXmlHandler());
		assertEquals(1, list.getWebcamCount());
		assertEquals("Jounieh", list.getWebcam(0).getName());
		// A count of 0 at each start shows the list is emptied before every parse, so the second
		// feed leaves 1 cam instead of 3.
		assertEquals(List.of("webcamsStartUpdate:0", "webcamsFinishUpdate:2",
				"webcamsStartUpdate:0", "webcamsFinishUpdate:1"), events);
	}
}
