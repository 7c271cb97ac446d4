/*
 * Stops the tutorial's automatic paging when the start page's root view is clicked; the host must
 * be a TutorialActivity.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class StartClickListener implements View.OnClickListener {

	final StartTutorialFragment fragment;
	
	StartClickListener(StartTutorialFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;	
	}
}
