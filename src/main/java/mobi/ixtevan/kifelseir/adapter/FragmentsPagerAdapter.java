/*
 * Serves pager pages from a fixed-size array filled by setFragment; the page count is set at
 * construction and never changes.
 */
package mobi.ixtevan.kifelseir.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
	
	private Fragment[] fragments;
	public FragmentsPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm); 
		fragments = new Fragment[pageCount];
	}
	
	
	/**
	 * Returns null for a slot setFragment never filled; a position outside the array throws.
	 */
	@Override 
	public Fragment getItem(int position) { return fragments[position]; }
	
	public void setFragment(Fragment f, int pos) {
		fragments[pos] = f;
	}
	
	@Override
    public int getCount() { return fragments.length; }
}
