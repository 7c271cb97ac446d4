/*
 * Drives the whole webcam screen once under Robolectric. NATIVE graphics mode makes drawing the
 * window produce real pixels rather than an empty bitmap. Waiting uses
 * WebcamsActivityTest.waitFor, which pumps the main looper between checks.
 */
package mobi.ixtevan.kifelseir;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandInServer;

/**
 * The Run command (see README.md): the host's part and no more. Starts the stand-in on
 * stubs/cams, creates WebcamsActivity, waits for the filled grid, prints the names its cells show
 * and saves target/webcams.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void run() throws Exception {
		StandInServer server = new StandInServer(new File("stubs/cams")).start();
		try {
			WebcamsActivity activity = Robolectric.setupActivity(WebcamsActivity.class);
			final GridView grid = activity.webcamGrid;
			WebcamsActivityTest.waitFor(() -> {
				// The screen counts as ready only when the loader view is gone and the grid has
				// laid out at least one cell.
				if (activity.findViewById(R.id.loader).getVisibility() != View.GONE || grid.getChildCount() == 0) return false;
				for (int i = 0; i < grid.getChildCount(); i++) {
					// The image loader still holds a URI for a view while that view's load is
					// pending, so any non-null result means a picture has not yet been shown.
					if (ImageLoader.getInstance().getLoadingUriForView((ImageView)grid.getChildAt(i).findViewById(R.id.image_webcam)) != null) return false;
				}
				return true;
			});
			for (int i = 0; i < grid.getChildCount(); i++) {
				System.out.println(((TextView)grid.getChildAt(i).findViewById(R.id.text_road)).getText());
			}
			View window = activity.getWindow().getDecorView();
			// The bitmap has the decor view's size, so the whole window, grid and all, is drawn
			// into it.
			Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/webcams.png")) {
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Saved target/webcams.png");
		} finally {
			// Runs even when the wait fails, so ports 80 and 443 are free for the next run.
			server.stop();
		}
	}
}
