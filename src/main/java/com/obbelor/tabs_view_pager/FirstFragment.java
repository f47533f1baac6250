/*
 * Shows one tab's list of three daily data packages and opens a detail screen for the tapped one.
 * onCreateView builds the list through setup, which fills the data field and hands that same list
 * to the adapter, so a row position indexes data directly in onListItemClick. The chosen package
 * reaches PackageDetailActivity as a Serializable extra under the key "package". The options
 * handler answers only the refresh item, which shows a toast and leaves data untouched.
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

public class FirstFragment extends SherlockListFragment {
	private View _fragmentView;
	/**
	 * Backing list shared by the adapter and the click handler; created once per fragment instance
	 * and refilled in place by setup.
	 */
	private List<PackageVO> data = new ArrayList<PackageVO>();
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Valid because the adapter was built over this same list: tapping row 1 yields Daily
		// Basic.
		PackageVO vo = data.get(position);
		
		Bundle bundle = new Bundle();
		Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
		// The key must match the one PackageDetailActivity reads, and PackageVO must be
		// Serializable for this call to accept it.
		bundle.putSerializable("package", vo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag the fragment never receives onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		_fragmentView = inflater.inflate(R.layout.first_tab_layout, container, false);
		PackageAdapter adapter = new PackageAdapter(getActivity(), setup());
		 setListAdapter(adapter);
		return _fragmentView;
	}
	
	
	/**
	 * Refills data, so a recreated view lists each package once, then returns that same list.
	 */
	public List<PackageVO> setup() {
		data.clear();
		String title = "Daily Mini";
		String validity = "Valid for 1 day";
		String details = "Daily Mini offers 4 MB 3G data for 1 day";
		String charges = "4";
		
		String instructions = "SMS 'mini' to 6464";
		
		PackageVO initDailyMini = new PackageVO(title, validity, details, charges);
		initDailyMini.setInstructions(instructions);

		initDailyMini.setVolume("4 MB");
		
		initDailyMini.setSmsActivation(new String[]{"6464", "mini"});
		
		title = "Daily Basic";
		validity = "Valid for 1 day";
		details = "Daily Basic offers 30 MB 3G data for 1 day";
		charges = "10";
		
		instructions = "SMS 'db' to 6464";
		
		PackageVO initDailyBasic = new PackageVO(title, validity, details, charges);
		initDailyBasic.setInstructions(instructions);
		
		initDailyBasic.setSmsActivation(new String[]{"6464", "db"});
		initDailyBasic.setVolume("30 MB");

		title = "Daily Premium";
		validity = "Valid for 1 day";
		details = "Daily Premium offers 80 MB 3G data for 1 day";
		charges = "20";
		
		instructions = "SMS 'dp' to 6464";
		
		PackageVO initDailyPremium = new PackageVO(title, validity, details, charges);
		initDailyPremium.setInstructions(instructions);
		initDailyPremium.setSmsActivation(new String[]{"6464", "dp"});
		
		initDailyPremium.setVolume("80 MB");
		
		data.add(initDailyMini);
		data.add(initDailyBasic);
		data.add(initDailyPremium);
		
		return data;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean operated = false;
		
		 // Items are matched by comparing their title with the refresh string; returning false for
		 // anything else lets the activity or other fragments handle it.
		 if (item.getTitle().equals(getString(R.string.action_refresh))) {
			 refreshList();
			 operated = true;
		 }

		 return operated;
	}

	private void refreshList() {
		Toast.makeText(getActivity(), "Refreshing list...", Toast.LENGTH_SHORT).show();
	}
}
