/*
 * Inflates the report tutorial page, sets its header to the app name, and wires the overlay click
 * and root touch listeners that stop automatic paging.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.ixtevan.kifelseir.R;

public class ReportTutorialFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tutorial_report, container, false);
		

		((TextView)view.findViewById(R.id.text_header)).setText(R.string.app_name);
		
		view.findViewById(R.id.image_tutorial_overlay).setOnClickListener(new ReportClickListener(this));
		
		// The root touch listener does not consume events, so the overlay's click still arrives.
		view.setOnTouchListener(new ReportTouchListener(this));
		
		return view;
	}
}
