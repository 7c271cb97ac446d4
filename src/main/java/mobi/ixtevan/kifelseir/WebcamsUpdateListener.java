package mobi.ixtevan.kifelseir;

import mobi.ixtevan.kifelseir.event.Event;
import mobi.ixtevan.kifelseir.event.EventListener;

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
		if(e.getName()=="webcamsFinishUpdate") {
			// EventBus calls listeners on the dispatching thread, so view work is posted to the UI
			// thread.
			activity.runOnUiThread(new UpdateAdapterRunnable(this));
		}
	}
}
