package mobi.ixtevan.kifelseir.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Drives one grid cell's spinner; a new instance is made per getView call.
 */
class WebcamImageLoadListener implements ImageLoadingListener {
	
	final WebcamListAdapter owner;
	private final ProgressBar progressBar;
	
	WebcamImageLoadListener(WebcamListAdapter w, ProgressBar p) {
		owner=w;
		progressBar=p;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Loading start is the only callback that shows the cell's spinner.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Hidden once the bitmap arrives.
		progressBar.setVisibility(View.GONE);
        Log.v("Nadim", "Loading complete");
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Hidden on a failed load too, so the cell falls back without a spinner.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// The last callback hides it as well.
		progressBar.setVisibility(View.GONE);
	}

}
