/*
 * Lists five monthly data packages in a tab and opens the tapped one in PackageDetailActivity.
 * onCreateView calls setup, which refills the data field and returns it, and the adapter shows
 * that same list, so onListItemClick can index data by row position. The chosen package is sent as
 * a Serializable extra under "package". The options handler recognizes both the refresh and
 * settings items, each of which only shows a toast.
 */
package com.obbelor.tabs_view_pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.MenuItem;
import com.welvoto.packages.zong.R;
import com.obbelor.tabs_view_pager.vo.PackageAdapter;
import com.obbelor.tabs_view_pager.vo.PackageVO;

import java.util.ArrayList;
import java.util.List;

public class ThirdFragment extends SherlockListFragment {
	private View _fragmentView;
	/**
	 * Rows and this list share one object, keeping positions aligned; setup clears it first so
	 * recreating the view does not append a second set of five.
	 */
	private List<PackageVO> data = new ArrayList<PackageVO>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// For example, position 2 is Monthly Premium-1, whose detail screen texts "m1gb" to 6464.
		PackageVO vo = data.get(position);
		
		Bundle bundle = new Bundle();
		Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
		// The key must equal the one PackageDetailActivity reads back.
		bundle.putSerializable("package", vo);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so menu selections reach onOptionsItemSelected here.
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves attaching the view to the fragment framework.
		_fragmentView = inflater.inflate(R.layout.third_tab_layout, container, false);
		PackageAdapter adapter = new PackageAdapter(getActivity(), setup());
		setListAdapter(adapter);

		return _fragmentView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true and is cleared only in the final else, so the result is true for refresh or
		// settings and false for any other item, which then falls through to other handlers.
		boolean operated = true;
		
		 // Items are identified by title text, so the menu item titles must equal these string
		 // resources.
		 if (item.getTitle().equals(getString(R.string.action_refresh))) {
			 refreshList();
		 } else if (item.getTitle().equals(getString(R.string.action_settings))) {
			 goToSettings();
		 } else {
			 operated = false;
		 }

		 return operated;
	}
	
	private void refreshList() {
		Toast.makeText(getActivity(), "Refreshing list...", Toast.LENGTH_SHORT).show();
	}
	
	private void goToSettings() {
		Toast.makeText(getActivity(), "Settings...", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Refills data with five entries in display order and returns the same list.
	 */
	public List<PackageVO> setup() {
		data.clear();
		String title = "Monthly Mini";
		String validity = "30 days";
		String details = "Monthly Mini offers 150 MB 3G data for 30 days";
		String charges = "50";
		
		String instructions = "SMS 'm150mb' to 6464";
		
		PackageVO initMonthlyMini = new PackageVO(title, validity, details, charges);
		initMonthlyMini.setInstructions(instructions);
		
		// Element 0 is the destination number and element 1 the message body used by subscribeNow.
		initMonthlyMini.setSmsActivation(new String[]{"6464", "m150mb"});
		initMonthlyMini.setVolume("150 MB");
		
		title = "Monthly Basic";
		validity = "30 days";
		details = "Monthly Basic offers 500 MB 3G data for 30 days";
		charges = "150";
		
		instructions = "SMS 'm500mb' to 6464";
		
		PackageVO initMonthlyBasic = new PackageVO(title, validity, details, charges);
		initMonthlyBasic.setInstructions(instructions);
		
		initMonthlyBasic.setSmsActivation(new String[]{"6464", "m500mb"});
		
		initMonthlyBasic.setVolume("500 MB");

		title = "Monthly Premium-1";
		validity = "30 days";
		details = "Monthly Premium-1 offers 1 GB 3G data for 30 days";
		charges = "250";
		
		instructions = "SMS 'm1gb' to 6464";
		
		PackageVO initMonthlyPremium1 = new PackageVO(title, validity, details, charges);
		initMonthlyPremium1.setInstructions(instructions);
		initMonthlyPremium1.setSmsActivation(new String[]{"6464", "m1gb"});
		
		initMonthlyPremium1.setVolume("1 GB");
		
		title = "Monthly Premium-2";
		validity = "30 days";
		details = "Monthly Premium-2 offers 2 GB 3G data for 30 days";
		charges = "350";
		
		instructions = "SMS 'm2gb' to 6464";
		
		PackageVO initMonthlyPremium2 = new PackageVO(title, validity, details, charges);
		initMonthlyPremium2.setInstructions(instructions);
		initMonthlyPremium2.setSmsActivation(new String[]{"6464", "m2gb"});
		
		initMonthlyPremium2.setVolume("2 GB");
		
		title = "Monthly Premium-3";
		validity = "30 days";
		details = "Monthly Premium-3 offers 4 GB 3G data for 30 days";
		charges = "650";
		
		instructions = "SMS 'm4gb' to 6464";
		
		PackageVO initMonthlyPremium3 = new PackageVO(title, validity, details, charges);
		initMonthlyPremium3.setInstructions(instructions);
		initMonthlyPremium3.setSmsActivation(new String[]{"6464", "m4gb"});
		
		initMonthlyPremium3.setVolume("4 GB");
		
		// Add order sets row order: Mini at 0 through Premium-3 at 4.
		data.add(initMonthlyMini);
		data.add(initMonthlyBasic);
		data.add(initMonthlyPremium1);
		data.add(initMonthlyPremium2);
		data.add(initMonthlyPremium3);
		
		return data;
	}
}
