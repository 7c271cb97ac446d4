/*
 * Hides the activity's loader view; RequestErrorListener posts it to the UI thread after a request
 * error.
 */
package mobi.ixtevan.kifelseir;

import android.view.View;

class HideLoaderRunnable implements Runnable {
	
	final RequestErrorListener owner;
	
	HideLoaderRunnable(RequestErrorListener r) {
		owner = r;
	}
	
	@Override
	public void run() {
		owner.activity.findViewById(R.id.loader).setVisibility(View.GONE);
	}
}
