/*
 * Turns a list of ReportBean test reports into list rows, one row per report. Each row shows a
 * week heading, the subject and the class. It also shows three fixed "Level" labels, each paired
 * with that level's questions-attempted text and a percentage followed by " %".
 */
package com.evlelor.edutechmiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlelor.edutechmiles.R;
import com.evlelor.edutechmiles.util.ReportBean;

import java.util.List;

public class ListViewResultAdapter extends ArrayAdapter<ReportBean>{

	private final Context context;
	/**
	 * getView reads the report for each row from this list by position, so the list must hold an
	 * entry for every position the adapter reports.
	 */
	private List<ReportBean> arrayListReport;
	

	  public ListViewResultAdapter(Context context, List<ReportBean> values) {
	    super(context, R.layout.listviewresultrow, values);
	    this.context = context;

	    this.arrayListReport=values;
	  }
	
	  
	   @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	         LayoutInflater inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // A new row is inflated on every call and convertView is not used, so each row is
	        // built from scratch.
	        View rowView = inflater.inflate(R.layout.listviewresultrow, parent, false);
	        	TextView txtTestDate = (TextView) rowView.findViewById(R.id.txtTestDate);
	        	
	        	TextView txtTestLbl1 = (TextView) rowView.findViewById(R.id.txtTestLbl1);
	        	TextView txtTestLbl2 = (TextView) rowView.findViewById(R.id.txtTestLbl2);
	        	TextView txtTestLbl3 = (TextView) rowView.findViewById(R.id.txtTestLbl3);
	        	
	        	TextView txtTest1 = (TextView) rowView.findViewById(R.id.txtQuesAttp1);
	        	TextView txtTest2 = (TextView) rowView.findViewById(R.id.txtQuesAttp2);
	        	TextView txtTest3 = (TextView) rowView.findViewById(R.id.txtQuesAttp3);
	        	
	        	TextView txtPer1 = (TextView) rowView.findViewById(R.id.txtResultPerc1);
	        	TextView txtPer2 = (TextView) rowView.findViewById(R.id.txtResultPerc2);
	        	TextView txtPer3 = (TextView) rowView.findViewById(R.id.txtResultPerc3);
	        	
	        	TextView txtTestSubject = (TextView) rowView.findViewById(R.id.txtTestSubject);
	        	TextView txtTestClass = (TextView) rowView.findViewById(R.id.txtTestClass);
	        	TextView weekHead = (TextView) rowView.findViewById(R.id.weekHead);

	        	// The bean at the row's position supplies every value set below.
	        	ReportBean report = arrayListReport.get(position);
	        	

	        	// String concatenation builds the heading. For example, a date of "3" shows as
	        	// "Week.. 3", and a null date shows as "Week.. null".
	        	weekHead.setText("Week.. "+report.getDate());
	        	txtTestSubject.setText(report.getSubject());
	        	txtTestClass.setText(report.getClassId());

	        	// Level numbers are fixed at 1 to 3 instead of coming from the report, so "Level
	        	// "+1 yields "Level 1".
	        	txtTestLbl1.setText("Level "+1);
	        	txtTestLbl2.setText("Level "+2);
	        	txtTestLbl3.setText("Level "+3);

	        	txtTest1.setText(report.getTest1());
	        	txtTest2.setText(report.getTest2());
	        	txtTest3.setText(report.getTest3());
	        	
	        	
	        	// Each percentage has " %" appended, so a value of 75 is shown as "75 %".
	        	txtPer1.setText(report.getPerc1()+" %");
	        	txtPer2.setText(report.getPerc2()+ " %");
	        	
	        	txtPer3.setText(report.getPerc3()+ " %");
	        	
	        return rowView;
	    }

	  
	
}
