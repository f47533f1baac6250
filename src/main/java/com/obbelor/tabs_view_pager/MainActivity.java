/*
 * Keeps action bar tabs and a ViewPager in step: choosing a tab moves the pager, and swiping the
 * pager selects the matching tab. The pager's adapter makes one fragment per TAB_TITLES entry, so
 * that array sets both the tab count and the page count. onCreate must assign the pager field
 * before adding tabs, because tab callbacks read it.
 */
package com.obbelor.tabs_view_pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.welvoto.packages.zong.R;

/**
 * Launcher: one action bar tab per package list, over a ViewPager that pages the four lists.
 */
public class MainActivity extends SherlockFragmentActivity implements ActionBar.TabListener {
	/**
	 * Array order is page order: tab i and adapter position i share the same index.
	 */
	private static final int[] TAB_TITLES = {
		R.string.tab_daily, R.string.tab_weekly, R.string.tab_monthly, R.string.tab_addons
	};

	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter keeps the fragments it makes in the fragment manager and calls
		// getItem only for a position that has no fragment yet.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0: return new FirstFragment();
				case 1: return new SecondFragment();
				case 2: return new ThirdFragment();
				// getCount limits positions to 0 through 3, so only position 3 lands here.
				default: return new FourthFragment();
				}
			}

			@Override
			public int getCount() {
				return TAB_TITLES.length;
			}
		});
		// Swipes reach the tabs through this listener; the resulting onTabSelected then sets the
		// pager to the page it is already on.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// The first tab added becomes the selected one and fires onTabSelected, which uses pager,
		// so this loop must run after the pager is assigned.
		for (int title : TAB_TITLES) {
			actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab positions match page indexes because both come from TAB_TITLES order.
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
