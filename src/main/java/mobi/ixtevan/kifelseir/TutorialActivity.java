package mobi.ixtevan.kifelseir;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import mobi.ixtevan.kifelseir.adapter.FragmentsPagerAdapter;
import mobi.ixtevan.kifelseir.tutorial.HomeTutorialFragment;
import mobi.ixtevan.kifelseir.tutorial.LoginTutorialFragment;
import mobi.ixtevan.kifelseir.tutorial.ReportTutorialFragment;
import mobi.ixtevan.kifelseir.tutorial.StartTutorialFragment;

/**
 * Pages through the tutorial, moving on by itself until a page is touched.
 */
public class TutorialActivity extends FragmentActivity {

	/**
	 * Set false by the pages' touch and click listeners.
	 */
	public boolean autoScroll = true;
	ViewPager pager;
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);

		FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), 4);
		adapter.setFragment(new HomeTutorialFragment(), 0);
		adapter.setFragment(new ReportTutorialFragment(), 1);
		adapter.setFragment(new LoginTutorialFragment(), 2);
		// The start page comes last; its button closes the tutorial.
		adapter.setFragment(new StartTutorialFragment(), 3);

		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(adapter);
		handler.postDelayed(new AutoScrollRunnable(this), AutoScrollRunnable.DELAY);
	}
}
