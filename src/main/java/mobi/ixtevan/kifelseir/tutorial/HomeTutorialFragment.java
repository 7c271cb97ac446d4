/*
 * Builds the home tutorial page. It inflates the layout, reveals the center image, both side
 * buttons and the right separator, and swaps the left button's icon. It then wires an overlay
 * click listener and a root touch listener, either of which stops automatic paging.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import mobi.ixtevan.kifelseir.R;

public class HomeTutorialFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tutorial_home, container, false);

		view.findViewById(R.id.image_center).setVisibility(View.VISIBLE);
		view.findViewById(R.id.button_right).setVisibility(View.VISIBLE);
		view.findViewById(R.id.button_left).setVisibility(View.VISIBLE);
		((ImageButton)view.findViewById(R.id.button_left)).setImageResource(R.drawable.map_icon);
		view.findViewById(R.id.image_separator_right).setVisibility(View.VISIBLE);
		
		view.findViewById(R.id.image_tutorial_overlay).setOnClickListener(new HomeClickListener(this));
		
		// The touch listener on the root catches contact anywhere on the page, not just on the
		// overlay.
		view.setOnTouchListener(new HomeTouchListener(this));
		
		return view;
	}
}
