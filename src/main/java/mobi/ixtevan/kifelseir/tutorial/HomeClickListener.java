/*
 * Stops the tutorial's automatic paging when the home page's overlay is clicked; the fragment must
 * be attached to a TutorialActivity or the cast fails.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class HomeClickListener implements View.OnClickListener {

	final HomeTutorialFragment fragment;
	
	HomeClickListener(HomeTutorialFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;	
	}
}
