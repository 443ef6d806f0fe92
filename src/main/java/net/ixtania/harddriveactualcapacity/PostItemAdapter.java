/*
 * Binds an array of PostData to list rows: each row's size and unit text views are filled from the
 * entry at that position. Rows are inflated from the layout id given to the constructor, or reused
 * when the list hands one back.
 */
package net.ixtania.harddriveactualcapacity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List rows that show each entry's size and unit.
 */
public class PostItemAdapter extends ArrayAdapter<PostData> {
	private int layoutResourceId;

	public PostItemAdapter(Context context, int layoutResourceId, PostData[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Inflation runs only for new rows, and false leaves attaching the row to the list.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		PostData data = getItem(position);
		((TextView) row.findViewById(R.id.txt_size)).setText(data.postSize);
		((TextView) row.findViewById(R.id.txt_unit)).setText(data.postUnit);
		return row;
	}
}
