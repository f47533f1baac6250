/*
 * Shows a list of PackageVO as rows in the platform two-line item layout, with the title above the
 * description. getView reuses a recycled row when the list passes one and inflates a new one
 * otherwise.
 */
package com.obbelor.tabs_view_pager.vo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per package: its title with its description beneath.
 */
public class PackageAdapter extends ArrayAdapter<PackageVO> {

	public PackageAdapter(Context context, List<PackageVO> packages) {
		// getView inflates its own rows, so the layout id given to super is used only by
		// ArrayAdapter's own getView, which this class overrides.
		super(context, android.R.layout.simple_list_item_2, packages);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing false leaves attaching the row to the ListView itself.
			row = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		PackageVO vo = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(vo.getTitle());
		((TextView) row.findViewById(android.R.id.text2)).setText(vo.getDescription());
		return row;
	}
}
