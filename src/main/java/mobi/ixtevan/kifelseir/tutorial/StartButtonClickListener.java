/*
 * Closes the tutorial by finishing the hosting activity when the start button is pressed.
 */
package mobi.ixtevan.kifelseir.tutorial;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {
	final StartTutorialFragment fragment;
	
	StartButtonClickListener(StartTutorialFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		fragment.getActivity().finish();
	}
}
