/*
 * Presents a single weekly data package in its tab and opens it in PackageDetailActivity when
 * tapped. setup fills the data field and the adapter wraps that same list, so the only valid click
 * position is 0. The package goes to the detail screen as a Serializable extra keyed "package";
 * the refresh menu item just shows a toast.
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

public class SecondFragment extends SherlockListFragment {
	private View _fragmentView;
	/**
	 * Shared by the adapter and the click handler; refilled in place by setup.
	 */
	private List<PackageVO> data = new ArrayList<PackageVO>();
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		PackageVO vo = data.get(position);
		
		Bundle bundle = new Bundle();
		Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
		bundle.putSerializable("package", vo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets this fragment receive menu callbacks such as the refresh item.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		_fragmentView = inflater.inflate(R.layout.second_tab_layout, container, false);
		PackageAdapter adapter = new PackageAdapter(getActivity(), setup());
		 setListAdapter(adapter);
		 
		return _fragmentView;
	}
	
	
	/**
	 * Clears data before adding, so repeated onCreateView calls leave exactly one entry, and
	 * returns the field itself so the adapter and the click handler see the same list.
	 */
	public List<PackageVO> setup() {
		data.clear();
		String title = "Weekly Premium";
		String validity = "7 days";
		String details = "Weekly Premium Offers 280 MB bandwidth for Rs. 70";
		String charges = "70";
		
		String instructions = "SMS 'weekly' to 6464";
		
		PackageVO initWeeklyPremium = new PackageVO(title, validity, details, charges);
		initWeeklyPremium.setInstructions(instructions);
		// The detail screen texts element 1, "weekly", to element 0, 6464.
		initWeeklyPremium.setSmsActivation(new String[]{"6464", "weekly"});
		
		initWeeklyPremium.setVolume("280 MB");
		
		data.add(initWeeklyPremium);
		
		return data;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean operated = false;
		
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
