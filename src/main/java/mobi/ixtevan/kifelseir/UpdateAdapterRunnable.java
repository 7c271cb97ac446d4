/*
 * Runs on the UI thread after the webcam list finishes updating. It makes the grid's adapter
 * redraw from the list, then hides the loader.
 */
package mobi.ixtevan.kifelseir;

import android.view.View;

import mobi.ixtevan.kifelseir.adapter.WebcamListAdapter;

class UpdateAdapterRunnable implements Runnable {
	final WebcamsUpdateListener owner;
	
	UpdateAdapterRunnable(WebcamsUpdateListener w) {
		owner = w;
	}
	
	@Override
	public void run() {
		((WebcamListAdapter)owner.activity.webcamGrid.getAdapter()).notifyDataSetChanged();				
		owner.activity.findViewById(R.id.loader).setVisibility(View.GONE);
	}
}
