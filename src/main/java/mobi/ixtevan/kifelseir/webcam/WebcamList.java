/*
 * Process-wide webcam list that dispatches a WebcamEvent on every change, with getInstance
 * creating the single instance on its first call. A reload is bracketed by startUpdate and
 * finishUpdate, with clear and addWebcam events arriving in between.
 */
package mobi.ixtevan.kifelseir.webcam;

import java.util.ArrayList;

import mobi.ixtevan.kifelseir.event.EventBus;
import mobi.ixtevan.kifelseir.model.Webcam;

public class WebcamList extends EventBus {

	private static WebcamList instance;
	private ArrayList<Webcam> webcams = new ArrayList<Webcam>();

	public static WebcamList getInstance() {
		if (instance == null) {
			instance = new WebcamList();
		}
		return instance;
	}

	public Webcam getWebcam(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to getWebcamCount() - 1.
		return webcams.get(index);
	}

	public void clear() {
		webcams.clear();
		dispatch(new WebcamEvent("webcamsCleared"));
	}

	public void addWebcam(Webcam webcam) {
		webcams.add(webcam);
		dispatch(new WebcamEvent("webcamAdded"));
	}

	public int getWebcamCount() {
		return webcams.size();
	}
	
	public void startUpdate() {
		dispatch(new WebcamEvent("webcamsStartUpdate"));
	}
	
	public void finishUpdate() {
		dispatch(new WebcamEvent("webcamsFinishUpdate"));
	}
	
}
