/*
 * Stops the tutorial's automatic paging on any touch of the report page.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class ReportTouchListener implements View.OnTouchListener {

	final ReportTutorialFragment fragment;
	
	ReportTouchListener(ReportTutorialFragment f) {
		fragment = f;
	}
	
	/**
	 * Returns false so the touch is not consumed and the view's normal handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;
   	 	return false;
	}
}
