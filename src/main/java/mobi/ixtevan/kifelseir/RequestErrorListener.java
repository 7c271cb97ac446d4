/*
 * Reacts to bus events named requestError by posting HideLoaderRunnable to the UI thread, since
 * the bus calls listeners on whatever thread dispatched the event.
 */
package mobi.ixtevan.kifelseir;

import mobi.ixtevan.kifelseir.event.Event;
import mobi.ixtevan.kifelseir.event.EventListener;

class RequestErrorListener implements EventListener {
	
	final WebcamsActivity activity;
	
	RequestErrorListener(WebcamsActivity a) {
		activity = a;
	}
	
	@Override
	public void onEvent(Event e) {
		if(e.getName()=="requestError") {
			activity.runOnUiThread(new HideLoaderRunnable(this));
		}
	}
}
