/*
 * Stops the tutorial's automatic paging when the report page's overlay is clicked; the hosting
 * activity must be a TutorialActivity.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.util.Log;
import android.view.View;

import mobi.ixtevan.kifelseir.TutorialActivity;

class ReportClickListener implements View.OnClickListener {

	final ReportTutorialFragment fragment;
	
	ReportClickListener(ReportTutorialFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("Nadim", "remove autoscroll");
   	 	((TutorialActivity)(fragment.getActivity())).autoScroll = false;	
	}
}
