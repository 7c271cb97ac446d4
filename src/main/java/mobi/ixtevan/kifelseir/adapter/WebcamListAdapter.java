/*
 * Binds the shared webcam list to grid cells. Count and items are read straight from the
 * WebcamList singleton, with no copy, so a redraw after notifyDataSetChanged shows whatever the
 * list holds then. Each cell shows the camera's name and an image loaded asynchronously, with its
 * own spinner.
 */
package mobi.ixtevan.kifelseir.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import mobi.ixtevan.kifelseir.R;
import mobi.ixtevan.kifelseir.model.Webcam;
import mobi.ixtevan.kifelseir.webcam.WebcamList;

public class WebcamListAdapter extends BaseAdapter {		
	
	private WebcamList store;
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	
	public WebcamListAdapter(Context context) {
		store = WebcamList.getInstance();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Cells keep the default image while loading, for an empty URI and on failure;
		// power-of-two downsampling keeps decoded bitmaps small.
		imageOptions = new DisplayImageOptions.Builder().
				cacheInMemory(true).
					showImageOnLoading(R.drawable.default_image).
					showImageForEmptyUri(R.drawable.default_image).
					showImageOnFail(R.drawable.default_image).
					imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).
				build(); 
	}
	
	@Override
	public int getCount() { return store.getWebcamCount(); }
	
	@Override
	public Object getItem(int position) { return store.getWebcam(position); }
	
	@Override
	public long getItemId(int position) { return position; }	
		
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused and only missing ones are inflated, so every field below must
		// be set again on each call.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.cell_webcam, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image_webcam);
		TextView text = (TextView) convertView.findViewById(R.id.text_road);
		ProgressBar pBar = (ProgressBar) convertView.findViewById(R.id.spinner);
		
		Webcam curWebcam = store.getWebcam(position);
		// The URL comes from position + 1, not from the Webcam object, so position 0 loads camera
		// 1; a fresh listener ties this load to this cell's spinner.
		ImageLoader.getInstance().displayImage("https://eyesofleb.lbcgroup.tv/cam_" + (position + 1) + ".jpg", image, imageOptions, new WebcamImageLoadListener(this, pBar));				

		text.setText(curWebcam.getName());
		
		// Tags the cell with its Webcam so code holding only the view can get the item back.
		convertView.setTag(curWebcam);
		
		return convertView;
	}
}
