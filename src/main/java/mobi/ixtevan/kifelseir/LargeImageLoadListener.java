package mobi.ixtevan.kifelseir;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the large-image spinner while loading and hides it on every other callback.
 */
class LargeImageLoadListener implements ImageLoadingListener {
	
	final LargeImageRunnable owner;
	private final ProgressBar progressBar;
	
	LargeImageLoadListener(LargeImageRunnable l, ProgressBar p) {
		owner = l;
		progressBar = p;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Loading start is the only callback that shows the spinner.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A completed load hides the spinner.
		progressBar.setVisibility(View.GONE);
        Log.v("Nadim", "Loading complete");
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// A failed load also hides it, so it never stays spinning.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// The remaining callback hides it as well.
		progressBar.setVisibility(View.GONE);
	}

}
