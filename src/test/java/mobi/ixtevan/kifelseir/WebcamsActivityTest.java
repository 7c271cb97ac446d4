/*
 * Runs WebcamsActivity against StandInServer serving a temporary folder that each test builds.
 * Each test first waits for the loader to hide, then waits for grid cells and pictures. The cams
 * are told apart by picture width, because cam N is 20+10N pixels wide: cam 1 is 30 and cam 2 is
 * 40. The server started last is stopped after each test.
 */
package mobi.ixtevan.kifelseir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebcamsActivityTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private StandInServer server;

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each of the up to 500 rounds advances the looper clock by 10 ms and sleeps 10 ms of real
		// time, so background work such as HTTP and image loading can post its results to the main
		// looper.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(10);
		}
		// Turns a timeout into a test failure instead of letting the test go on with an unmet
		// condition.
		assertTrue(done.getAsBoolean());
	}

	/** A data folder for the stand-in: names.txt and one picture cam_N.jpg, (20+10N)x(10+10N), a cam. */
	private File cams(String... names) throws Exception {
		File folder = temp.newFolder();
		Files.write(new File(folder, "names.txt").toPath(), Arrays.asList(names));
		for (int n = 1; n <= names.length; n++) {
			// For example, n = 2 gives a 40×30 picture, which the tests detect by its width of 40.
			BufferedImage picture = new BufferedImage(20 + 10 * n, 10 + 10 * n, BufferedImage.TYPE_INT_RGB);
			picture.setRGB(0, 0, Color.ORANGE.getRGB());
			ImageIO.write(picture, "jpg", new File(folder, "cam_" + n + ".jpg"));
		}
		return folder;
	}

	private WebcamsActivity openOn(File folder) throws Exception {
		server = new StandInServer(folder).start();
		final WebcamsActivity activity = Robolectric.setupActivity(WebcamsActivity.class);
		// The loader's going GONE is taken as the feed request having ended, whether it succeeded
		// or failed, as the failure test relies on.
		waitFor(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
		return activity;
	}

	private static int pictureWidth(ImageView image) {
		// Gives -1 while the view holds no bitmap drawable, so a wait on a given width keeps
		// polling.
		return image.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable)image.getDrawable()).getBitmap().getWidth() : -1;
	}

	private static String cellName(GridView grid, int position) {
		return ((TextView)grid.getChildAt(position).findViewById(R.id.text_road)).getText().toString();
	}

	@After
	public void stopServer() {
		// Null when a test failed before openOn started a server.
		if (server != null) server.stop();
	}

	@Test
	public void gridShowsEachCamWithItsPicture() throws Exception {
		WebcamsActivity activity = openOn(cams("Airport Road", "Jounieh Highway"));
		final GridView grid = activity.webcamGrid;
		// Waiting on the second cell's width of 40 means cam_2.jpg has been fetched and shown, not
		// just the cell laid out.
		waitFor(() -> grid.getChildCount() == 2
				&& pictureWidth((ImageView)grid.getChildAt(1).findViewById(R.id.image_webcam)) == 40);
		assertEquals("Airport Road", cellName(grid, 0));
		assertEquals("Jounieh Highway", cellName(grid, 1));
		assertEquals(30, pictureWidth((ImageView)grid.getChildAt(0).findViewById(R.id.image_webcam)));
		// The feed request's query string as the server received it, which pins down what
		// ApiParams.basicParams sends.
		assertEquals("phonemodel=android&language=en&appversion=1.02", server.feedQuery);
	}

	@Test
	public void feedFailureHidesLoaderAndKeepsTheGrid() throws Exception {
		openOn(cams("Airport Road", "Jounieh Highway"));
		// Frees ports 80 and 443 so the second openOn can start a new server on them.
		server.stop();

		// No names.txt: the feed answers 404.
		WebcamsActivity activity = openOn(temp.newFolder());
		final GridView grid = activity.webcamGrid;
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("Jounieh Highway", cellName(grid, 1));
	}

	@Test
	public void tapShowsTheLargeImage() throws Exception {
		final WebcamsActivity activity = openOn(cams("Airport Road", "Jounieh Highway", "Dora"));
		final GridView grid = activity.webcamGrid;
		waitFor(() -> grid.getChildCount() == 3);
		// Taps position 1 with row id 1, the second cam.
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		final ImageView large = (ImageView)activity.findViewById(R.id.image_webcam_large);
		// A width of 40 means the large view shows cam_2.jpg, the tapped cam's picture.
		waitFor(() -> pictureWidth(large) == 40);
		assertEquals(View.VISIBLE, large.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.spinner_large).getVisibility());
	}
}
