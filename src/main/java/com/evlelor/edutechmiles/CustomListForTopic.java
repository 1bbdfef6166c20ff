/*
 * Shows each string item in the text view of list_topic_view_layout. getView reuses recycled rows
 * and keeps a ListView_Text holder on each row through setTag, so the text view is looked up only
 * when a row is first inflated. Later rebinds just set the text.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListForTopic extends ArrayAdapter<String> {
	public CustomListForTopic(Activity context ) {
		super(context, R.layout.list_topic_view_layout);
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ListView_Text holder = null;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_topic_view_layout, parent, false);
			holder = new ListView_Text(row);
			row.setTag(holder);
		} else {
			// Recycled rows always carry a holder, because every newly inflated row gets one
			// before being returned.
			holder = (ListView_Text)row.getTag();
		}
		String catg = getItem(position);
		holder.populateFrom(catg);

		return row;
	}

	static class ListView_Text {
		private TextView cell_name = null;

		ListView_Text(View row)  {
			cell_name = (TextView) row.findViewById(R.id.txtTitle);
			
		}

		void populateFrom(String catg) {
			cell_name.setText(catg);
		
		}

	}
}
