/*
 * Inflates the login tutorial page and wires an overlay click listener and a root touch listener,
 * either of which stops automatic paging of the tutorial.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.ixtevan.kifelseir.R;

public class LoginTutorialFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tutorial_login, container, false);
		
		view.findViewById(R.id.image_tutorial_overlay).setOnClickListener(new LoginClickListener(this));
		
		view.setOnTouchListener(new LoginTouchListener(this));
		
		return view;
	}
}
