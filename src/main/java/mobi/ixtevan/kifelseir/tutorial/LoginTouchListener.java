/*
 * Stops the tutorial's automatic paging on any touch of the login page.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class LoginTouchListener implements View.OnTouchListener {

	final LoginTutorialFragment fragment;
	
	LoginTouchListener(LoginTutorialFragment f) {
		fragment = f;
	}
	
	/**
	 * Returns false so the touch is not consumed and normal handling still follows.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;
   	 	return false;
	}
}
