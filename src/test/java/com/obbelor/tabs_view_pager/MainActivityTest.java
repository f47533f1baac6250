/*
 * Robolectric tests that start the app through its manifest launcher intent and drive it the way a
 * user would: choosing tabs, swiping the pager, tapping rows, and pressing buttons and menu items.
 * Helpers build on each other. titlesOnTab chooses a tab, waits for the scroll with settle, finds
 * that page's list by the pager adapter's fragment tag, and reads each row's first text.
 * openDetails taps a row and builds the detail activity from the intent MainActivity tried to
 * start, so the detail tests also depend on the main screen's click wiring.
 */
package com.obbelor.tabs_view_pager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.welvoto.packages.zong.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the manifest's launcher intent names. */
	@SuppressWarnings("unchecked")
	private static MainActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Going through the launcher intent also checks the manifest; the cast in the return fails
		// if the launcher is not MainActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Lets the pager's smooth scroll run to its end, as the screen's frames would. */
	private static void settle(Activity activity) {
		View screen = activity.getWindow().getDecorView();
		// setup() has already laid out the decor view, so its size is nonzero; createBitmap
		// rejects a zero width or height.
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		// Each round lets a second of main-looper time pass and then draws, since drawing is what
		// advances the ViewPager's smooth scroll toward its target page.
		for (int frame = 0; frame < 2; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			screen.draw(canvas);
		}
	}

	private static void chooseTab(MainActivity activity, int position) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.selectTab(actionBar.getTabAt(position));
		settle(activity);
	}

	private static ListView list(MainActivity activity, int position) {
		ListFragment page = (ListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return page.getListView();
	}

	private static String[] titlesOnTab(MainActivity activity, int position) {
		chooseTab(activity, position);
		ListView listView = list(activity, position);
		String[] titles = new String[listView.getAdapter().getCount()];
		for (int i = 0; i < titles.length; i++) {
			// A null convertView makes the adapter build a fresh row for every index, so reading
			// does not depend on which rows the list has on screen.
			View row = listView.getAdapter().getView(i, null, listView);
			titles[i] = ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
		}
		return titles;
	}

	@Test
	public void startShowsFourTabsJoinedToThePager() throws Exception {
		MainActivity activity = launch();
		ActionBar actionBar = activity.getSupportActionBar();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
		assertEquals(4, actionBar.getTabCount());
		assertEquals("Daily", actionBar.getTabAt(0).getText());
		assertEquals("Add-ons", actionBar.getTabAt(3).getText());

		chooseTab(activity, 2);
		assertEquals(2, pager.getCurrentItem());

		long time = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		// The drag runs from near the right edge to near the left edge: on a 480-pixel-wide pager,
		// x goes 460, 240, 20, a 440-pixel leftward drag from page 2 toward page 3.
		int[] xs = {pager.getWidth() - 20, pager.getWidth() / 2, 20};
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0], y, 0));
		for (int x : xs) {
			time += 10;
			pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The UP at x 20 ends the drag. settle lets the scroll finish before the test checks that
		// onPageSelected carried the new page into the action bar.
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, xs[2], y, 0));
		settle(activity);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(3, actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void dailyTabListsDailyPackages() throws Exception {
		assertArrayEquals(new String[] {"Daily Mini", "Daily Basic", "Daily Premium"},
				titlesOnTab(launch(), 0));
	}

	@Test
	public void weeklyTabListsWeeklyPremium() throws Exception {
		assertArrayEquals(new String[] {"Weekly Premium"}, titlesOnTab(launch(), 1));
	}

	@Test
	public void monthlyTabListsFiveMonthlyPackages() throws Exception {
		assertArrayEquals(new String[] {"Monthly Mini", "Monthly Basic", "Monthly Premium-1",
				"Monthly Premium-2", "Monthly Premium-3"}, titlesOnTab(launch(), 2));
	}

	@Test
	public void addOnTabListsTwoAddOns() throws Exception {
		assertArrayEquals(new String[] {"Basic Add On", "Premium Add On"}, titlesOnTab(launch(), 3));
	}

	@Test
	public void listsShowEachPackageOnceAfterAFarTabAndBack() throws Exception {
		MainActivity activity = launch();
		titlesOnTab(activity, 3);
		// Each count must equal the one its single-tab test expects. With the pager's default
		// offscreen limit of one, tab 0 has left the kept range while on tab 3, so this catches
		// rows that repeat when a page returns.
		assertEquals(3, titlesOnTab(activity, 0).length);
		assertEquals(1, titlesOnTab(activity, 1).length);
		assertEquals(5, titlesOnTab(activity, 2).length);
		assertEquals(2, titlesOnTab(activity, 3).length);
	}

	private static PackageDetailActivity openDetails(int tab, int row) throws Exception {
		MainActivity activity = launch();
		chooseTab(activity, tab);
		// The shadow records the intent from the item click instead of launching it, and the next
		// line reads it back.
		shadowOf(list(activity, tab)).performItemClick(row);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
	}

	@Test
	public void tappingARowShowsThatPackagesDetails() throws Exception {
		// On the monthly tab, row 1 is "Monthly Basic", following the order in
		// monthlyTabListsFiveMonthlyPackages.
		PackageDetailActivity detail = openDetails(2, 1);
		assertEquals("Bundle: Monthly Basic\n\n"
				+ "Details: Monthly Basic offers 500 MB 3G data for 30 days\n\n"
				+ "Volume: 500 MB\n\n"
				+ "Subscription: SMS 'm500mb' to 6464\n\n"
				+ "Charges: 150\n\n",
				((TextView) detail.findViewById(R.id.details)).getText().toString());
	}

	@Test
	public void subscribeButtonSendsTheActivationSms() throws Exception {
		PackageDetailActivity detail = openDetails(2, 1);
		// The subscribe button is found as the second child of the details text's parent, so
		// reordering that layout breaks this test.
		ViewGroup screen = (ViewGroup) detail.findViewById(R.id.details).getParent();
		screen.getChildAt(1).performClick();
		// The shadow SmsManager records the last text message instead of sending it.
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("6464", sent.getDestinationAddress());
		assertEquals("m500mb", sent.getText());
	}

	@Test
	public void detailWithoutAPackageOpensWithEmptyText() {
		// Built without an intent, so no package extra is present and the details text is expected
		// to stay empty.
		PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class).setup().get();
		assertEquals("", ((TextView) detail.findViewById(R.id.details)).getText().toString());
	}

	/** Clicks the action bar item on the given tab; returns the toast it showed, or null. */
	private static String toastAfterClicking(MainActivity activity, int tab, int itemId) {
		// Clearing earlier toasts means a null result shows that this click alone produced none.
		ShadowToast.reset();
		chooseTab(activity, tab);
		activity.findViewById(itemId).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void refreshShowsItsToastOnDailyAndAddOnTabs() throws Exception {
		MainActivity activity = launch();
		assertEquals("Refreshing list...", toastAfterClicking(activity, 0, R.id.action_refresh));
		assertEquals("Refreshing list...", toastAfterClicking(activity, 3, R.id.action_refresh));
	}

	@Test
	public void settingsShowsItsToastOnTheMonthlyTab() throws Exception {
		assertEquals("Settings...", toastAfterClicking(launch(), 2, R.id.action_settings));
	}

	@Test
	public void settingsOnTheWeeklyTabIsLeftToNoPage() throws Exception {
		assertNull(toastAfterClicking(launch(), 1, R.id.action_settings));
	}
}
