/*
 * Inflates the start tutorial page. Its start button finishes the tutorial activity, while clicks
 * or touches anywhere else on the page stop automatic paging.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.ixtevan.kifelseir.R;

public class StartTutorialFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tutorial_start, container, false);
		
		view.findViewById(R.id.button_start).setOnClickListener(new StartButtonClickListener(this));
		
		view.setOnClickListener(new StartClickListener(this));
		
		// The touch listener returns false, so the root's click listener still receives the tap.
		view.setOnTouchListener(new StartTouchListener(this));
		
		return view;
	}
}
