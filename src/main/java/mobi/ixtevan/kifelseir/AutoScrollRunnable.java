package mobi.ixtevan.kifelseir;

/**
 * Moves the tutorial on one page and posts itself again, until autoscroll is off or the last
 * page is reached.
 */
class AutoScrollRunnable implements Runnable {

	static final long DELAY = 4000;
	final TutorialActivity owner;

	AutoScrollRunnable(TutorialActivity t) {
		owner = t;
	}

	@Override
	public void run() {
		int next = owner.pager.getCurrentItem() + 1;
		if (owner.autoScroll && next < owner.pager.getAdapter().getCount()) {
			owner.pager.setCurrentItem(next);
			owner.handler.postDelayed(this, DELAY);
		}
	}
}
