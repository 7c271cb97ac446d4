package mobi.ixtevan.kifelseir;

import mobi.ixtevan.kifelseir.event.Event;
import mobi.ixtevan.kifelseir.event.EventListener;
import mobi.ixtevan.kifelseir.webcam.WebcamEvent;

/**
 * Refreshes the webcam grid once the webcam list has finished updating.
 */
class WebcamsUpdateListener implements EventListener {
	
	final WebcamsActivity activity;
	
	/**
	 * Holds the activity so the grid and loader can be reached when the event arrives.
	 */
	WebcamsUpdateListener(WebcamsActivity a) {
		activity = a;
	}
	
	
	@Override
	public void onEvent(Event e) {
		// The cast assumes only WebcamEvent instances reach this listener; any other type throws
		// ClassCastException, which EventBus catches and prints.
		if(((WebcamEvent)e).getName()=="webcamsFinishUpdate") {
			// EventBus calls listeners on the dispatching thread, so view work is posted to the UI
			// thread.
			activity.runOnUiThread(new UpdateAdapterRunnable(this));
		}
	}
}
