/*
 * Sets up the webcam screen and starts loading its data. The shared image loader is initialised,
 * the grid gets its adapter and tap listener, and a listener is added to the WebcamList singleton
 * for its finish-update event. An XmlGetTask then fetches the webcam feed, with request errors
 * going to an EventBus owned by this activity. On a fresh start it also opens the tutorial on top
 * of the grid.
 */
package mobi.ixtevan.kifelseir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import mobi.ixtevan.kifelseir.adapter.WebcamListAdapter;
import mobi.ixtevan.kifelseir.event.EventBus;
import mobi.ixtevan.kifelseir.network.ApiParams;
import mobi.ixtevan.kifelseir.network.WebcamXmlHandler;
import mobi.ixtevan.kifelseir.network.XmlGetTask;
import mobi.ixtevan.kifelseir.webcam.WebcamList;

/**
 * The webcam grid; a tap on a cell shows its large image.
 */
public class WebcamsActivity extends Activity {

	GridView webcamGrid;
	DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webcams);

		// Set up once: a later activity keeps the loader as it is.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
		// Options that keep loaded pictures in memory, built once for this activity.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

		webcamGrid = (GridView)findViewById(R.id.webcamGrid);
		webcamGrid.setAdapter(new WebcamListAdapter(this));
		webcamGrid.setOnItemClickListener(new WebcamItemClickListener(this));
		// The listener goes on the WebcamList singleton, not on this activity, so it is reached
		// through whatever fills that shared list.
		WebcamList.getInstance().addListener("webcamsFinishUpdate", new WebcamsUpdateListener(this));

		// This bus carries only this request's events; its one listener here is for requestError.
		EventBus bus = new EventBus();
		bus.addListener("requestError", new RequestErrorListener(this));
		// The error listener is added before start(), so the bus already holds it when the task
		// runs.
		new XmlGetTask(ApiParams.webcamListUrl(), ApiParams.basicParams(), bus, new WebcamXmlHandler()).start();

		// savedInstanceState is null only on a first creation, so a recreated activity, such as
		// after rotation, does not open the tutorial again.
		if (savedInstanceState == null) {
			startActivity(new Intent(this, TutorialActivity.class));
		}
	}
}
