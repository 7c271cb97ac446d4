package mobi.ixtevan.kifelseir.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.a.a.b.a.a_2;

/**
 * Drives one grid cell's spinner; a new instance is made per getView call.
 */
class WebcamImageLoadListener implements com.a.a.b.a.c {
	
	final WebcamListAdapter owner;
	private final ProgressBar progressBar;
	
	WebcamImageLoadListener(WebcamListAdapter w, ProgressBar p) {
		owner=w;
		progressBar=p;
	}
	
	@Override
	public void a(String imageUri, View view) {
		// The two-argument overload is the only one that shows the cell's spinner.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// Hidden once the bitmap arrives.
		progressBar.setVisibility(View.GONE);
        Log.v("Nadim", "Loading complete");
	}
	
	@Override
	public void a(String imageUri, View view, a_2 failReason) {
		// Hidden on a failure reason too, so the cell falls back without a spinner.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void b(String imageUri, View view) {
		// The last callback hides it as well.
		progressBar.setVisibility(View.GONE);
	}

}
