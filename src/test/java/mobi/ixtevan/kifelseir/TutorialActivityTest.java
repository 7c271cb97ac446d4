/*
 * Checks the tutorial's timing against AutoScrollRunnable.DELAY. It steps the paused main looper
 * by whole delays and watches the current page. The test then taps a page, which stops the
 * scrolling, and checks that the start button on the last page finishes the activity.
 */
package mobi.ixtevan.kifelseir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

	private final TutorialActivity activity = Robolectric.setupActivity(TutorialActivity.class);
	private final ViewPager pager = (ViewPager)activity.findViewById(R.id.pager);

	private View page(int position) {
		return ((FragmentPagerAdapter)pager.getAdapter()).getItem(position).getView();
	}

	private void waitPages(int pages) {
		// Advances the looper clock by pages × 4000 ms, so one posted AutoScrollRunnable runs per
		// delay; for example, 2 pages = 8000 ms moves the pager from 0 to 2.
		ShadowLooper.idleMainLooper(pages * AutoScrollRunnable.DELAY, TimeUnit.MILLISECONDS);
	}

	@Test
	public void movesOnUntilATapThenStartButtonFinishes() {
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		waitPages(2);
		assertEquals(2, pager.getCurrentItem());

		page(2).findViewById(R.id.image_tutorial_overlay).performClick();
		assertFalse(activity.autoScroll);
		waitPages(2);
		// The runnable already posted still runs, but with autoScroll false it neither moves the
		// pager nor posts itself again, so the page stays at 2.
		assertEquals(2, pager.getCurrentItem());

		pager.setCurrentItem(3);
		// Runs the main-looper work queued by the page change before page 3's button is looked up.
		ShadowLooper.idleMainLooper();
		page(3).findViewById(R.id.button_start).performClick();
		assertTrue(activity.isFinishing());
	}
}
