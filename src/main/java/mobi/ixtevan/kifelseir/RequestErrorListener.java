package mobi.ixtevan.kifelseir;

import mobi.ixtevan.kifelseir.event.Event;
import mobi.ixtevan.kifelseir.event.EventListener;
import mobi.ixtevan.kifelseir.network.XmlResultEvent;

/**
 * Hides the loader when a request fails, so the spinner does not stay up.
 */
class RequestErrorListener implements EventListener {
	
	final WebcamsActivity activity;
	
	RequestErrorListener(WebcamsActivity a) {
		activity = a;
	}
	
	@Override
	public void onEvent(Event e) {
		// Casts to XmlResultEvent, so it must be registered only for events of that type.
		if(((XmlResultEvent)e).getName()=="requestError") {
			// Posted to the UI thread because dispatch may happen on any thread.
			activity.runOnUiThread(new HideLoaderRunnable(this));
		}
	}
}
