/*
 * Stops the tutorial's automatic paging on any touch of the start page.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class StartTouchListener implements View.OnTouchListener {

	final StartTutorialFragment fragment;
	
	StartTouchListener(StartTutorialFragment f) {
		fragment = f;
	}
	
	/**
	 * Returns false so the touch is not consumed and the root's click listener still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;
   	 	return false;
	}
}
