/*
 * Handles a tap on a webcam grid cell by posting a LargeImageRunnable with the tapped position to
 * the activity's UI thread.
 */
package mobi.ixtevan.kifelseir;

import android.view.View;
import android.widget.AdapterView;

class WebcamItemClickListener implements AdapterView.OnItemClickListener {
	
	final WebcamsActivity activity;
	
	WebcamItemClickListener(WebcamsActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.runOnUiThread(new LargeImageRunnable(this, position));
	}
}
