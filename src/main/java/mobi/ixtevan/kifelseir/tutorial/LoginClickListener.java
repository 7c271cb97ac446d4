/*
 * Stops the tutorial's automatic paging when the login page's overlay is clicked; the hosting
 * activity must be a TutorialActivity.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class LoginClickListener implements View.OnClickListener {

	final LoginTutorialFragment fragment;
	
	LoginClickListener(LoginTutorialFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;	
	}
}
