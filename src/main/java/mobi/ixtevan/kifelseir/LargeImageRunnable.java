/*
 * Opens the large view of a tapped webcam on the UI thread. It unlocks rotation to follow the
 * sensor, shows the full-size image view, and starts loading that camera's picture with a listener
 * that drives the large spinner.
 */
package mobi.ixtevan.kifelseir;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

class LargeImageRunnable implements Runnable {
	
	final WebcamItemClickListener owner;
	private final int position;
	
	LargeImageRunnable(WebcamItemClickListener w, int p) {
		owner = w;
		position = p;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void run() {
		owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		ImageView image = (ImageView)owner.activity.findViewById(R.id.image_webcam_large);
		image.setVisibility(View.VISIBLE);
		ProgressBar pBar = (ProgressBar)owner.activity.findViewById(R.id.spinner_large);
		
		// The camera number is position + 1, so grid position 0 loads camera 1; display options
		// come from the activity.
		ImageLoader.getInstance().displayImage("https://eyesofleb.lbcgroup.tv/cam_" + (position + 1) + ".jpg", image, owner.activity.imageOptions, new LargeImageLoadListener(this, pBar));				

	}
}
