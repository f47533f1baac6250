/*
 * Lists two data add-on packages in a tab and opens the tapped one in PackageDetailActivity. setup
 * refills the data field and returns it, and the adapter is built on that same list, so list
 * positions index data in onListItemClick. The package is passed as a Serializable extra keyed
 * "package", which the detail screen reads. Only the refresh menu item is handled, and it only
 * shows a toast.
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

public class FourthFragment extends SherlockListFragment {

	private View _fragmentView;
	/**
	 * Same list object the adapter displays; clearing it in setup keeps entries from doubling when
	 * onCreateView runs again.
	 */
	private List<PackageVO> data = new ArrayList<PackageVO>();
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Position 0 is Basic Add On and 1 is Premium Add On, following the add order at the end
		// of setup.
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
		// Required for this fragment's onOptionsItemSelected to be called.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		_fragmentView = inflater.inflate(R.layout.fourth_tab_layout, container, false);
		PackageAdapter adapter = new PackageAdapter(getActivity(), setup());
		 setListAdapter(adapter);
		return _fragmentView;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean operated = false;
		
		 // Returns true only when the title equals the refresh string, leaving other items to the
		 // host activity.
		 if (item.getTitle().equals(getString(R.string.action_refresh))) {
			 refreshList();
			 operated = true;
		 }

		 return operated;
	}

	private void refreshList() {
		Toast.makeText(getActivity(), "Refreshing list...", Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * Each call refills data with two entries and returns that list.
	 */
	public List<PackageVO> setup() {
		data.clear();
		String title = "Basic Add On";
		String validity = "As per the validity of the data package";
		String details = "Basic add on offers 30 MB with 10 MB Free";
		String charges = "10";
		
		String instructions = "SMS 'ba' to 6464";
		
		PackageVO initBasicAddOn = new PackageVO(title, validity, details, charges);
		initBasicAddOn.setInstructions(instructions);
		// Index 0 is the number the detail screen texts and index 1 is the message body, so this
		// entry sends "ba" to 6464.
		initBasicAddOn.setSmsActivation(new String[]{"6464", "ba"});
		
		initBasicAddOn.setVolume("30 MB");
		
		title = "Premium Add On";
		validity = "As per the validity of the data package";
		details = "Basic add on offers 80 MB with 20 MB Free";
		charges = "20";
		
		instructions = "SMS 'pa' 6464";
		
		PackageVO initPremiumAddOn = new PackageVO(title, validity, details, charges);
		initPremiumAddOn.setInstructions(instructions);
		
		initPremiumAddOn.setSmsActivation(new String[]{"6464", "pa"});
		
		initPremiumAddOn.setVolume("80 MB");
		
		
		data.add(initBasicAddOn);
		data.add(initPremiumAddOn);
		
		return data;
	}

}
