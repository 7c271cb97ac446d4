package mobi.ixtevan.kifelseir;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.a.a.b.a.c;

/**
 * Shows the large-image spinner while loading and hides it on every other callback.
 */
class LargeImageLoadListener implements c {
	
	final LargeImageRunnable owner;
	private final ProgressBar progressBar;
	
	LargeImageLoadListener(LargeImageRunnable l, ProgressBar p) {
		owner = l;
		progressBar = p;
	}
	
	@Override
	public void a(String imageUri, View view) {
		// The two-argument overload is the only one that shows the spinner.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// The overload receiving the loaded bitmap hides the spinner.
		progressBar.setVisibility(View.GONE);
        Log.v("Nadim", "Loading complete");
	}
	
	@Override
	public void a(String imageUri, View view, com.a.a.b.a.a_2 failReason) {
		// The overload receiving a failure reason also hides it, so a failed load never leaves it
		// spinning.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void b(String imageUri, View view) {
		// The remaining callback hides it as well.
		progressBar.setVisibility(View.GONE);
	}

}
