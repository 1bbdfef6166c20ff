/*
 * Shows a static placeholder screen by inflating its layout on creation, with no other behavior.
 */
package com.evlelor.edutechmiles;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class LaunchingSoon extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launching_soon);
	}
}
