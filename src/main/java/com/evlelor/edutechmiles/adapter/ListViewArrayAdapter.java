/*
 * Renders each topic title as a list row with a title, an image and a lock icon. The lock is
 * hidden for titles that start with one of a fixed set of prefixes and left as the layout sets it
 * for all other titles.
 */
package com.evlelor.edutechmiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.edutechmiles.R;

public class ListViewArrayAdapter extends ArrayAdapter<String> {

		private final Context context;
	  /**
	   * This is the same array that was passed to the superclass, and getView indexes it directly
	   * by row position.
	   */
	  private final String[] values;

	  public ListViewArrayAdapter(Context context, String[] values) {
	    super(context, R.layout.listviewtabsrow, values);
	    this.context = context;
	    this.values = values;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated on every call and convertView is not used. As a result, no
	    // visibility state set for an earlier title carries over into this row.
	    View rowView = inflater.inflate(R.layout.listviewtabsrow, parent, false);
	    TextView textView = (TextView) rowView.findViewById(R.id.txtTitle);
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView11);
	    ImageView imgLockView = (ImageView) rowView.findViewById(R.id.lock);
	    
	    textView.setText(values[position]);
	    
	    // Hide the lock icon for the unlocked topics
	    String s = values[position];
	    if (s.startsWith("Counting")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    } else if (s.startsWith("Alphabets")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    } else if (s.startsWith("Addition")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }else if (s.startsWith("Subtraction")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    else if (s.startsWith("Multiplication")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    else if (s.startsWith("Number Names")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }	
	    else if (s.startsWith("Tables")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    else if (s.startsWith("Arrange")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    else if (s.startsWith("Lesser")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    else if (s.startsWith("Fun with")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }
	    
	    else if (s.startsWith("Sequence and missing numbers")) {
	    	imgLockView.setVisibility(View.INVISIBLE);
	    }

	    return rowView;
	  }
}
